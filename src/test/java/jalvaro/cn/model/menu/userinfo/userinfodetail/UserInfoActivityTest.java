/*
 * Checks the profile screen and the screens it opens: the avatar from the camera through cropping
 * to upload, a new nickname and a new phone number, each returned to the profile as an activity
 * result. Robolectric only records started activities, so each test starts the next screen itself
 * and hands its result back with receiveResult. The profile masks the phone, keeping the first
 * three and last four digits, and each test that opens it checks this first. The last test keeps
 * invalid input on the phone and shows a rejected code.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.userinfo.changenick.ChangeNickActivity;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileActivity;
import jalvaro.cn.view.dialog.PhotoSelectorDialog;

/** J55-J57: the profile shows the user; the avatar, nickname and phone are changed from it. */
public class UserInfoActivityTest extends MenuScreens {
    /**
     * 13812345678 here is masked as 138****5678 on the profile.
     */
    private static final String ME = "'me':[{'data':{'id':7,'nickname':'Lin','phone':'13812345678','headimgurl':''}}]";

    /**
     * Signs in, opens the profile and checks the name and the masked phone; callers must script
     * the me answer first.
     */
    private UserInfoActivity profile() throws Exception {
        signIn();
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent());
        assertEquals("Lin", text(profile, R.id.iv_userinfo_nickname));
        assertEquals("138****5678", text(profile, R.id.iv_userinfo_phone));
        return profile;
    }

    @Test
    public void avatarFromCameraIsCroppedAndUploaded() throws Exception {
        backend("{'answers':{" + ME + ",'upheaderimg':[{'data':'ok'}]}}");
        // Storage is reported mounted, with its root at the parent of the public DCIM directory,
        // before the profile and its photo dialog start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        UserInfoActivity profile = profile();
        tap(profile, R.id.ll_userinfo_icon);
        // The take-photo row is the first child of the dialog layout's first child, so a change to
        // that layout moves it.
        TextView takePhoto = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(takePhoto);
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test writes the file at the path the dialog chose before
        // returning RESULT_OK; the crop step then starts from it.
        write(new File(PhotoSelectorDialog.getImagePathName()));
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Likewise the crop output is written at cropUri before its result comes back, and only
        // then is the image uploaded.
        write(new File(PhotoSelectorDialog.cropUri.getPath()));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        settle();
        assertTrue(backend.requests.contains("POST upheaderimg"));
        assertEquals("头像上传成功", lastToast());
    }

    /**
     * Creates missing parent folders and writes four bytes, so each path the flow reads exists
     * with content.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
    }

    @Test
    public void nicknameChangeComesBackToTheProfile() throws Exception {
        backend("{'answers':{" + ME + ",'upnickname':[{'data':'ok'}]}}");
        UserInfoActivity profile = profile();
        tap(profile, R.id.ll_userinfo_nick);
        Intent open = shadowOf(profile).getNextStartedActivity();
        ChangeNickActivity nick = start(ChangeNickActivity.class, open);
        ((EditText) nick.findViewById(R.id.et_new_nickname)).setText("Lina");
        // Saving sends upnickname and finishes with result code 999 and the new name in its result
        // intent, which the profile then shows.
        tap(nick, R.id.tv_head_save);
        settle();
        assertEquals("昵称更改成功", lastToast());
        assertEquals(999, shadowOf(nick).getResultCode());
        shadowOf(profile).receiveResult(open, 999, shadowOf(nick).getResultIntent());
        assertEquals("Lina", text(profile, R.id.iv_userinfo_nickname));
        assertTrue(backend.requests.contains("POST upnickname"));
    }

    @Test
    public void phoneChangeSendsCodeThenVerifies() throws Exception {
        backend("{'answers':{" + ME + ",'upphone':[{'data':'ok'}],'verfphone':[{'data':'ok'}]}}");
        UserInfoActivity profile = profile();
        tap(profile, R.id.ll_userinfo_phone);
        Intent open = shadowOf(profile).getNextStartedActivity();
        ChangeMobileActivity mobile = start(ChangeMobileActivity.class, open);
        assertEquals("13812345678", text(mobile, R.id.tv_mobilenum));
        ((EditText) mobile.findViewById(R.id.et_new_mobilenum)).setText("13987654321");
        // Sending the code posts upphone with the new number; confirming later verifies the code
        // through verfphone.
        tap(mobile, R.id.tv_verficat_time);
        settle();
        assertEquals("验证码已发送", lastToast());
        ((EditText) mobile.findViewById(R.id.et_verficat)).setText("123456");
        tap(mobile, R.id.tv_change_comfire);
        settle();
        assertEquals("更改成功", lastToast());
        // The phone screen's own code and intent are passed on, so 13987654321 shows on the
        // profile as 139****4321.
        shadowOf(profile).receiveResult(open, shadowOf(mobile).getResultCode(), shadowOf(mobile).getResultIntent());
        assertEquals("139****4321", text(profile, R.id.iv_userinfo_phone));
        assertEquals("[POST me, POST upphone, POST verfphone]", backend.requests.toString());
    }

    @Test
    public void emptyNicknameBadPhoneAndRejectedCodeAreCaught() throws Exception {
        backend("{'answers':{'verfphone':[{'code':201003,'message':'验证码错误'}]}}");
        signIn();
        ChangeNickActivity nick = start(ChangeNickActivity.class, new Intent().putExtra("nickName", "Lin"));
        ((EditText) nick.findViewById(R.id.et_new_nickname)).setText("  ");
        tap(nick, R.id.tv_head_save);
        assertEquals("修改的昵称不能为空", lastToast());
        ChangeMobileActivity mobile = start(ChangeMobileActivity.class, new Intent().putExtra("currentPhone", "13812345678"));
        ((EditText) mobile.findViewById(R.id.et_new_mobilenum)).setText("23987654321");
        ((EditText) mobile.findViewById(R.id.et_verficat)).setText("123456");
        tap(mobile, R.id.tv_change_comfire);
        assertEquals("手机号格式不正确", lastToast());
        ((EditText) mobile.findViewById(R.id.et_new_mobilenum)).setText("13987654321");
        tap(mobile, R.id.tv_change_comfire);
        settle();
        assertEquals("验证码错误", lastToast());
        assertEquals("重新发送", text(mobile, R.id.tv_verficat_time));
        // Only verfphone reached the backend, since neither invalid input made a request.
        assertEquals("[POST verfphone]", backend.requests.toString());
    }
}
