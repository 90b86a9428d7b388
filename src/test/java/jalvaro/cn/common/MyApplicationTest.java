package jalvaro.cn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.network.NetUrlConfig;

/** J76: the app's initialisation, as the system starts the manifest's MyApplication. */
public class MyApplicationTest extends JobTest {

    @Test
    public void theAppStartsWithItsHostsComponentAndCrashReporter() throws Exception {
        backend("{'answers':{'ad/getAd':[{'data':{'floatads':'f','ad':[]}}]}}");
        assertSame(app, MyApplication.getInstance());
        assertEquals(app.getString(R.string.app_config_host), NetUrlConfig.getUrlBase());
        // the component was built after the base URL was set: its repositories call the app's own host
        assertEquals("f", MyApplication.getAppComponent().getHttpService().getHomeAds().toBlocking().first().getFloatads());
        assertEquals("[POST ad/getAd]", backend.requests.toString());
        assertEquals(app.getString(R.string.BUGLY_KEY), CrashReport.getAppID());
    }
}
