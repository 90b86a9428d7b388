/*
 * Runs a full-screen camera screen that captures a fixed set of vehicle photos for one order and
 * uploads them through the shared OssUploader. The intent's type picks the slot set and the upload
 * folder: type 1 gives four exterior shots, type 2 two interior plus four exterior, type 3 two
 * optional interior shots, and type 4 up to five damage close-ups. Each accepted capture fills the
 * highlighted slot and records its file path and a folder/fileName key at the same index. Types 1
 * and 2 upload each photo as it is taken; types 3 and 4 wait for the commit button. Keys that come
 * back through onKeyReady are collected until the type's completeness rule holds, and then a key
 * map goes to the presenter, whose callbacks move on to the next screen.
 */
package jalvaro.cn.model.uporderpic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.map.presenter.HomeUIManager;
import app.map.presenter.OrderAction;
import app.map.presenter.OrderStatus;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.common.network.NetUrlConfig;
import jalvaro.cn.date.entity.OrderEntity;
import jalvaro.cn.date.entity.OrderStartGoEntity;
import jalvaro.cn.date.entity.PhotoListEntity;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity;
import jalvaro.cn.model.returncar.CarReturnConfirmActivity;
import jalvaro.cn.model.weekrent.reservecomplete.ReservCompleteActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.service.OssUploader;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.FastClickUtils;
import jalvaro.cn.utils.FotoApparatUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.PhotoUtil;
import jalvaro.cn.view.FilletImageView;

import io.fotoapparat.view.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives presenter results, upload results and camera results, and all of them act on the
 * per-slot state kept in the fields below, indexed the same way in every list and array.
 */
