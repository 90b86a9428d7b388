/*
 * Shows the signed-in user's profile and sends each change through a sub-screen or the presenter.
 * The presenter pushes a UserEntity into showUserInfo, which fills in the avatar, the nickname and
 * a masked phone number, while currentPhone keeps the unmasked number for the phone screen. An
 * avatar change runs as a chain of activity results: a picked or captured image goes to
 * PhotoSelectorDialog.doCropPhoto, the resulting file goes to presenter.uploadAvatar, and on
 * success the presenter calls loadAvatar. loadAvatar redraws from avatarPath, so that field must
 * still hold the uploaded file's path when the upload finishes.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.model.menu.userinfo.changenick.ChangeNickActivity;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileActivity;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RegUtils;
import jalvaro.cn.utils.file.UriToPathUtil;
import jalvaro.cn.view.dialog.PhotoSelectorDialog;

import java.io.File;

import javax.inject.Inject;

import app.log.util.Logger;

/**
 * Profile screen showing avatar, nickname and phone, each of which can be changed. The presenter
 * starts loading in onCreate and is unsubscribed in onDestroy.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.UserInfoContractView {

    /**
     * Request codes passed to startActivityForResult for the nickname and phone screens; the extra
     * keys are the names onActivityResult reads the new values from.
     */
    public static final int REQUEST_CHANGE_NICK = 1003;
    public static final String EXTRA_CHANGE_NICK = "changeNickName";
    public static final int REQUEST_CHANGE_PHONE = 1004;
    public static final String EXTRA_CHANGE_PHONE = "changePhone";
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_userinfo_icon)
    ImageView ivUserinfoIcon;
    @BindView(R.id.ll_userinfo_icon)
    LinearLayout llUserinfoIcon;
    @BindView(R.id.iv_userinfo_nickname)
    TextView ivUserinfoNickname;
    @BindView(R.id.ll_userinfo_nick)
    LinearLayout llUserinfoNick;
    @BindView(R.id.iv_userinfo_phone)
    TextView ivUserinfoPhone;
    @BindView(R.id.ll_userinfo_phone)
    LinearLayout llUserinfoPhone;
    @Inject
    UserInfoPresenter presenter;
    private boolean active = true;
    /**
     * The text shown in ivUserinfoPhone, masked when RegUtils.isMobileNumber accepts it;
     * currentPhone holds the unmasked number, is updated from the phone screen's result and is
     * sent to ChangeMobileActivity.
     */
    private String phone;
    private String currentPhone;
    /**
     * Set only by showUserInfo; while it is null the phone row refuses to open the change screen.
     */
    private UserEntity userEntity;
    /**
     * Local path of the latest picked, captured or cropped image; loadAvatar draws from it.
     */
    private String avatarPath;

    @Override
    public void loadAvatar() {
        // Circle-crops the local file with CropCircleTransformation and shows avatar_default while
        // loading and if loading fails.
        Glide.with(this).load(avatarPath)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                .into(ivUserinfoIcon);
    }

    @Override
    public void showUserInfo(UserEntity userEntity) {
        // A null entity leaves every field and view untouched.
        if (userEntity == null) {
            return;
        }
        this.userEntity = userEntity;
        // Stored before masking so the phone screen gets the full number.
        currentPhone = userEntity.getPhone();
        // A non-empty remote URL is decoded as a centre-cropped bitmap and rounded in setResource;
        // an empty or null URL falls back to the default drawable.
        if (!TextUtils.isEmpty(userEntity.getHeadimgurl())) {
            Glide.with(this).load(this.userEntity.getHeadimgurl()).asBitmap().centerCrop().placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default).into(new BitmapImageViewTarget(ivUserinfoIcon) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Wraps the decoded bitmap in a circular drawable, so the image is clipped to
                    // a circle only when it is set on the view.
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    ivUserinfoIcon.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            Glide.with(this).load(Integer.valueOf(R.drawable.avatar_default)).placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default).into(ivUserinfoIcon);
        }

        ivUserinfoNickname.setText(userEntity.getNickname());
        // A value that RegUtils.isMobileNumber accepts is replaced by PhoneUtil.hideHelfPhone's
        // masked form; any value it rejects is shown trimmed but unmasked.
        phone = userEntity.getPhone().trim();
        if (RegUtils.isMobileNumber(phone)) {
            phone = PhoneUtil.hideHelfPhone(phone);
        }
        ivUserinfoPhone.setText(phone);
    }

    private void pickFromAlbum() {
        PhotoSelectorDialog.singleAlbum(this);
    }

    private void takePhoto() {
        PhotoSelectorDialog.photograph(this);
    }

    @Override
    public void initDagger2() {
        // Builds the component from the app-wide AppComponent and a module that gets this activity
        // as both the view and the Context; injection sets presenter, which onCreate then uses.
        UserInfoComponentImpl.builder().appComponent(MyApplication.getAppComponent()).module(new UserInfoModule(this,
                this)).build().inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cases 2, 1 and 5003 form the avatar chain: 2 and 1 hand an image file to cropping, and
        // 5003 uploads the resulting file.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        // At API level 18 and below the path is read with getAbsoluteImagePath,
                        // and above it with getPath, both from the Uri in data.
                        if (Build.VERSION.SDK_INT <= 18) {
                            avatarPath = PhotoSelectorDialog.getAbsoluteImagePath(UserInfoActivity.this, data.getData());
                        } else {
                            avatarPath = PhotoSelectorDialog.getPath(UserInfoActivity.this, uri);
                        }
                        // If no path resolves, the chain stops here with a log entry, and nothing
                        // is cropped or uploaded.
                        if (avatarPath == null) {
                            Logger.d("获取不到图片");
                        } else {
                            // 返回了路径
                            File fromFile = new File(avatarPath);
                            PhotoSelectorDialog.doCropPhoto(this, fromFile);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            case REQUEST_CHANGE_NICK:
                // Only result code 999 updates the nickname text; any other code leaves it
                // unchanged.
                if (resultCode == 999) {
                    String changeNickName = data.getStringExtra(EXTRA_CHANGE_NICK);
                    ivUserinfoNickname.setText(changeNickName);
                }
                break;
            case REQUEST_CHANGE_PHONE:
                // On 998 the new number replaces currentPhone unmasked and is shown masked,
                // without the RegUtils check that showUserInfo applies.
                if (resultCode == 998) {
                    String changePhone = data.getStringExtra(EXTRA_CHANGE_PHONE);
                    currentPhone = changePhone;
                    ivUserinfoPhone.setText(PhoneUtil.hideHelfPhone(changePhone));
                }
                break;
            case 1:
                // The captured image's path comes from PhotoSelectorDialog.getImagePathName rather
                // than from data; an empty path ends the method.
                if (resultCode == RESULT_OK) {
                    try {
                        avatarPath = PhotoSelectorDialog.getImagePathName();
                        if (TextUtils.isEmpty(avatarPath)) {
                            return;
                        }
                        File fromFile = new File(avatarPath);
                        PhotoSelectorDialog.doCropPhoto(this, fromFile);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 5003:
                // Prefers the file at PhotoSelectorDialog.cropUri; if that file does not exist,
                // the earlier avatarPath file is uploaded instead and avatarPath keeps its value.
                if (resultCode == RESULT_OK) {
                    File file = new File(UriToPathUtil.getImageAbsolutePath(this, PhotoSelectorDialog.cropUri));
                    if (file.exists()) {
                        avatarPath = file.getPath();
                        presenter.uploadAvatar(file);
                    } else {
                        File fromFile = new File(avatarPath);
                        presenter.uploadAvatar(fromFile);
                    }
                }
                break;
            default:
        }

    }

    @OnClick({R.id.iv_left_back, R.id.ll_userinfo_icon, R.id.ll_userinfo_nick, R.id.ll_userinfo_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_userinfo_icon:
                // The dialog reports the chosen source; each choice goes to requestPermission with
                // its permission list and a message string, and the picker method is passed as the
                // callback.
                new PhotoSelectorDialog(this, type -> {
                    if (type == PhotoSelectorDialog.SelectPhotoType.FROM_ALBUM) {
                        // 选择相册图片
                        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, () -> pickFromAlbum(),
                                getString(R.string.album_permission_needed));

                    } else if (type == PhotoSelectorDialog.SelectPhotoType.TAKE_PHOTO) {
                        // 拍照
                        requestPermission(new String[]
                                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE}, () -> takePhoto(),
                                getString(R.string.camera_permission_needed));

                    }
                }).show();
                break;
            case R.id.ll_userinfo_nick:
                Intent intent = new Intent(this, ChangeNickActivity.class);
                // The nickname screen receives the text currently shown, trimmed, under the key
                // "nickName".
                intent.putExtra("nickName", ivUserinfoNickname.getText().toString().trim());
                startActivityForResult(intent, REQUEST_CHANGE_NICK);
                break;
            case R.id.ll_userinfo_phone:
                // userEntity stays null until showUserInfo has run with a loaded user, so the
                // phone screen is not opened and a network-error toast is shown instead.
                if (userEntity == null) {
                    toast(R.string.network_error);
                    return;
                }
                Intent changepPhoneIntent = new Intent(this, ChangeMobileActivity.class);
                // Passes the unmasked currentPhone, not the masked text on screen.
                changepPhoneIntent.putExtra("currentPhone", currentPhone);
                startActivityForResult(changepPhoneIntent, REQUEST_CHANGE_PHONE);
                break;
            case R.id.iv_left_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the views, and binding must come
        // before presenter.subscribe because the loaded user is written into those views;
        // presenter must already be injected by initDagger2 at this point.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        presenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        // subscribe() is called only in onCreate, so the subscription is kept until the screen
        // is destroyed.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
