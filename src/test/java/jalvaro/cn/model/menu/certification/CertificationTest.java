/*
 * Covers the certification flow. The overview reads the verification states from the me answer and
 * routes each row. The ID card and driving licence screens either reload a rejected submission or
 * take two fresh photos through the Baidu OCR camera, and each submit posts the card and then
 * refreshes me. Tests queue per-path JSON answers for backend, sign in, and start each screen from
 * the intent the previous one started.
 */
package jalvaro.cn.model.menu.certification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.certification.drive.DrivingLicenseActivity;
import jalvaro.cn.model.menu.certification.id.IDCardCertificationActivity;
import jalvaro.cn.model.menu.certification.index.CertificationActivity;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.model.menu.pay.PayActivity;

/** J36 to J38: the certification overview, the ID card and the driving licence. */
public class CertificationTest extends JobTest {

    /**
     * Builds a me answer from three state strings; in the overview '3' reads as rejected and '1'
     * as under review, while a pledge of '0' is unpaid and '1' is paid.
     */
    static String me(String name, String driver, String pledge) {
        return "{'data':{'id':1,'verf':{'is_really_name':'" + name + "','is_really_driver':'" + driver
                + "','is_pldege':'" + pledge + "','is_credit':0,'is_capital':0}}}";
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsEachStateAndRoutesTaps() throws Exception {
        backend("{'answers':{'me':[" + me("3", "1", "0") + "]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.rl_1).performClick();
        CertificationActivity overview = start(CertificationActivity.class, shadowOf(menu).getNextStartedActivity());
        // The three rows read rejected, under review and unpaid, matching me("3", "1", "0").
        assertEquals(Arrays.asList("被驳回", "审核中", "未交纳"), Arrays.asList(text(overview, R.id.tv_certification_state),
                text(overview, R.id.tv_driving_license_state), text(overview, R.id.tv_cash_pledge_state)));
        // A licence under review only toasts; the ID row opens its screen, and an unpaid deposit
        // opens PayActivity with fromType 1.
        overview.findViewById(R.id.fl_driving_license).performClick();
        assertEquals("您的证件正在审核中", lastToast());
        overview.findViewById(R.id.fl_id_card).performClick();
        assertEquals(IDCardCertificationActivity.class.getName(), nextScreen(overview));
        overview.findViewById(R.id.fl_cash_pledge).performClick();
        Intent deposit = shadowOf(overview).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(1, deposit.getIntExtra("fromType", 0));
    }

    /** The rejection dialog's text; its "重新认证" button is tapped to stay. */
    static String stayAfterRejection() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(R.id.dialog_btn_yes).performClick();
        return message;
    }

    String earlierPhotos(String path) {
        // The earlier photos sit under the configured host's img/ path; the answers for img/f.png
        // and img/b.png let the screen fetch them back.
        String img = app.getString(R.string.app_config_host) + "img/";
        return "'" + path + "':[{'data':{'img1':'" + img + "f.png','img2':'" + img + "b.png','msg':'照片模糊',"
                + "'id_number':'33010619900101123x','really_name':'张三','record_code':'330106123456'}}],'img/f.png':[{'data':1}],'img/b.png':[{'data':1}]";
    }

    @Test
    public void rejectedIdCardIsSentAgainWithItsEarlierPhotos() throws Exception {
        // me answers rejected first, for the screen's check on opening, then under review for the
        // refresh after the submit.
        backend("{'answers':{'me':[" + me("3", "0", "0") + "," + me("1", "0", "0") + "]," + earlierPhotos("getidcard") + ",'uidcard':[{'data':'ok'}]}}");
        signIn();
        IDCardCertificationActivity id = start(IDCardCertificationActivity.class, new Intent());
        assertEquals("您的实名认证未通过，驳回原因：照片模糊", stayAfterRejection());
        // The rejected record refills the name, so only the number is retyped.
        assertEquals("张三", text(id, R.id.et_idcard_name));
        ((EditText) id.findViewById(R.id.et_idcard_number)).setText("3301061990");
        id.findViewById(R.id.tv_confirm_id_info).performClick();
        assertEquals("身份证号码格式不正确，请核对", lastToast());
        ((EditText) id.findViewById(R.id.et_idcard_number)).setText("33010619900101123x");
        id.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        assertEquals("身份证信息已提交，我们将尽快为您审核", lastToast());
        assertEquals(DrivingLicenseActivity.class.getName(), nextScreen(id));
        // The submit posts uidcard and then refreshes me, with no new photos taken for the
        // rejected card.
        assertEquals(Arrays.asList("POST uidcard", "POST me"), backend.requests.subList(backend.requests.size() - 2, backend.requests.size()));
    }

    /** Taps a side; the OCR camera saves a shot of this width where the app asked and answers OK. */
    void shoot(Activity screen, int side, int width) throws Exception {
        screen.findViewById(side).performClick();
        // The side tap opens the OCR camera, whose intent names the file to write and the content
        // type that the result echoes back.
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            // Each shot is 30 pixels high and 40 or 80 wide depending on the side, so the sent
            // files can be told apart later.
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", camera.getStringExtra("contentType")));
        settle(100);
    }

    /** Opens a row's screen from the overview of a new user and photographs both sides. */
    <T extends Activity> T shootBothSides(int row, Class<T> screen) throws Exception {
        // A new user with nothing submitted; both upload paths answer ok, so either screen can be
        // used.
        backend("{'answers':{'me':[" + me("0", "0", "0") + "],'uidcard':[{'data':'ok'}],'udrcard':[{'data':'ok'}]}}");
        signIn();
        CertificationActivity overview = start(CertificationActivity.class, new Intent());
        overview.findViewById(row).performClick();
        T side = start(screen, shadowOf(overview).getNextStartedActivity());
        shoot(side, R.id.iv_front, 40);
        shoot(side, R.id.iv_id_back, 80);
        return side;
    }

    @Test
    public void firstIdCardIsPhotographedAndSent() throws Exception {
        IDCardCertificationActivity id = shootBothSides(R.id.fl_id_card, IDCardCertificationActivity.class);
        ((EditText) id.findViewById(R.id.et_idcard_name)).setText("张三");
        ((EditText) id.findViewById(R.id.et_idcard_number)).setText("33010619900101123x");
        id.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        // After the photos, name and number, the submit posts uidcard, refreshes me, then moves on
        // to the licence.
        assertEquals(Arrays.asList("POST uidcard", "POST me"), backend.requests.subList(backend.requests.size() - 2, backend.requests.size()));
        assertEquals(DrivingLicenseActivity.class.getName(), nextScreen(id));
    }

    @Test
    public void firstDrivingLicenceSendsItsTwoSidesAsTwoPictures() throws Exception {
        DrivingLicenseActivity licence = shootBothSides(R.id.fl_driving_license, DrivingLicenseActivity.class);
        ((EditText) licence.findViewById(R.id.et_drive_license_name)).setText("330106123456");
        licence.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        assertEquals(Arrays.asList("POST udrcard", "POST me"), backend.requests.subList(backend.requests.size() - 2, backend.requests.size()));
        List<Integer> widths = new ArrayList<>();
        for (String side : new String[]{"frontFile", "backFile"}) {   // the files the two parts were sent from
            // Reads the private frontFile and backFile fields and decodes them, so the front must
            // hold the 40-pixel shot and the back the 80-pixel one, with the sides not swapped.
            widths.add(BitmapFactory.decodeFile(ReflectionHelpers.<File>getField(licence, side).getPath()).getWidth());
        }
        assertEquals(Arrays.asList(40, 80), widths);
    }

    @Test
    public void rejectedDrivingLicenceIsSentAgainWithItsEarlierPhotos() throws Exception {
        // The name state is '2' and the licence '3', so the licence screen opens on its rejection
        // dialog with the earlier photos.
        backend("{'answers':{'me':[" + me("2", "3", "0") + "]," + earlierPhotos("getdrcard") + ",'udrcard':[{'data':'ok'}]}}");
        signIn();
        DrivingLicenseActivity licence = start(DrivingLicenseActivity.class, new Intent());
        assertEquals("您得驾驶证认证未通过，驳回原因：照片模糊", stayAfterRejection());
        ((EditText) licence.findViewById(R.id.et_drive_license_name)).setText("33010612345");
        licence.findViewById(R.id.tv_confirm_id_info).performClick();
        settle(100);
        assertEquals("档案编号格式不正确，请核对", lastToast());
        ((EditText) licence.findViewById(R.id.et_drive_license_name)).setText("330106123456");
        licence.findViewById(R.id.tv_confirm_id_info).performClick();
        settle();
        assertEquals("驾驶证信息已提交，我们将尽快为您审核", lastToast());
        // After a licence submit, the next screen is the deposit payment.
        Intent deposit = shadowOf(licence).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(Arrays.asList("POST udrcard", "POST me"), backend.requests.subList(backend.requests.size() - 2, backend.requests.size()));
    }
}