public class CarFeedbackPicFrontActivity extends BaseActivity implements
        UpOrderPicContract.View2,
        PhotoUtil.OnImageInsersetListener,
        OssUploader.UploadCallback, FotoApparatUtil.OnTakePhotoListener {

    /**
     * Mode read from the TYPE_KEY extra, or -1 if the extra is absent. Values 1 to 4 pick a layout
     * in s(); any other value matches no case there and takes the default branch in onKeyReady.
     */
    private int type;
    /**
     * onOrderStarted opens the week-rent screen for 2 and the time-rent screen for 1. The value is
     * passed on unchanged when the screen restarts itself in type 4 and when it opens the
     * return-confirm screen.
     */
    private int orderType;
    /**
     * Sent as order_id in every map given to handleOrderAction, and passed to loadOrderStart.
     */
    private String orderId;
    public static final String TYPE_KEY = "type";
    public static final String ORDER_TYPE_KEY = "order_type";
    public static final String ORDER_ID_KEY = "orderId";
    /**
     * These views are looked up with findViewById in s(), and s() decides which of them are shown
     * and which go into photoViews for the current type.
     */
    FilletImageView inCarFrontRow;
    FilletImageView inCarRearRow;
    FilletImageView mainDrivingSide;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.cl_show)
    ConstraintLayout clShow;
    @BindView(R.id.cl_vehicle)
    ConstraintLayout clVehicle;
    @BindView(R.id.cl_vehicle_damage)
    ConstraintLayout clVehicleDamage;
    FilletImageView frontSide;
    FilletImageView copilotSide;
    FilletImageView backSide;
    FilletImageView vehicleDamage1;
    FilletImageView vehicleDamage2;
    FilletImageView vehicleDamage3;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_show)
    FilletImageView imgShow;
    @BindView(R.id.img_show1)
    FilletImageView imgShow1;
    @BindView(R.id.iv_photo_done)
    ImageView ivPhotoDone;
    @BindView(R.id.iv_photo_remake)
    ImageView ivPhotoRemake;
    @BindView(R.id.iv_take_photos)
    ImageView ivTakePhotos;
    FilletImageView vehicleDamage4;
    FilletImageView vehicleDamage5;
    @BindView(R.id.photo_flash_set)
    CheckBox photoFlashSet;
    /**
     * Set on every capture, even when the capture is then dropped. showPhotoPreview opens the
     * preview only when photoBitmap is non-null, so nothing can be previewed before the first
     * capture.
     */
    private File photoFile;
    private Bitmap photoBitmap;
    private FotoApparatUtil fotoApparatUtil;
    @BindView(R.id.tv_commit_photos)
    TextView tvCommitPhotos;
    @BindView(R.id.tv_overall_vehicle_condition)
    TextView tvOverallVehicleCondition;
    @BindView(R.id.tv_skip_commit_photos)
    TextView tvSkipCommitPhotos;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_vehicle_damage_site)
    TextView tvVehicleDamageSite;

    @Inject
    UpOrderPicPresenter presenter;

    @Inject
    OrderRepository orderRepository;

    @Inject
    HomeUIManager homeUIManager;

    /**
     * Placeholder drawable for each slot, in photoViews order. s() replaces the array per type
     * with one of the same length as photoViews. Each entity keeps its entry so H() can put the
     * placeholder back after a retake.
     */
    private int[] drawableIds = new int[]{
            R.drawable.image_main_driving_side,
            R.drawable.image_front_side,
            R.drawable.image_copilot_side,
            R.drawable.image_back_side
    };

    /**
     * Slot views in capture order; slot i here is also entry i of photoEntities, photoPaths and
     * photoKeys.
     */
    private FilletImageView[] photoViews = new FilletImageView[4];

    /**
     * 存储所有ImageView 的图片等属性的集合
     */
    private List<PhotoListEntity> photoEntities = new ArrayList<>();
    /**
     * After each accepted capture this moves to the first empty slot; a retake sets it to
     * selectedIndex.
     */
    private int currentIndex = 0; //拍照图片写入index
    private int selectedIndex = 0;//拍照后预览图片的index
    /**
     * OSS folder and key prefix: types 1 and 4 keep before, type 2 uses after, type 3 uses behind.
     */
    String folder = "before";

    /**
     * Absolute file path per slot, or an empty string while the slot is empty; s() resizes it to
     * the slot count of the type.
     */
    private List<String> photoPaths = new ArrayList<>(
            Arrays.asList("", "", "", ""));
    /**
     * Key per slot, set together with the path in uploadPhoto as folder plus slash plus file name.
     * For example, folder after and file a.jpg give after/a.jpg.
     */
    private List<String> photoKeys = new ArrayList<>(
            Arrays.asList("", "", "", ""));

    /**
     * Keys reported through onKeyReady. A retake removes its slot's key, so the completeness
     * checks then wait for the key of the new photo.
     */
    private HashSet<String> readyKeys = new HashSet<>();
    /**
     * Paths reported through onFileUploaded. They are kept across attempts and are the ones the
     * retry dialog uploads again.
     */
    private HashSet<String> uploadedFiles = new HashSet<>();
    /**
     * Counts how many times the retry dialog has been reached; from the third time on, the support
     * dialog is shown instead.
     */
    private int retryCount = 0;

    @Override
    public void initDagger2() {
        // Fills presenter, orderRepository and homeUIManager; onCreate calls
        // presenter.subscribe(), so injection must have run by then.
        DaggerCarFeedbackPicComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .upOrderPicModule(new UpOrderPicModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_car_feedback_pic_front);
        // Binding has to come before s(), which reads bound views such as clVehicle, tvTips and
        // tvCommitPhotos.
        ButterKnife.bind(this);
        presenter.subscribe();
        A();
        // u() must run before onStart, which calls start() on the helper it creates.
        u();
        s();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        // The shared uploader's callback was set to this activity in A(), so pending uploads are
        // cancelled when the activity goes away.
        OssUploader.getInstance(this).cancelAll();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop.
        fotoApparatUtil.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fotoApparatUtil.stop();
    }

    /**
     * 注册OSS上传回调
     */
    private void A() {
        // The uploader is one shared instance; setting this activity as its callback routes upload
        // results here.
        OssUploader.getInstance(this).setCallback(this);
    }

    /**
     * 拍照初始化方法
     */
    private void u() {
        // Binds the capture helper to the camera view and registers this activity as its photo
        // listener.
        fotoApparatUtil = new FotoApparatUtil(CarFeedbackPicFrontActivity.this,
                cameraView);
        fotoApparatUtil.setOnTakePhotoListener(this);
    }

    /**
     * initView
     * 根据差异重写赋值
     */
    private void s() {
        // A missing extra yields -1 for the ints and null for orderId.
        type = getIntent().getIntExtra(TYPE_KEY, -1);
        orderType = getIntent().getIntExtra(ORDER_TYPE_KEY, -1);
        orderId = getIntent().getStringExtra(ORDER_ID_KEY);
        inCarFrontRow = (FilletImageView) findViewById(R.id.iv_in_car_front_row);
        inCarRearRow = (FilletImageView) findViewById(R.id.iv_in_car_rear_row);
        mainDrivingSide = (FilletImageView) findViewById(R.id.iv_main_driving_side);
        frontSide = (FilletImageView) findViewById(R.id.iv_front_side);
        copilotSide = (FilletImageView) findViewById(R.id.iv_copilot_side);
        backSide = (FilletImageView) findViewById(R.id.iv_back_side);
        vehicleDamage1 = (FilletImageView) findViewById(R.id.iv_vehicle_damage1);
        vehicleDamage2 = (FilletImageView) findViewById(R.id.iv_vehicle_damage2);
        vehicleDamage3 = (FilletImageView) findViewById(R.id.iv_vehicle_damage3);
        vehicleDamage4 = (FilletImageView) findViewById(R.id.iv_vehicle_damage4);
        vehicleDamage5 = (FilletImageView) findViewById(R.id.iv_vehicle_damage5);

        // Each case sets the visible container, the placeholders, slot lists of matching length,
        // the header texts and buttons, the first highlighted slot, and the spacing.
        switch (type) {
            case 1:

                clVehicle.setVisibility(View.VISIBLE);
                clVehicleDamage.setVisibility(View.GONE);

                drawableIds = new int[]{
                        R.drawable.image_main_driving_side,
                        R.drawable.image_front_side,
                        R.drawable.image_copilot_side,
                        R.drawable.image_back_side
                };
                photoPaths = new ArrayList<>(
                        Arrays.asList("", "", "", ""));
                photoKeys = new ArrayList<>(
                        Arrays.asList("", "", "", ""));
                photoViews = new FilletImageView[4];
                // The tip reads the car number from the order held in orderRepository, so an order
                // with car info must already be stored there.
                tvTips.setText("为了保障您的权益，请拍摄"
                        + orderRepository.getOrder().getCar_info().getCar_number()
                        + "使用前车辆照片");

                // Types 1 and 2 hide commit and skip because their photos upload as they are
                // taken, and submission starts from onKeyReady once all slots are done.
                tvCommitPhotos.setVisibility(View.GONE);
                tvSkipCommitPhotos.setVisibility(View.GONE);

                inCarFrontRow.setVisibility(View.GONE);
                inCarRearRow.setVisibility(View.GONE);
                mainDrivingSide.setVisibility(View.VISIBLE);
                frontSide.setVisibility(View.VISIBLE);
                copilotSide.setVisibility(View.VISIBLE);
                backSide.setVisibility(View.VISIBLE);

                // The stroke marks the slot the next capture fills, which matches currentIndex 0.
                mainDrivingSide.setDrawStroke(true);
                photoViews[0] = mainDrivingSide;
                photoViews[1] = frontSide;
                photoViews[2] = copilotSide;
                photoViews[3] = backSide;

                int marginTopB = 20;
                // Spacing values are in dp and are converted to pixels in arrangePhotoViews.
                arrangePhotoViews(clVehicle, photoViews, marginTopB);

                break;
            case 2:
                folder = "after";

                clVehicle.setVisibility(View.VISIBLE);
                clVehicleDamage.setVisibility(View.GONE);

                // Interior slots come first here, so the four exterior slots sit at indexes 2 to
                // 5. showPhotoPreview shifts their click indexes to match.
                drawableIds = new int[]{
                        R.drawable.image_in_car_front_row,
                        R.drawable.image_in_car_rear_row,
                        R.drawable.image_main_driving_side,
                        R.drawable.image_front_side,
                        R.drawable.image_copilot_side,
                        R.drawable.image_back_side
                };
                photoPaths = new ArrayList<>(
                        Arrays.asList("", "", "", "", "", ""));
                photoKeys = new ArrayList<>(
                        Arrays.asList("", "", "", "", "", ""));
                photoViews = new FilletImageView[6];
                tvTips.setText("为了保障您的权益，请拍摄"
                        + orderRepository.getOrder().getCar_info().getCar_number()
                        + "使用后车辆照片");

                tvOverallVehicleCondition.setVisibility(View.GONE);
                tvVehicleDamageSite.setVisibility(View.GONE);

                tvCommitPhotos.setVisibility(View.GONE);
                tvSkipCommitPhotos.setVisibility(View.GONE);

                inCarFrontRow.setVisibility(View.VISIBLE);
                inCarRearRow.setVisibility(View.VISIBLE);
                mainDrivingSide.setVisibility(View.VISIBLE);
                frontSide.setVisibility(View.VISIBLE);
                copilotSide.setVisibility(View.VISIBLE);
                backSide.setVisibility(View.VISIBLE);

                inCarFrontRow.setDrawStroke(true);
                photoViews[0] = inCarFrontRow;
                photoViews[1] = inCarRearRow;
                photoViews[2] = mainDrivingSide;
                photoViews[3] = frontSide;
                photoViews[4] = copilotSide;
                photoViews[5] = backSide;

                int marginTopA = 8;
                arrangePhotoViews(clVehicle, photoViews, marginTopA);
                break;
            case 3:
                folder = "behind";

                clVehicle.setVisibility(View.VISIBLE);
                clVehicleDamage.setVisibility(View.GONE);

                drawableIds = new int[]{
                        R.drawable.image_in_car_front_row,
                        R.drawable.image_in_car_rear_row
                };
                photoPaths = new ArrayList<>(
                        Arrays.asList("", ""));
                photoKeys = new ArrayList<>(
                        Arrays.asList("", ""));
                photoViews = new FilletImageView[2];
                tvTips.setText("为了保障您的权益，请拍摄"
                        + orderRepository.getOrder().getCar_info().getCar_number()
                        + "车辆内部照片（可选）");

                // Type 3 shows commit and skip, so the user can send the optional interior photos
                // or go straight to starting the order.
                tvOverallVehicleCondition.setText("开锁成功，您可立即开始用车");
                tvVehicleDamageSite.setVisibility(View.GONE);

                tvCommitPhotos.setVisibility(View.VISIBLE);
                tvSkipCommitPhotos.setVisibility(View.VISIBLE);

                inCarFrontRow.setVisibility(View.VISIBLE);
                inCarRearRow.setVisibility(View.VISIBLE);
                mainDrivingSide.setVisibility(View.GONE);
                frontSide.setVisibility(View.GONE);
                copilotSide.setVisibility(View.GONE);
                backSide.setVisibility(View.GONE);

                inCarFrontRow.setDrawStroke(true);
                photoViews[0] = inCarFrontRow;
                photoViews[1] = inCarRearRow;

                int marginTopBe = 20;
                arrangePhotoViews(clVehicle, photoViews, marginTopBe);
                break;

            case 4:
                // Type 4 switches to the damage container and keeps folder before. onPhotoUpdated
                // opens the screen in this mode.
                clVehicle.setVisibility(View.GONE);
                clVehicleDamage.setVisibility(View.VISIBLE);

                drawableIds = new int[]{
                        R.drawable.image_vehicle_damage1,
                        R.drawable.image_vehicle_damage2,
                        R.drawable.image_vehicle_damage3,
                        R.drawable.image_vehicle_damage4,
                        R.drawable.image_vehicle_damage5
                };
                photoPaths = new ArrayList<>(
                        Arrays.asList("", "", "", "", ""));
                photoKeys = new ArrayList<>(
                        Arrays.asList("", "", "", "", ""));
                photoViews = new FilletImageView[5];

                vehicleDamage1.setDrawStroke(true);
                tvOverallVehicleCondition.setTextColor(0xffAAACB3);
                tvOverallVehicleCondition.setBackgroundColor(0xff363840);

                tvVehicleDamageSite.setTextColor(0xff13151A);
                tvVehicleDamageSite.setBackgroundColor(0xffffaa00);
                tvCommitPhotos.setVisibility(View.VISIBLE);
                tvSkipCommitPhotos.setVisibility(View.VISIBLE);

                tvTips.setText("为了保障您的权益，如您发现车辆有损伤部位，请拍摄特写并上传（可选）");

                photoViews[0] = vehicleDamage1;
                photoViews[1] = vehicleDamage2;
                photoViews[2] = vehicleDamage3;
                photoViews[3] = vehicleDamage4;
                photoViews[4] = vehicleDamage5;

                int marginTop = 10;
                arrangePhotoViews(clVehicleDamage, photoViews, marginTop);
                break;
        }

        // No capture has happened yet, so photoBitmap and photoFile are null and every slot starts
        // empty, with isPhotoShow false.
        for (int i = 0; i < photoViews.length; i++) {
            PhotoListEntity photoListEntity = new PhotoListEntity();
            photoListEntity.setPhotoIndex(i);
            photoListEntity.setBitmap(photoBitmap);
            photoListEntity.setIsPhotoShow(photoBitmap != null);
            photoListEntity.setPhotoFile(photoFile);
            photoListEntity.setFilletImageView(photoViews[i]);
            // drawableIds has the same length as photoViews in each type, so drawableIds[i] stays
            // in range.
            photoListEntity.setBackgroundResource(drawableIds[i]);
            photoEntities.add(photoListEntity);
        }
    }

    /**
     * 上传照片成功后进入车损拍照 回调
     */
    @Override
    public void onPhotoUpdated() {
        // Reopens this screen in damage mode (type 4) for the same order and closes the current
        // one.
        start(this, 4, orderType, orderId);
        finish();
    }

    /**
     * 跳转进行中订单 回调
     *
     * @param orderId
     */
    @Override
    public void onOrderStarted(String orderId, OrderStartGoEntity orderStartGoEntity) {
        if (orderType == 2) {
            WeekRentOnGoingActivity.startWeekRentOngoingWithOrder(this, orderId, orderStartGoEntity);
            // For week rent the reservation-complete screen is also closed. Any other orderType
            // opens no screen but still finishes.
            MyApplication.getInstance().finishActivity(ReservCompleteActivity.class);
        } else if (orderType == 1) {
            TimeRentOnGoingActivity.startWithOrder(this, orderId, orderStartGoEntity);
        }
        finish();
    }

    @OnClick({R.id.img_close, R.id.img_show, R.id.iv_remark, R.id.iv_take_photos,
            R.id.iv_in_car_front_row, R.id.iv_in_car_rear_row, R.id.iv_main_driving_side,
            R.id.iv_front_side, R.id.iv_copilot_side, R.id.iv_back_side,
            R.id.iv_vehicle_damage1, R.id.iv_vehicle_damage2, R.id.iv_vehicle_damage3,
            R.id.iv_vehicle_damage4, R.id.iv_vehicle_damage5, R.id.iv_photo_remake,
            R.id.iv_photo_done, R.id.tv_commit_photos, R.id.tv_skip_commit_photos,
            R.id.photo_flash_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_show:
                clShow.setVisibility(View.GONE);
                cameraView.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_in_car_front_row:
                // Interior views pass their own drawable id, so showPhotoPreview never shifts
                // their index.
                showPhotoPreview(0, R.drawable.image_in_car_front_row);
                break;
            case R.id.iv_in_car_rear_row:
                showPhotoPreview(1, R.drawable.image_in_car_rear_row);
                break;
            case R.id.iv_main_driving_side:
                // Exterior views pass -1 and an index relative to the four exterior slots; in type
                // 2 showPhotoPreview adds 2.
                showPhotoPreview(0, -1);
                break;
            case R.id.iv_front_side:
                showPhotoPreview(1, -1);
                break;
            case R.id.iv_copilot_side:
                showPhotoPreview(2, -1);
                break;
            case R.id.iv_back_side:
                showPhotoPreview(3, -1);
                break;
            case R.id.iv_vehicle_damage1:
                // Damage views map one to one onto slots 0 to 4 of type 4.
                showPhotoPreview(0, -1);
                break;
            case R.id.iv_vehicle_damage2:
                showPhotoPreview(1, -1);
                break;
            case R.id.iv_vehicle_damage3:
                showPhotoPreview(2, -1);
                break;
            case R.id.iv_vehicle_damage4:
                showPhotoPreview(3, -1);
                break;
            case R.id.iv_vehicle_damage5:
                showPhotoPreview(4, -1);
                break;
            case R.id.iv_photo_remake:
                clShow.setVisibility(View.GONE);
                // H() works on currentIndex, so the previewed slot becomes the write slot before
                // the retake clears it.
                currentIndex = selectedIndex;
                retakePhoto();
                break;
            case R.id.iv_photo_done:
                clShow.setVisibility(View.GONE);
                break;
            case R.id.iv_take_photos:
                // F() runs only when isFastClick() returns true.
                if (FastClickUtils.isFastClick()) {
                    F();
                }
                break;
            case R.id.tv_commit_photos:
                D();
                break;

            case R.id.tv_skip_commit_photos:
                // Skipping starts the order without uploading or sending any photo keys.
                presenter.loadOrderStart(orderId);
                break;
            case R.id.photo_flash_set:
                // A checked box selects auto flash and an unchecked box turns the flash off.
                if (photoFlashSet.isChecked()) {
                    fotoApparatUtil.onAutoFlash();
                } else {
                    fotoApparatUtil.onOffFlash();
                }
                break;
        }
    }

    private void F() {
        // Capture happens only inside the action passed with the camera and storage permissions,
        // together with the camera_permission_needed text.
        requestPermission(
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new rx.functions.Action0() {
                    @Override
                    public void call() {
                        takePhoto();
                    }
                },
                getString(R.string.camera_permission_needed)
        );
    }

    private void takePhoto() {
        fotoApparatUtil.takePhoto();
    }

    /**
     * 重拍时清除前有数据 及重置改变背景色后显示
     */
    private void retakePhoto() {
        // The caller must set currentIndex to the slot to clear before calling this.
        H();
    }

    /** Counts the slots that hold a photo path. */
    private int countFilledPhotos() {
        // A slot counts as filled when its path is non-empty; for example, paths of a, empty, b
        // give 2.
        int filled = 0;
        for (String path : photoPaths) {
            if (!TextUtils.isEmpty(path)) {
                filled++;
            }
        }
        return filled;
    }

    /**
     * 提交图片时上传OSS
     */

    private void D() {
        // Despite its name, emptyCount holds the number of filled slots. Nothing happens with zero
        // photos, and type 3 also needs both interior slots filled. For example, type 4 with two
        // damage photos passes and uploads two files.
        int emptyCount = countFilledPhotos();
        if (emptyCount == 0) {
            return;
        }
        if (type == 3 && emptyCount < 2) {
            return;
        }
        showLoadingViewMes("照片上传中");

        for (int i = 0; i < photoPaths.size(); i++) {
            String photoPath = photoPaths.get(i);
            if (!TextUtils.isEmpty(photoPath)) {
                // Each upload sets up the uploader with the base URL plus sts before sending the
                // file into folder.
                OssUploader.getInstance(this).init(NetUrlConfig.getUrlBase() + "sts").uploadFile(folder, photoPath);
            }
        }
    }


    /**
     * Paths reported here are kept and re-uploaded from the retry dialog. The dialog appears once
     * the reported paths plus the ready keys add up to the filled slot count, e.g. four filled slots
     * with three ready keys and one reported path. The first two times it offers a re-upload; from the third
     * time on it offers only support or leaving.
     */
    @Override
    public void onFileUploaded(String filePath) {
        // A set, so a path reported twice is stored once.
        uploadedFiles.add(filePath);
        // Another case: type 3 with both slots filled, no ready keys and two reported paths gives
        // 2 + 0 = 2, which equals 2 and opens the dialog.
        if (uploadedFiles.size() + readyKeys.size() == countFilledPhotos()) {
            retryCount++;
            if (retryCount < 3) {
                showB2Dialog(
                        "提示",
                        "抱歉，图片上传失败，请点击重新上传",
                        "重新上传",
                        null,
                        (dialog, which) -> {
                            showLoadingViewMes("照片上传中");
                            // Every path ever reported is sent again, because uploadedFiles is not
                            // cleared between attempts.
                            for (String photoPath : uploadedFiles) {
                                if (!TextUtils.isEmpty(photoPath)) {
                                    OssUploader.getInstance(this).init(NetUrlConfig.getUrlBase() + "sts").uploadFile(folder, photoPath);
                                }
                            }
                        },
                        null
                );
            } else if (retryCount >= 3) {
                // retryCount keeps growing, so every later time this branch is reached it shows
                // the support and later dialog.
                showB2Dialog(
                        "提示",
                        "抱歉，图片上传失败，暂时无法正常用车，请您咨询客服人员",
                        "联系客服",
                        "稍后重试",
                        (dialog, which) -> PhoneUtil.skip(this,
                                getString(R.string.menu_help_phone)),
                        (dialog, which) -> finish()
                );
            }
        }
    }

    @Override
    public void onDeleteSucceeded(int photoIndex) {
    }

    @Override
    public void onDeleteFailed(int photoIndex) {
        // Hides the spinner started for the upload and tells the user the delete failed.
        hideLoadingView();
        toast("图片删除失败");
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onOrderConflict() {
        finish();
    }

    @Override
    public void onPhotoUploaded() {
        finish();
    }

    private void showPhotoPreview(int index, int drawableId) {
        // Type 2 exterior clicks pass indexes 0 to 3; adding 2 maps them to slots 2 to 5. For
        // example, the copilot side passes 2 and ends at slot 4, which holds copilotSide.
        if (type == 2) {
            if (drawableId != R.drawable.image_in_car_front_row
                    && drawableId != R.drawable.image_in_car_rear_row) {
                index = index + 2;
            }
        }

        PhotoListEntity photoListEntity = photoEntities.get(index);
        boolean photoShow = photoListEntity.getPhotoShow();
        // Clicking an empty slot does nothing; only a filled slot can be previewed or retaken.
        if (!photoShow) {
            return;
        }
        selectedIndex = index;
        // The preview shows the bitmap stored in the clicked slot, not the last capture;
        // photoBitmap only acts as the gate.
        if (photoBitmap != null) {
            Bitmap bitmap = photoListEntity.getBitmap();
            imgShow.setImageBitmap(bitmap);
            clShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts marginTop from dp to pixels and sets it as the top margin of every view but the
     * first, then applies the set to the given layout.
     */
    private void arrangePhotoViews(ConstraintLayout constraintLayout, FilletImageView[] photoViews, int marginTop) {
        // For example, 20 dp on a screen with density 2 gives about 40 pixels.
        int dp = DisplayUtil.dp2px(this, marginTop);
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // margins set here.
        constraintSet.clone(constraintLayout);
        for (int i = 0; i < photoViews.length; i++) {
            FilletImageView photoView = photoViews[i];
            if (i != 0) {
                // The anchor 3 is ConstraintSet.TOP.
                constraintSet.setMargin(photoView.getId(), 3, dp);
            }
        }
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Builds the intent with the three extras that s() reads back.
     */
    public static void start(Context context, int type, int orderType, String orderId) {
        Intent intent = new Intent(context, CarFeedbackPicFrontActivity.class);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(ORDER_TYPE_KEY, orderType);
        intent.putExtra(ORDER_ID_KEY, orderId);
        context.startActivity(intent);
    }

    @Override
    public void onImageInserctSucceed(String path) {
    }

    @Override
    public void onPhotoRemakeSubmitted() {
        // Starts the order for this screen's orderId; the outcome arrives through onOrderStarted.
        presenter.loadOrderStart(orderId);
    }

    @Override
    public void setPhotoBitmap(Bitmap bitmap, File file) {
        photoBitmap = bitmap;
        photoFile = file;

        // A null bitmap only logs an error; the slot stays empty and currentIndex does not move.
        if (photoBitmap != null) {
            PhotoListEntity photoListEntity = photoEntities.get(currentIndex);
            boolean photoShow = photoListEntity.getPhotoShow();
            // A capture aimed at a filled slot is dropped. This happens once every slot is full,
            // because the search below then finds no empty slot and currentIndex stays on the last
            // one filled.
            if (photoShow) {
                return;
            }

            photoListEntity.setIsPhotoShow(true);
            photoListEntity.setBitmap(bitmap);
            photoListEntity.setPhotoFile(file);
            photoEntities.set(currentIndex, photoListEntity);
            FilletImageView filletImageView = photoListEntity.getFilletImageView();
            filletImageView.setDrawStroke(false);
            filletImageView.setImageBitmap(bitmap);

            // uploadPhoto writes to currentIndex, so it must run before the loop below moves the
            // index.
            uploadPhoto(file);

            // Moves currentIndex and the stroke to the first empty slot. For example, with slots 0
            // and 2 filled, the next capture goes to slot 1.
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoListEntity photoListEntity1 = photoEntities.get(i);
                boolean photoShow1 = photoListEntity1.getPhotoShow();
                FilletImageView filletImageView1 = photoListEntity1.getFilletImageView();
                if (!photoShow1) {
                    currentIndex = i;
                    filletImageView1.setDrawStroke(true);
                    filletImageView1.doDrawRoundRect();
                    break;
                }
            }
        } else {
            Log.e("拍照未成功，请重新拍摄", "");
        }
    }

    @Override
    public void onKeyReady(String key) {
        // When offline, the key is not recorded, so a submission that needs it will wait for a
        // later report.
        boolean networkAvailable = NetUtil.isNetworkAvailable(CarFeedbackPicFrontActivity.this);
        if (!networkAvailable) {
            showNoNetHelpDialog("",
                    getResources().getString(R.string.dialog_network_help_mes), "查看小贴士", "",
                    false, (dialog, which) -> startHelpTipsActivity(), null, null);
            return;
        }
        readyKeys.add(key);
        // Counts empty slots, treating whitespace-only paths as empty; types 1 and 2 submit only
        // when this is zero.
        int emptyCount = 0;
        for (String path : photoPaths) {
            if (TextUtils.isEmpty(path.trim())) {
                emptyCount++;
            }
        }

        // Keys of the filled slots only; types 3 and 4 compare readyKeys against this list, since
        // those types allow empty slots.
        ArrayList<String> copyPhotoKeys = new ArrayList<>();
        for (String photoKey : photoKeys) {
            if (!TextUtils.isEmpty(photoKey)) {
                copyPhotoKeys.add(photoKey);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case 1:
                // With every slot filled and each slot key reported, type 1 sends step 1, order_id
                // and img1 to img4.
                if (emptyCount != 0 || !readyKeys.containsAll(photoKeys)) {
                    break;
                }

                map.put("step", "1");
                map.put("order_id", orderId);
                for (int i = 0; i < photoKeys.size(); i++) {
                    if (!TextUtils.isEmpty(photoKeys.get(i))) {
                        // Map names use the slot index plus one, so slot 0 becomes img1.
                        map.put("img" + (i + 1), photoKeys.get(i));
                    }
                }
                presenter.handleOrderAction(type, map);

                break;
            case 2:
                // Same check as type 1, but the map has no step entry and carries img1 to img6.
                if (emptyCount != 0 || !readyKeys.containsAll(photoKeys)) {
                    break;
                }

                map.put("order_id", orderId);
                for (int i = 0; i < photoKeys.size(); i++) {
                    if (!TextUtils.isEmpty(photoKeys.get(i))) {
                        map.put("img" + (i + 1), photoKeys.get(i));
                    }
                }
                presenter.handleOrderAction(type, map);
                break;
            case 4:

                // Sends only when the reported keys match the filled slots exactly. For example,
                // with damage slots 0 and 2 filled, the first key waits (1 against 2) and the
                // second one sends.
                if (readyKeys.size() <= 0 || readyKeys.size() != copyPhotoKeys.size()
                        || !copyPhotoKeys.containsAll(readyKeys)) {
                    break;
                }

                map.put("step", "2");
                map.put("order_id", orderId);
                for (int i = 0; i < photoKeys.size(); i++) {
                    if (!TextUtils.isEmpty(photoKeys.get(i))) {
                        // Damage keys go out as break plus the slot index plus one, so slots 0 and
                        // 2 give break1 and break3, along with step 2.
                        map.put("break" + (i + 1), photoKeys.get(i));
                    }
                }
                presenter.handleOrderAction(type, map);
                break;

            case 3:

                // Same rule as type 4; since D() requires both slots, this waits for both interior
                // keys.
                if (readyKeys.size() <= 0 || readyKeys.size() != copyPhotoKeys.size()
                        || !copyPhotoKeys.containsAll(readyKeys)) {
                    break;
                }

                map.put("order_id", orderId);
                for (int i = 0; i < photoKeys.size(); i++) {
                    if (!TextUtils.isEmpty(photoKeys.get(i))) {
                        map.put("img" + (i + 1), photoKeys.get(i));
                    }
                }
                presenter.handleOrderAction(type, map);
                break;

            // Unknown types send the keys known so far, each time a key is reported.
            default:
                map.put("order_id", orderId);
                for (int i = 0; i < photoKeys.size(); i++) {
                    if (!TextUtils.isEmpty(photoKeys.get(i))) {
                        map.put("img" + (i + 1), photoKeys.get(i));
                    }
                }
                presenter.handleOrderAction(type, map);
                break;
        }
    }

    @Override
    public void onUploadFailed(int code) {
    }

    /**
     * 重拍后 清空缓存中 屏幕拍照的bitmap 和 file 改变背景后重绘
     */
    private void H() {
        // For the retake slot this clears the file, path, key and bitmap and restores its
        // placeholder with the stroke. Every other empty slot loses its stroke, so only the retake
        // slot is marked for the next capture.
        for (int i = 0; i < photoEntities.size(); i++) {
            PhotoListEntity photoListEntity = photoEntities.get(i);
            boolean photoShow = photoListEntity.getPhotoShow();
            FilletImageView filletImageView = photoListEntity.getFilletImageView();
            if (i == currentIndex && photoShow) {
                File photoFile = photoListEntity.getPhotoFile();
                // Path and key are cleared only when the file is still on disk; the entity itself
                // is reset either way.
                if (photoFile.exists()) {
                    photoFile.delete();
                    photoPaths.set(currentIndex, "");
                    readyKeys.remove(photoKeys.get(currentIndex));
                    photoKeys.set(currentIndex, "");
                }
                // Updates the commit button, or the spinner for types 1 and 2, after the path
                // change.
                J();

                filletImageView.setDrawStroke(true);
                filletImageView.setImageBitmap(null);
                filletImageView.setBackgroundResource(photoListEntity.getBackgroundResource());

                photoListEntity.setBitmap(null);
                photoListEntity.setPhotoFile(null);
                photoListEntity.setIsPhotoShow(false);
                photoEntities.set(i, photoListEntity);
            } else if (i != currentIndex && !photoShow) {
                filletImageView.setDrawStroke(false);
                filletImageView.setImageBitmap(null);
                filletImageView.setBackgroundResource(photoListEntity.getBackgroundResource());

                photoListEntity.setBitmap(null);
                photoListEntity.setPhotoFile(null);
                photoListEntity.setIsPhotoShow(false);
                photoEntities.set(i, photoListEntity);
            }
        }
    }

    /**
     * 根据 type 以及拍照的张数来选择提交按钮是否变色
     */
    private boolean J() {
        // Returns true for types 3 and 4 to tell uploadPhoto to hold uploads until commit, and
        // false otherwise so it uploads right away.
        int emptyCount = 0;
        for (String path : photoPaths) {
            if (TextUtils.isEmpty(path)) {
                emptyCount++;
            }
        }
        switch (type) {
            case 3:
                // Type 3 uses shape_skip_submits_photos only when both slots are filled, and
                // shape_submits_photos otherwise.
                if (emptyCount == 0) {
                    tvCommitPhotos.setBackgroundResource(R.drawable.shape_skip_submits_photos);
                } else {
                    tvCommitPhotos.setBackgroundResource(R.drawable.shape_submits_photos);
                }
                return true;
            case 4:
                // Type 4 is the reverse: shape_submits_photos while no slot is filled, and
                // shape_skip_submits_photos once any slot is.
                if (emptyCount == photoPaths.size()) {
                    tvCommitPhotos.setBackgroundResource(R.drawable.shape_submits_photos);
                } else {
                    tvCommitPhotos.setBackgroundResource(R.drawable.shape_skip_submits_photos);
                }
                return true;
            case 1:
            case 2:
                // When the last required slot fills, the spinner is shown while its upload and the
                // key submission run.
                if (emptyCount == 0) {
                    showLoadingViewMes("照片上传中");
                }
                return false;
        }
        return false;
    }

    private Bitmap decodeScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Log.e("path=====", path);
        // This first pass reads only the dimensions, without allocating the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For example, 4000 by 3000 gives min(2, 3) = 2, so the image decodes at half size; an
        // image smaller than 1480 by 960 gives 0, which is raised to 1.
        int scale = Math.max(1, Math.min(
                options.outWidth / 1480,
                options.outHeight / 960));
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void uploadPhoto(File file) {
        // Records the path and key for the current slot before J() counts the paths, so the new
        // photo is included in the count.
        String path = file.getAbsolutePath();
        photoPaths.set(currentIndex, path);
        photoKeys.set(currentIndex, folder + "/" + file.getName());
        boolean b = J();
        if (b) {
            return;
        }

        // Types 1 and 2, and unknown types, upload each photo as soon as it is taken.
        OssUploader.getInstance(this).init(NetUrlConfig.getUrlBase() + "sts").uploadFile(folder, photoPaths.get(currentIndex));
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        // Logs the pixel buffer size as row bytes times height.
        Log.e("bitmap====before==", bitmap.getRowBytes() * bitmap.getHeight() + "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes the bitmap as JPEG at quality 50 into memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Log.e("bitmap====after==", bm.getRowBytes() * bm.getHeight() + "");
        return bm;
    }

    @Override
    public void onOrderStatusInvalid() {
        // On confirmation this resets the app to the home screen with no active order: socket
        // stopped, home state BOOKING and GO, other screens closed, order cleared and order number
        // set to 0.
        showB2Dialog(
                "提示",
                "抱歉，该订单已结束，无法上传照片",
                "我知道了",
                null,
                (dialog, which) -> {
                    SocketService.stop(CarFeedbackPicFrontActivity.this);
                    homeUIManager.setOrderStatus(OrderStatus.BOOKING);
                    homeUIManager.setOrderAction(OrderAction.GO);
                    MyApplication.getInstance().finishAllExcept(MainActivity.class);
                    orderRepository.setOrder((OrderEntity) null);
                    orderRepository.setOrderNo("0");
                },
                null
        );
    }

    @Override
    public void onSocketOrderCancelled() {
        // Only type 1 resets the home state before closing.
        if (type == 1) {
            homeUIManager.setOrderStatus(OrderStatus.BOOKING);
            homeUIManager.setOrderAction(OrderAction.GO);
        }
        finish();
    }

    @Override
    public void onSocketOrderFinished() {
        if (type == 1) {
            homeUIManager.setOrderStatus(OrderStatus.BOOKING);
            homeUIManager.setOrderAction(OrderAction.GO);
        }
        finish();
    }

    @Override
    public void onCommitPhotosSuccess() {
        // Opens the return-confirm screen with order_id and ordertype extras and closes this one.
        Intent carReturnConfirm = new Intent(CarFeedbackPicFrontActivity.this, CarReturnConfirmActivity.class);
        carReturnConfirm.putExtra("order_id", orderId);
        carReturnConfirm.putExtra("ordertype", orderType);
        startActivity(carReturnConfirm);
        finish();
    }
}
