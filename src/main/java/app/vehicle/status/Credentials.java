/*
 * Mutable holder of login data: app id, user id, user name, token, password and app secret.
 */
package app.vehicle.status;

/**
 * 凭证信息
 */
public class Credentials {
    private String appId;
    private String userId;
    private String userName;
    private String token;
    private String password;
    private String appSecret;

    /**
     * Only the user id and password are required. userName starts equal to userId, while appId,
     * token and appSecret stay null until their setters run.
     */
    public Credentials(String userId, String password) {
        this.userId = userId;
        this.password = password;
        this.userName = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Changing userName later leaves userId untouched, and the reverse holds too.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
