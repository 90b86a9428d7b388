package jalvaro.cn.appupdata.manager;

import java.io.Serializable;

/**
 * The server's version answer (version): id 0 means no update, update_install "1" a forced update,
 * remind_interval the minutes before an ignored version is offered again, update_log lines split by ";",
 * apk_url the package to download. lastIgnoreTime is kept on the client only.
 */
public class UpdateAppBean implements Serializable {

    private String id;
    private String client_version;
    private String update_install;
    private String update_log;
    private String remind_interval;
    private String apk_url;
    private long lastIgnoreTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public String getUpdate_install() {
        return update_install;
    }

    public void setUpdate_install(String update_install) {
        this.update_install = update_install;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getRemind_interval() {
        return remind_interval;
    }

    public void setRemind_interval(String remind_interval) {
        this.remind_interval = remind_interval;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public long getLastIgnoreTime() {
        return lastIgnoreTime;
    }

    public void setLastIgnoreTime(long lastIgnoreTime) {
        this.lastIgnoreTime = lastIgnoreTime;
    }
}
