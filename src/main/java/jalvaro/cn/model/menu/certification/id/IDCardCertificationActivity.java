/*
 * Requests an OCR access token at start. The user photographs each side through the OCR camera,
 * each result is scaled down into a fixed per-side file, and both files go to the presenter with
 * the typed name and number. When showUserInfo sees a rejected check, it asks the presenter for
 * the earlier submission; that arrives in showIdCardInfo, which fills the form and downloads the
 * earlier photos into the same side files. frontSelected and backSelected gate submit, and the
 * files' existence is checked again just before upload. onCertificationSubmitted picks the next
 * page from the returned status and always closes this one.
 */
package jalvaro.cn.model.menu.certification.id;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.common.network.RetrofitUtil;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.entity.UserIdCarInfoEntity;
import jalvaro.cn.model.menu.certification.drive.DrivingLicenseActivity;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.utils.FileUtil;
import jalvaro.cn.utils.file.ZoomBitmap;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Real-name certification: photos of both sides of the ID card (through the OCR camera), the
 * holder's name and ID number, uploaded together. When is_really_name is 3 the rejected
 * submission is loaded back with its rejection reason, and a side not photographed again is sent
 * from its downloaded copy. After the upload the next missing step opens: the driving licence, or
 * the deposit.
 */
public class IDCardCertificationActivity extends BaseActivity implements IDCardCertificationContract.View2,
        View.OnClickListener {

    /**
     * Matched in onActivityResult to recognise the OCR camera's result.
     */
    private static final int REQUEST_CAMERA = 102;
    /** The OCR camera's content types for the portrait side and the emblem side. */
    private static final String TYPE_FRONT = "IDCardFront";
    private static final String TYPE_BACK = "IDCardBack";
    /** Files of the two sides; a rejected submission is downloaded into the same names. */
    private static final String FRONT_FILE = "idfront.png";
    private static final String BACK_FILE = "idback.png";
    /** 15 digits, or 17 digits and a digit or X. */
    private static final String ID_NUMBER_REGEX = "^(\\d{15}|\\d{17}[\\dXx])$";

    @Inject
    IDCardCertificationPresenter presenter;

    private ImageView ivFront;
    private ImageView ivIdBack;
    private ImageView ivFrontUp;
    private ImageView ivBackUp;
    private EditText etName;
    private EditText etNumber;

    /**
     * Set only by the token callback. launchCamera will not open the camera until it is true.
     */
    private boolean tokenReady = false;
    private UserEntity userEntity;
    /** Set once a side holds a photo, taken now or downloaded from the rejected submission. */
    private boolean frontSelected = false;
    private boolean backSelected = false;

    @Override
    public void initDagger2() {
        // onCreate calls presenter.subscribe, so this injection must be complete before then.
        DaggerIDCardCertificationComponent2.builder()
                .appComponent(MyApplication.getAppComponent())
                .iDCardCertificationModule(new IDCardCertificationModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_certification);
        ivFront = findViewById(R.id.iv_front);
        ivIdBack = findViewById(R.id.iv_id_back);
        ivFrontUp = findViewById(R.id.iv_front_up);
        ivBackUp = findViewById(R.id.iv_back_up);
        etName = findViewById(R.id.et_idcard_name);
        etNumber = findViewById(R.id.et_idcard_number);
        for (int id : new int[]{R.id.iv_back, R.id.iv_front, R.id.iv_id_back, R.id.tv_confirm_id_info}) {
            findViewById(id).setOnClickListener(this);
        }
        // The token arrives through a callback. Until it does, photo taps only retry the request.
        initOcrToken();
        presenter.subscribe();
    }

    private void initOcrToken() {
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                tokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                // A failed request is only logged; the next photo tap calls initOcrToken again.
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_front) {
            // The content type passed here tells the camera which side is being shot, and the
            // camera returns it with its result.
            requestPermission(new String[]{Manifest.permission.CAMERA}, () -> launchCamera(TYPE_FRONT), getString(R.string.camera_permission_needed));
        } else if (id == R.id.iv_id_back) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, () -> launchCamera(TYPE_BACK), getString(R.string.camera_permission_needed));
        } else if (id == R.id.tv_confirm_id_info) {
            submit();
        }
    }

    private void launchCamera(String contentType) {
        // Without a token the camera stays closed; the tap retries the token and shows a notice,
        // so the user has to tap again.
        if (!tokenReady) {
            initOcrToken();
            toast("token还未成功获取");
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // Both sides go through the same output path, and onActivityResult reads back from that
        // same path.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", contentType);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            // The side is taken from the contentType the camera returns, not from the button that
            // was tapped. A missing or unknown type is ignored.
            String type = data.getStringExtra("contentType");
            String path = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            if (TYPE_FRONT.equals(type)) {
                showPickedImage(true, path);
            } else if (TYPE_BACK.equals(type)) {
                showPickedImage(false, path);
            }
        }
    }

    /** Scales the photo down, keeps it under the side's own file name and shows it. */
    private void showPickedImage(boolean front, String path) {
        // Separate per-side file names keep the two photos apart, even though both come through
        // one camera output path.
        File sideFile = ZoomBitmap.getImageFile(front ? FRONT_FILE : BACK_FILE);
        try {
            // The scaled copy is made first. Only after that is the old side file deleted and
            // replaced, so a failure while scaling leaves the earlier photo and its flag
            // untouched.
            File small = new File(ZoomBitmap.getSmallBitmap(path, 600));
            if (sideFile.exists()) {
                sideFile.delete();
            }
            small.renameTo(sideFile);
        } catch (Exception e) {
            e.printStackTrace();
            toast("照片处理失败，请重新拍照");
            return;
        }
        // Caching is off because every retake reuses the same file name; a cached load would keep
        // showing the previous photo.
        Glide.with(this).load(sideFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(front ? ivFront : ivIdBack);
        if (front) {
            frontSelected = true;
            ivFrontUp.setVisibility(View.VISIBLE);
        } else {
            backSelected = true;
            ivBackUp.setVisibility(View.VISIBLE);
        }
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // Checks run in order (photos, name, number format, then the files themselves); the first
        // failure shows its message and stops the submit.
        if (!frontSelected || !backSelected) {
            toast("请上传身份证正反面照片");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }
        // Fifteen digits pass, and seventeen digits followed by x pass and are sent with an
        // upper-case X. Sixteen digits, or a seventeen-digit number ending in another letter,
        // fail.
        if (!number.matches(ID_NUMBER_REGEX)) {
            toast("身份证号码格式不正确，请核对");
            return;
        }
        File frontFile = ZoomBitmap.getImageFile(FRONT_FILE);
        File backFile = ZoomBitmap.getImageFile(BACK_FILE);
        // showIdCardInfo sets a flag when it starts a download, so the files themselves are
        // checked again here.
        if (!frontFile.exists() || !backFile.exists()) {
            toast("请重新拍照上传照片");
            return;
        }
        // The two parts go out under the field names id_front for the portrait side and
        // id_contrary for the emblem side.
        MultipartBody.Part frontPart = RetrofitUtil.getRequestPart("id_front", frontFile);
        MultipartBody.Part backPart = RetrofitUtil.getRequestPart("id_contrary", backFile);
        presenter.submitIdCard(frontPart, backPart, number.toUpperCase(), name);
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        if (entity == null) {
            return;
        }
        userEntity = entity;
        // A rejected real-name check (3) loads the earlier submission and its reason.
        if (entity.getVerf() != null && Integer.parseInt(entity.getVerf().getIs_really_name()) == 3) {
            presenter.verifyRealName();
        }
    }

    @Override
    public void showIdCardInfo(UserIdCarInfoEntity info) {
        if (info == null) {
            return;
        }
        etName.setText(info.getReally_name());
        etNumber.setText(info.getId_number());
        // The earlier photos count as chosen; they are downloaded under the names submit sends.
        if (!TextUtils.isEmpty(info.getImg1())) {
            // Downloaded into the same file name that submit uploads, so this side can be resent
            // without a new photo.
            ZoomBitmap.returnBitMap(info.getImg1(), FRONT_FILE);
            frontSelected = true;
            ivFrontUp.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(info.getImg2())) {
            ZoomBitmap.returnBitMap(info.getImg2(), BACK_FILE);
            backSelected = true;
            ivBackUp.setVisibility(View.VISIBLE);
        }
        // Display loads straight from the remote URLs, with fallback images if they fail. The
        // local copies are used only for upload.
        Glide.with(this).load(info.getImg1()).error(R.drawable.jz_1).into(ivFront);
        Glide.with(this).load(info.getImg2()).error(R.drawable.jz_2).into(ivIdBack);
        // Only the negative button has a listener, and it closes the page. The positive button
        // leaves the user on the form.
        showDialog("提示", "您的实名认证未通过，驳回原因：" + info.getMsg(), "重新认证", "暂不进行", null,
                (di, i) -> finish());
    }

    @Override
    public void onCertificationSubmitted(UserEntity entity) {
        toast("审核中", "身份证信息已提交，我们将尽快为您审核");
        if (entity != null && entity.getVerf() != null) {
            UserEntity.CertificatBean bean = entity.getVerf();
            // The next missing step opens: the driving licence (0 or rejected 3), else the deposit.
            int driver = Integer.parseInt(bean.getIs_really_driver());
            if (driver == 0 || driver == 3) {
                startActivity(new Intent(this, DrivingLicenseActivity.class));
            } else if (Integer.parseInt(bean.getIs_pldege()) == 0 && bean.getIs_credit() != 1 && bean.getIs_capital() != 1) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("fromType", 1);
                startActivity(intent);
            }
        }
        // Runs on every path, whether or not a next step was started.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the subscribe call in onCreate.
        presenter.unsubscribe();
    }
}
