/*
 * Shows a web page in a WebView under a header bar and exposes a weekrent JavaScript bridge, so
 * the page can start a rental, show a message or go home. start() and startWithTitle() refuse to
 * open without a network, and the URL comes from the intent or else from the H5Type. When the page
 * asks to rent, the activity fetches the user and runs a chain of checks: certification, unpaid
 * order, traffic violation, existing reservation and car count. It shows the first dialog that
 * applies or opens the order screen. The requesting flag and the stored Subscription keep one
 * fetch in flight and are reset on pause.
 */
package jalvaro.cn.model.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.user.UserRepository;

import app.log.util.Logger;

import rx.Subscription;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseWebView;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.home.MainActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.model.menu.certification.drive.DrivingLicenseActivity;
import jalvaro.cn.model.menu.certification.id.IDCardCertificationActivity;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.weekrent.ordercar.OrderCarActivity;
import jalvaro.cn.model.weekrent.resverorderdetail.ReservOrderDetailActivity;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.PhoneUtil;
import jalvaro.cn.utils.RxUtil;
import jalvaro.cn.utils.ToastUtil;
import jalvaro.cn.view.HeadView;
import jalvaro.cn.view.text.SpannableWrap;

import javax.inject.Inject;

public class H5Activity extends BaseWebView {
  private static final String EXTRA_TYPE = "H5_TYPE";
  private static final String EXTRA_URL = "URL";
  private static final String EXTRA_TITLE = "TITLE";

  @Inject UserRepository userManager;

  @BindView(R.id.head_view)
  HeadView headView;
  /**
   * Subscription for the user fetch started by onWeekRentClicked; onPause cancels it.
   */
  private Subscription disposable;
  /**
   * http防止用户多次点击
   */
  private boolean requesting = false;

