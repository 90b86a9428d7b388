/*
 * Exercises the car-photo screen against a local OSS server and a queued backend. Each test signs
 * in, opens the screen with a photo type and shoots through the camera button. It then checks
 * which object keys reached OSS, which backend calls followed and which screen or dialog came
 * next. The stored order and mounted external storage are set before every test, and the OSS
 * server is stopped after each one. The last test drives the uploader alone to check how a file
 * list with a missing file ends.
 */
package jalvaro.cn.model.uporderpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.network.NetUrlConfig;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.OrderStartGoEntity;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.service.OssUploader;
import standin.oss.OssServer;

/** J14, J15: car photos go to OSS and their keys to the backend; the trip starts after them. */
public class CarPhotosTest extends JobTest {
    /**
     * Order put into the repository before each test; its plate number is what the screen's tip
     * text must contain.
     */
    static final String ORDER = "{'id':1001,'order_type':1,'status':1,'car_info':{'car_id':501,'car_number':'浙A·D1234'}}";
    private OssServer oss;

    @Before
    public void storageAndStore() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        oss = new OssServer().start();
        MyApplication.getAppComponent().getRepository().setOrder(JSON.parseObject(ORDER.replace('\'', '"'), OrderEntity.class));
    }

    @After
    public void stopOss() {
        oss.stop();
    }

    CarFeedbackPicFrontActivity photos(int type) {
        signIn();
        return start(CarFeedbackPicFrontActivity.class, new Intent(app, CarFeedbackPicFrontActivity.class)
                .putExtra("type", type).putExtra("order_type", 1).putExtra("orderId", "1001"));
    }

    /**
     * Shots are taken one at a time, with the looper settled for 1100 ms after each tap, so the
     * screen handles them in order.
     */
    void shoot(CarFeedbackPicFrontActivity screen, int shots) {
        for (int shot = 0; shot < shots; shot++) {
            screen.findViewById(R.id.iv_take_photos).performClick();
            settle(1100);
        }
    }

    @Test
    public void fourOutsideShotsAreUploadedThenTheDamageShotsOpen() throws Exception {
        // Type 1 is the outside set: four shots, one request carrying their keys, then the same
        // screen reopened with type 4 for damage close-ups.
        backend("{'answers':{'uploadImgBeforeUseCar':[{'data':[]}]}}");
        CarFeedbackPicFrontActivity screen = photos(1);
        assertEquals("为了保障您的权益，请拍摄浙A·D1234使用前车辆照片", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());
        shoot(screen, 4);
        settle(2000);
        assertEquals(4, oss.keys.size());
        // Each key is the before/ prefix plus the local file name, which must match IMG_ followed
        // by digits and .jpg.
        assertTrue(oss.keys.stream().allMatch(key -> key.matches("before/IMG_\\d+\\.jpg")));
        assertTrue(oss.tlsConnections > 0);
        assertEquals(Collections.singletonList("POST uploadImgBeforeUseCar"), backend.requests);
        Intent damage = shadowOf(screen).getNextStartedActivity();
        assertEquals(CarFeedbackPicFrontActivity.class.getName(), damage.getComponent().getClassName());
        assertEquals(4, damage.getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDamageCloseUpIsUploadedThenTheTripStartsWithTheBleKey() throws Exception {
        // The two answers are used in order: the photo keys are posted first and only then go,
        // whose idc is passed to the trip screen inside the order entity.
        backend("{'answers':{'uploadImgBeforeUseCar':[{'data':[]}],'go':[{'data':{'order_id':1001,'idc':'1A2B3C4D5E6F','password':'x','invalid_time':4102444800}}]}}");
        CarFeedbackPicFrontActivity screen = photos(4);
        shoot(screen, 1);
        screen.findViewById(R.id.tv_commit_photos).performClick();
        settle(2000);
        assertEquals(1, oss.keys.size());
        assertEquals(Arrays.asList("POST uploadImgBeforeUseCar", "POST go"), backend.requests);
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimeRentOnGoingActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("1A2B3C4D5E6F", ((OrderStartGoEntity) trip.getSerializableExtra(TimeRentOnGoingActivity.EXTRA_ORDER_ENTITY)).getIdc());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEndedOrderOrARefusingStoreStopsThePhotosWithADialog() throws Exception {
        // The first half uses only the go answer: skipping photos calls go, and its error code
        // makes the screen show the order-ended dialog instead of starting the trip.
        backend("{'answers':{'go':[{'code':202020,'message':'行程状态错误'}]}}");
        photos(4).findViewById(R.id.tv_skip_commit_photos).performClick();
        settle();
        assertEquals("抱歉，该订单已结束，无法上传照片", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        // From here OSS refuses uploads, so the two inside shots (type 3) fail and the retry
        // dialog shows. No key request follows, as the lone POST go in the request log confirms.
        oss.fail();
        CarFeedbackPicFrontActivity inside = photos(3);
        shoot(inside, 2);
        inside.findViewById(R.id.tv_commit_photos).performClick();
        settle(3000);
        assertEquals("抱歉，图片上传失败，请点击重新上传", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(Collections.singletonList("POST go"), backend.requests);
    }

    @Test
    public void aListWithAMissingFileStopsThereAndTheNextListStartsAtItsFirstFile() throws Exception {
        backend("{'answers':{}}");
        String a = File.createTempFile("shot", ".jpg").getPath(), b = File.createTempFile("shot", ".jpg").getPath();
        Files.write(Paths.get(a), new byte[]{1});
        Files.write(Paths.get(b), new byte[]{2});
        OssUploader uploader = new OssUploader(app).init(NetUrlConfig.getUrlBase() + "sts");
        // A dynamic proxy implements the callback and answers every call with null, so only the
        // toast and the OSS keys are checked.
        uploader.setCallback((OssUploader.UploadCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OssUploader.UploadCallback.class}, (proxy, method, args) -> null));
        // The list a, missing, b stops at the missing file: a is uploaded, the missing-file toast
        // shows and b is left out.
        uploader.uploadFiles("before", Arrays.asList(a, a + ".missing", b));
        settle(2000);
        assertEquals("上传图片本地不存在", lastToast());
        // A new list starts at its own first file, so b is uploaded now and OSS ends with exactly
        // a's key, then b's.
        uploader.uploadFiles("before", Collections.singletonList(b));
        settle(2000);
        assertEquals(Arrays.asList("before/" + new File(a).getName(), "before/" + new File(b).getName()), oss.keys);
    }
}
