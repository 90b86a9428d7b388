/*
 * Screen for uploading both sides of a driving licence together with a 12-character number typed
 * into etDriveLicenseName. The user taps a side, grants the camera permission and shoots with the
 * OCR SDK's CameraActivity once its access token is ready. onActivityResult scales the shot into
 * that side's own file through showPickedImage, which also builds the multipart part to upload.
 * The presenter reports the user through showUserInfo and, for verification state 3, the previous
 * submission through showDrivingCarInfo. Confirm checks the photos and the number, calls
 * uploadDrivingLicense, and showUserEntity routes to the next step.
 */
package jalvaro.cn.model.menu.certification.drive;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.UserRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.ui.camera.CameraActivity;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.common.network.RetrofitUtil;
import jalvaro.cn.date.entity.UserDrivingCarInfoEntity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.model.menu.certification.id.IDCardCertificationActivity;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.utils.FileUtil;
import jalvaro.cn.utils.file.ZoomBitmap;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class DrivingLicenseActivity extends BaseActivity implements DrivingLicenseContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.et_drive_license_name)
    EditText etDriveLicenseName;
    @BindView(R.id.iv_id_back)
    ImageView ivIdBack;
    @BindView(R.id.iv_back_up)
    ImageView ivBackUp;
    @BindView(R.id.iv_front_up)
    ImageView ivFrontUp;
    /**
     * The side that the next camera result is assigned to. Each side tap sets it before the
     * permission request, since both camera launches use the same request code and contentType.
     */
    private String currentSide = "front";
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_id_name)
    TextView tvIdName;
    @BindView(R.id.tv_confirm_id_info)
    TextView tvConfirmIdInfo;

    private File frontFile;
    private File backFile;
    @Inject
    UserRepository repository;
    /**
     * Codes 201 and 202 carry a gallery URI for the front and the back. Code 102 carries a camera
     * shot for whichever side currentSide names.
     */
    private static final int REQUEST_PICK_FRONT = 201;
    private static final int REQUEST_PICK_BACK = 202;
    private static final int REQUEST_CAMERA = 102;
    private String imagePath = "";
    /**
     * Set only by the OCR token callback and never reset, so after the first success it lets every
     * camera launch through.
     */
    private boolean tokenReady = false;
    private MultipartBody.Part frontPart;
    private MultipartBody.Part backPart;
    private UserDrivingCarInfoEntity drivingInfo;
    private UserEntity userEntity;

    /**
     * Whether each side has an image, either shot here or loaded from the previous submission;
     * confirm requires both.
     */
    private boolean frontSelected = false;
    private boolean backSelected = false;
    @Inject DrivingLicensePresenter presenter;
    /**
     * Set when a side is re-shot while the user's state is 3, so confirm keeps that new part
     * instead of rebuilding it from the stored file.
     */
    private boolean backVerified = false;
    private boolean frontVerified = false;
    public static final String SIDE_FRONT = "front";
    public static final String SIDE_BACK = "back";

    @Override
    public void showUserInfo(UserEntity user) {
        if (user != null) {
            userEntity = user;
            if (user.getVerf() != null && Integer.parseInt(user.getVerf().getIs_really_driver()) == 3) {
                presenter.loadDrivingCarInfo();
            }
        }
    }

    @Override
    public void initDagger2() {
        // Passes this activity as both arguments of DrivingLicenseModule and fills the @Inject
        // fields; presenter and repository stay null until this runs.
        DrivingLicenseComponentImpl.builder().appComponent(MyApplication.getAppComponent()).module(new DrivingLicenseModule(this, this)).build().injectMembers(this);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. A gallery result carries a content URI, which getPathFromUri
        // turns into a file path.
        if (i == REQUEST_PICK_FRONT && i2 == -1) {
            showPickedImage(SIDE_FRONT, getPathFromUri(intent.getData()));
        }
        if (i == REQUEST_PICK_BACK && i2 == -1) {
            showPickedImage(SIDE_BACK, getPathFromUri(intent.getData()));
        }
        // The camera writes to FileUtil.getSaveFile, the same path the launchers pass as
        // outputFilePath, so the image is read from there and not from the intent. Only the
        // contentType extra is checked, and currentSide decides the side.
        if (i == REQUEST_CAMERA && i2 == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("contentType");
            String absolutePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            if (!TextUtils.isEmpty(stringExtra)) {
                if ("driveCard".equals(stringExtra)) {
                    showPickedImage(this.currentSide, absolutePath);
                } else if ("driveCard".equals(stringExtra)) {
                    showPickedImage(this.currentSide, absolutePath);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_license);
        ButterKnife.bind(this);
        // The token request runs asynchronously; a tap that comes before it completes is turned
        // away by isTokenReady.
        initOcrToken();
        presenter.subscribe();
    }

    private void initOcrToken() {
        // On error only the stack trace is printed. tokenReady then stays false, and the next camera
        // tap shows the toast and asks for the token again.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override // com.baidu.ocr.sdk.OnResultListener
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                DrivingLicenseActivity.this.tokenReady = true;
            }

            @Override // com.baidu.ocr.sdk.OnResultListener
            public void onError(OCRError oCRError) {
                oCRError.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
    }

    /**
     * The front and back launchers build the same intent; the side comes from currentSide, which
     * the tap set.
     */
    private void launchFrontCamera() {
        if (this.isTokenReady()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "driveCard");
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Shows a toast and asks for the token again as a side effect when the token is not ready yet.
     */
    private boolean isTokenReady() {
        if (!this.tokenReady) {
            initOcrToken();
            toast("token还未成功获取");
        }
        return this.tokenReady;
    }

    private void launchBackCamera() {
        if (this.isTokenReady()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType", "driveCard");
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @OnTextChanged(R.id.et_drive_license_name)
    public void onEditTextChanged(CharSequence charSequence) {
        charSequence.length();
    }

    /**
     * The back arrow closes the screen, iv_front and iv_id_back start the camera for their side
     * once the permission is granted, and tv_confirm_id_info validates and submits.
     */
    @OnClick({R.id.iv_back, R.id.iv_front, R.id.iv_id_back, R.id.tv_confirm_id_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.iv_front) {
                if (id != R.id.iv_id_back) {
                    if (id == R.id.tv_confirm_id_info) {
                        String trim = this.etDriveLicenseName.getText().toString().trim();
                        // The checks run in order: both sides present, then a trimmed length of
                        // exactly 12. For example, " AB1234567890 " trims to 12 characters and
                        // passes, while an 11-character entry stops with a toast.
                        if (!backSelected || !frontSelected) {
                            toast("请上传驾驶证照片");
                            return;
                        }
                        if (trim.length() != 12) {
                            toast("档案编号格式不正确，请核对");
                            return;
                        }
                        if (this.userEntity != null) {
                            // For state 3, a side that was not re-shot falls back to the file
                            // showDrivingCarInfo saved under the same name, and its part is
                            // rebuilt from that file.
                            if (this.userEntity.getVerf() != null && Integer.parseInt(this.userEntity.getVerf().getIs_really_driver()) == 3) {
                                if (!frontVerified) {
                                    frontFile = ZoomBitmap.getImageFile("drivefront.png");
                                    frontPart = RetrofitUtil.getRequestPart("driver_front", frontFile);
                                }
                                if (!backVerified) {
                                    backFile = ZoomBitmap.getImageFile("driveback.png");
                                    backPart = RetrofitUtil.getRequestPart("driver_contrary", backFile);
                                }
                            }

                            // These file and part checks run only when userEntity is set;
                            // otherwise the parts are uploaded as they stand.
                            if (!frontFile.exists() || !backFile.exists()) {
                                toast("请重新拍照上传照片");
                                return;
                            } else if (frontPart == null || backPart == null) {
                                toast("证件信息获取失败，请重新拍照上传");
                                return;
                            }
                        }
                        presenter.uploadDrivingLicense(frontPart, backPart, trim);
                    }
                } else {
                    this.currentSide = SIDE_BACK;
                    requestPermission(new String[]{Manifest.permission.CAMERA}, () -> launchBackCamera(), getString(R.string.camera_permission_needed));
                }
            } else {
                currentSide = SIDE_FRONT;
                requestPermission(new String[]{Manifest.permission.CAMERA}, () -> launchFrontCamera(), getString(R.string.camera_permission_needed));
            }
        } else {
            finish();
        }
    }

    /**
     * Scales the picked image (600 is passed to getSmallBitmap) into the side's own file (the
     * camera's shots share one file), shows it and builds that side's upload part. Any side other
     * than "back" is treated as the front.
     */
    private void showPickedImage(String side, String path) {
        IDCardParams iDCardParams = new IDCardParams();
        iDCardParams.setImageFile(new File(path));
        if (side.equals("back")) {
            try {
                imagePath = ZoomBitmap.getImageFile("driveback.png").getAbsolutePath();
                // getSmallBitmap returns the path of the scaled copy, which is moved onto
                // driveback.png. A failed rename or any exception returns early and leaves the
                // side's selection, file and part as they were.
                if (!new File(ZoomBitmap.getSmallBitmap(path, 600)).renameTo(new File(imagePath))) {
                    toast("请重新拍照上传照片");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("请重新拍照上传照片");
                return;
            }
            Glide.with(this).load(imagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivIdBack);
            backSelected = true;
            ivBackUp.setVisibility(View.VISIBLE);
            backFile = new File(imagePath);
            backPart = RetrofitUtil.getRequestPart("driver_contrary", backFile);
            // Marks the side as re-shot for state-3 users, so the confirm handler will not replace
            // this part with the saved file.
            if (userEntity != null && Integer.parseInt(userEntity.getVerf().getIs_really_driver()) == 3) {
                backVerified = true;
            }
        } else {
            try {
                imagePath = ZoomBitmap.getImageFile("drivefront.png").getAbsolutePath();
                if (!new File(ZoomBitmap.getSmallBitmap(path, 600)).renameTo(new File(imagePath))) {
                    toast("请重新拍照上传照片");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("请重新拍照上传照片");
                return;
            }
            Glide.with(this).load(imagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivFront);
            frontSelected = true;
            ivFrontUp.setVisibility(View.VISIBLE);
            frontFile = new File(imagePath);
            frontPart = RetrofitUtil.getRequestPart("driver_front", frontFile);
            if (userEntity != null && Integer.parseInt(userEntity.getVerf().getIs_really_driver()) == 3) {
                frontVerified = true;
            }
        }
        iDCardParams.setIdCardSide(side);
        iDCardParams.setDetectDirection(true);
        iDCardParams.setImageQuality(20);
    }

    @Override
    public void showUserEntity(UserEntity entity) {
        toast("审核中", "驾驶证信息已提交，我们将尽快为您审核");
        if (entity != null) {
            UserEntity.CertificatBean bean = entity.getVerf();
            if (Integer.parseInt(bean.getIs_really_name()) == 0 || Integer.parseInt(bean.getIs_really_name()) == 3) {
                startActivity(new Intent(this, IDCardCertificationActivity.class));
            } else if (Integer.parseInt(bean.getIs_pldege()) == 0 && bean.getIs_credit() != 1 && bean.getIs_capital() != 1) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("fromType", 1);
                startActivity(intent);
            }
        }
        finish();
    }

    private String getPathFromUri(Uri uri) {
        // Without a cursor the URI's own path is used; with one, the DATA column of the first row
        // is read and the cursor closed.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String result;
        if (cursor == null) {
            result = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    @Override
    public void showDrivingCarInfo(UserDrivingCarInfoEntity infoEntity) {
        // Fills the screen from the previous submission. Both sides count as selected, and the
        // stored images are saved as drivefront.png and driveback.png for the confirm handler's
        // state-3 fallback. A dialog then shows the returned message; the listener passed last
        // closes the screen.
        if (infoEntity == null) {
            return;
        }
        drivingInfo = infoEntity;
        backSelected = true;
        frontSelected = true;
        if (!TextUtils.isEmpty(drivingInfo.getImg1())) {
            ZoomBitmap.returnBitMap(drivingInfo.getImg1(), "drivefront.png");
        }
        if (!TextUtils.isEmpty(drivingInfo.getImg2())) {
            ZoomBitmap.returnBitMap(drivingInfo.getImg2(), "driveback.png");
        }
        etDriveLicenseName.setText(infoEntity.getRecord_code());
        ivBackUp.setVisibility(View.VISIBLE);
        ivFrontUp.setVisibility(View.VISIBLE);
        // Glide loads the remote images directly, and the jz_1 and jz_2 drawables appear if
        // loading fails.
        Glide.with(this).load(infoEntity.getImg1()).error(getResources().getDrawable(R.drawable.jz_1)).into(ivFront);
        Glide.with(this).load(infoEntity.getImg2()).error(getResources().getDrawable(R.drawable.jz_2)).into(ivIdBack);
        showDialog("提示", "您得驾驶证认证未通过，驳回原因：" + infoEntity.getMsg(), "重新认证", "暂不进行", null,
                (di, i) -> {
                    finish();
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

}
