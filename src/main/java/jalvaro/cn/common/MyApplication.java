/*
 * Application class that sets up base URLs, the Dagger component, third-party SDKs and toasts in
 * onCreate, and keeps one static stack of activities that other code pushes to and finishes
 * through its methods. onCreate stores the instance and the component in static fields, so
 * getInstance and getAppComponent return null until it has run. The last element of the stack
 * counts as the current activity.
 */
package jalvaro.cn.common;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import jalvaro.cn.R;
import jalvaro.cn.common.network.NetUrlConfig;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.utils.SP;
import jalvaro.cn.utils.ToastUtil;

import java.util.Stack;

import javax.inject.Inject;

import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

    private static MyApplication singlon;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    private static AppComponent sAppComponent;

    private static Stack<Activity> activityStack = new Stack<>();

    public static MyApplication getInstance() {
        return singlon;
    }

    @Inject
    SP sp;

    private void initBaseUrl() {
        SocketService.setSocketUrl(getResources().getString(R.string.app_socket_host));
        NetUrlConfig.setUrlBase(getResources().getString(R.string.app_config_host));
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), getResources().getString(R.string.BUGLY_KEY), false);
        // Reads sp, so this must run after the component has injected it; before that sp is still
        // null.
        CrashReport.setUserId(sp.getString("mobile"));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here, before onCreate, so classes kept in secondary dex files can load once app
        // code starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singlon = this;
        // Runs before the component is built, since AppModule reads NetUrlConfig.getUrlBase() when
        // it creates each Retrofit service.
        initBaseUrl();
        sAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Fills the @Inject SP field, which initConfig then needs through initBugly.
        sAppComponent.inject(this);
        initConfig();
        ToastUtil.init(this);
    }

    private void initConfig() {
        app.log.util.Logger.init(false);
        /**友盟*/
        UMConfigure.init(this, getResources().getString(R.string.UMENG_APPID), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        /**微信*/
        PlatformConfig.setWeixin(getResources().getString(R.string.APP_ID_WX), getResources().getString(R.string.App_SECRET_ID));
        app.bluetooth.ViseBluetooth.getInstance().init(this, false);
        /**腾讯bugly*/
        initBugly();
        /**极光推送*/
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.resumePush(this);
        JPushInterface.cleanTags(this, 1);
        b.j.a.f_2.a(this);
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        // Returns null on an empty stack instead of letting lastElement throw.
        if (activityStack.size() > 0) {
            return activityStack.lastElement();
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // A null argument does nothing, and an activity already finishing is only removed, not
            // finished again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Matches the exact class only, from the oldest entry up, and finishes just the
                // first match; the break ends the loop right after the removal, before the
                // iterator moves on over the changed stack.
                break;
            }
        }
    }

    public boolean isInStack(Class<?> cls) {
        // Exact class match, so a subclass of cls does not count.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivity() {
        // Finishes every non-null entry in stack order, then empties the stack.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity != null) {
                // Every activity whose class is exactly cls is kept, however many there are.
                if (!activity.getClass().equals(cls))
                    activity.finish();
            }
        }
    }

    public Stack<Activity> getAllActivity() {
        // Hands out the shared stack object itself, so a caller's changes affect the stack.
        return activityStack;
    }
}