  /**
   * Shows a network-error toast and opens nothing when no network is available.
   */
  public static void start(Context context, H5Type type, String url) {
    if (!NetUtil.isNetworkAvailable(context)) {
      ToastUtil.getInstance().toast(R.string.network_error);
      return;
    }
    Intent intent = new Intent(context, H5Activity.class);
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_URL, url);
    context.startActivity(intent);
  }

  /**
   * Same as start() but also passes a title, which onCreate shows instead of the type's name.
   */
  public static void startWithTitle(Context context, H5Type type, String url,String title) {
    if (!NetUtil.isNetworkAvailable(context)) {
      ToastUtil.getInstance().toast(R.string.network_error);
      return;
    }
    Intent intent = new Intent(context, H5Activity.class);
    intent.putExtra(EXTRA_TYPE, type);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_TITLE,title);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getAppComponent().inject(this);
    setContentView(R.layout.activity_h5);
    ButterKnife.bind(this);
    // The type is read whenever the title or URL extra is empty, since both fallbacks use it.
    H5Type type = (H5Type) getIntent().getSerializableExtra(EXTRA_TYPE);
    String title = getIntent().getStringExtra(EXTRA_TITLE);

    headView.setRightImageVisibility(false);
    headView.setLeftImg(R.drawable.ic_head_back);
    if (!TextUtils.isEmpty(title)) {
      // Titles longer than 16 characters are cut. Example: a 20-character title shows its first 16
      // characters followed by "...".
      if (title.length()>16){
        headView.setTitle(title.substring(0, 16) + "..."); //设置内容
      }else {
        headView.setTitle(title); //设置内容
      }
    }else {
      headView.setTitle(type.toString()); //设置内容
    }
    // The back arrow walks back through page history first. Only when no history is left does it
    // make sure MainActivity exists and close this screen, the same as onBackPressed.
    headView.setLeftBackClicked(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          backToMain();
          finish();
        }
      }
    });
    // A missing or empty URL extra falls back to the H5Type's own URL.
    this.url =
        TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_URL)) ? type.getUrl()
            : getIntent().getStringExtra(EXTRA_URL);

    initWebView();
    loadWebData();
    //注册一个js调用的不能混淆的添加set get方法,方法名必须和JS一样或者加注解,其次添加JavascriptInterface注解，4.2以上系统需要
    webView.addJavascriptInterface(H5Activity.this, "weekrent");
  }

  @Override protected void onPause() {
    super.onPause();
    // Once the fetch is cancelled neither callback runs to clear requesting, so it is reset here
    // to let the next tap through.
    if (disposable != null && !disposable.isUnsubscribed()) {
      disposable.unsubscribe();
      requesting = false;
    }
  }

  /**
   * Opens the order screen only when the page reports at least one car.
   */
  private void openOrderCar(int car_number) {
    if (car_number > 0) {
      //判断车辆数量
      startActivity(new Intent(H5Activity.this, OrderCarActivity.class));
    } else {
      toast("没有车辆");
    }
  }

  /**
   * The first button opens the violations screen and adds the out_time extra only when outTime is
   * 1. The second button calls the help phone number.
   */
  private void showViolationDialog(int outTime) {
    showSpannableDialogGravityLeft("有未处理违章", "查看详情", "联系客服", SpannableWrap.setText(
        "您有未处理的违章用车订单,处理后可恢复用车").size(12,true)
        .append("\n注：违章超过处理期限会产生滞纳金，\n请您在限期内尽快处理。")
        .textColor(getResources().getColor(R.color.text_ok)).size(12,true)

        .getmSpannableStringList(), (dialog, which) -> {
            Intent intent = new Intent(H5Activity.this, TrafficViolationsActivity.class);
            if (outTime==1)
              intent.putExtra("out_time",1);
            startActivity(intent);
          }, (dialog, which) -> PhoneUtil.skip(H5Activity.this, getString(R.string.menu_help_phone)));
  }
  private void backToMain() {
    // Starts MainActivity only when it is not already in the activity stack, so closing this
    // screen does not leave the user without a home screen.
    if (!MyApplication.getInstance().isInStack(MainActivity.class)) MainActivity.start(this);
  }

  /**
   * Called from the page through the weekrent bridge.
   */
  @JavascriptInterface public void backToHomePage() {
    backToMain();
    finish();
  }

  @Override public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      backToMain();
      finish();
    }
  }
  //==========================js交互=========================
  /** 开启订单*/
  @JavascriptInterface public void onWeekRentClicked(int car_number) {
    // Ignores repeat taps while a fetch runs; the success, error and not-logged-in paths and
    // onPause all clear the flag.
    if (requesting) return;
    requesting = true;
    if (userManager.isLoggedIn()) {
      // Saves the fetched user, then goes on to the order checks if the user is certified, or
      // shows what certification is missing.
      disposable = userManager.getUser().compose(RxUtil.applySchedulers()).subscribe(aBoolean -> {
            requesting = false;
            userManager.saveUser(aBoolean);
            if (isCertificated(aBoolean.getVerf())) {
              // 未处理订单
              handleOrderState(aBoolean, car_number);
            } else {
              //未认证
              checkCertification(aBoolean.getVerf());
            }
          }, aBoolean -> {
            requesting = false;
            // Code 100001 shows a login-expired toast and clears the login. Code 201002 offers to
            // call support about a frozen account. Other request errors show their message, and
            // errors that are not RequestError are only logged.
            if (aBoolean instanceof RequestError){
              if (((RequestError) aBoolean).getCode() == 100001) {
                this.toast("账户登录失效，请重新登录");
                userManager.clearLogin();
              }else if (((RequestError) aBoolean).getCode() == 201002) {
                this.showB2Dialog( "提示", "账号已被冻结，请联系客服解决，客服电话:" +         getResources().getString(R.string.menu_help_phone), "联系客服", "取消",
                    (dialog, which) -> PhoneUtil.skip(H5Activity.this, getString(R.string.menu_help_phone)),
                    (dialog, which) -> {});
              } else {
                this.toast(((RequestError) aBoolean).getMessage());
              }
            }else {
              Logger.d("homegetUserInfo error:" + aBoolean.getMessage());
            }
          });
    } else {
      requesting = false;
      LoginActivity.start(H5Activity.this);
    }

  }

  /**
   * Lets the page show any text as a toast.
   */
  @JavascriptInterface
  public void onrawErroCode(String message) {
    toast(message);
  }

  /**
   * Single-button notice; the empty second label and null listeners leave only the confirm button.
   */
  public void showCertificationReviewDialog() {
    showB2Dialog("认证审核中", "您的认证信息在审核中,审核通过后可用车,您可前往个人中心-认证信息查看认证审核进度", "我知道了", "",
              null, null);
  }

  /**
   * Certified means both the name and driver statuses equal 2, and at least one of deposit, credit
   * or capital equals 1. The three string fields are parsed as ints, so a non-numeric value throws
   * NumberFormatException.
   */
  private boolean isCertificated(UserEntity.CertificatBean certification) {
    int is_really_name = Integer.parseInt(certification.getIs_really_name());
    int is_really_driver = Integer.parseInt(certification.getIs_really_driver());
    int is_deposit = Integer.parseInt(certification.getIs_pldege());// 是否押金
    return is_really_name == 2 && is_really_driver == 2 && (is_deposit == 1 ||
        certification.getIs_credit() == 1 || certification.getIs_capital() == 1);
  }

  /**
   * With an order whose id is 0, violations are checked and then reservations. With a nonzero id,
   * only statuses -1, -2, -3, -4 and 20 with pay status 0 show the unpaid dialog, and any other
   * state does nothing. With no order record, the flow goes straight to the reservation check.
   */
  private void handleOrderState(UserEntity data, int car_number) {
    UserEntity.MeOrderBean myOrder = data.getOrder();
    UserEntity.WeeklyBean reservOrder = data.getWeekly();
    if (myOrder != null) {
      if (myOrder.getOrder_id() == 0) {
        // 没有未处理用车订单

        // 查看是否有未处理违章
        handleViolation(data.getViolate(), car_number, reservOrder.getOrder_id());
      } else {
        switch (myOrder.getOrder_status()) {
          case -1:
            if (myOrder.getPay_status() == 0) {
              showUnpaidOrderDialog(myOrder.getOrder_id(), data, car_number);
            }
            break;
          case -2:
            if (myOrder.getPay_status() == 0) {
              showUnpaidOrderDialog(myOrder.getOrder_id(), data, car_number);
            }
            break;
          case -3:
            if (myOrder.getPay_status() == 0) {
              showUnpaidOrderDialog(myOrder.getOrder_id(), data, car_number);
            }
            break;
          case -4:
            if (myOrder.getPay_status() == 0) {
              showUnpaidOrderDialog(myOrder.getOrder_id(), data, car_number);
            }
            break;
          case 20:
            if (myOrder.getPay_status() == 0) {
              showUnpaidOrderDialog(myOrder.getOrder_id(), data, car_number);
            }
            break;
        }
      }
    } else {
      // 判断预定订单
      handleReservation(reservOrder.getOrder_id(), car_number);
    }
  }

  private void showUnpaidOrderDialog(int orderId, UserEntity data, int car_number) {
    showB2Dialog("有未支付订单", "您有未支付订单，支付后可恢复使用", "支付", "取消", (dialog, which) -> {
      // Order type 1 opens the order detail screen and type 2 the reservation detail screen; any
      // other type does nothing.
      if (data.getOrder().getOrder_type() == 1) {
        // 用车订单
        OrderDetailActivity.start(H5Activity.this, orderId);
      } else if (data.getOrder().getOrder_type() == 2) {
        // 预约订单
        ReservOrderDetailActivity.start(H5Activity.this, data.getOrder().getOrder_id());
      }
    }, (dialog, which) -> {});
  }

  /**
   * A violation record with a nonzero has value stops the flow at the violation dialog; otherwise
   * the reservation check decides.
   */
  private void handleViolation(UserEntity.ViolateBean data, int car_number, int order_id) {
    if (data != null &&
        data.getHas() != 0) {
      showViolationDialog(data.getOut_time());
    } else {
      handleReservation(order_id, car_number);
    }
  }

  private void handleReservation(int order_id, int car_number) {
    // A reservation id of 0 means there is no reservation, so renting can go ahead.
    if (order_id == 0) {
      openOrderCar(car_number);
    } else {
      toast("你已预定车辆，请前往“个人中心-订单消息-已预订“中进行查看");
    }
  }

  /**
   * Only the three listed combinations, each with deposit 1, count as under review. Example: name
   * 1, driver 2, deposit 1 shows the review dialog, while name 2, driver 2, deposit 0 falls
   * through to the certification dialog.
   */
  public void checkCertification(UserEntity.CertificatBean certification) {
    int is_really_name = Integer.parseInt(certification.getIs_really_name());
    int is_really_driver = Integer.parseInt(certification.getIs_really_driver());
    int is_deposit = Integer.parseInt(certification.getIs_pldege());// 是否押金
    if (is_really_name ==1 && is_really_driver ==1 &&
        is_deposit== 1) {
      showCertificationReviewDialog();
    } else if (is_really_name ==1 && is_really_driver ==2 &&
        is_deposit== 1) {
      showCertificationReviewDialog();
    } else if (is_really_name ==2 && is_really_driver ==1 &&
        is_deposit== 1) {
      showCertificationReviewDialog();
    } else {
      // Each button opens its own certification step. The deposit button opens PayActivity with
      // backTo 1 and fromType 1.
      showCertificationDialog(certification,id-> {
        switch (id) {
          case R.id.btn_certification_idcard:
            startActivity(new Intent(H5Activity.this, IDCardCertificationActivity.class));
            break;
          case R.id.btn_certification_carcard:
            startActivity(new Intent(H5Activity.this, DrivingLicenseActivity.class));
            break;
          case R.id.btn_certification_deposit:
            Intent intent = new Intent(H5Activity.this, PayActivity.class);
            intent.putExtra("backTo", 1);
            intent.putExtra("fromType", 1);
            startActivity(intent);
            break;
        }
      });
    }
  }

}
