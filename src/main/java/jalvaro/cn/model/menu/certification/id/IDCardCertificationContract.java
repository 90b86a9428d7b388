package jalvaro.cn.model.menu.certification.id;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.date.entity.UserIdCarInfoEntity;

import okhttp3.MultipartBody;

/**
 * Contract between the ID card (real-name) page and its presenter.
 */
public interface IDCardCertificationContract {

  interface View2 extends PageView {

    void showUserInfo(UserEntity entity);

    /** 实名信息，含审核未通过的原因 */
    void showIdCardInfo(UserIdCarInfoEntity entity);

    /**
     * Can receive null: the presenter passes null when refreshing the user after the upload fails.
     */
    void onCertificationSubmitted(UserEntity entity);
  }

  interface Presenter extends Subscribable {

    /** 加载实名信息 */
    void verifyRealName();

    /** 提交身份证正反面、证件号与姓名 */
    void submitIdCard(MultipartBody.Part front, MultipartBody.Part back, String idCard, String realName);
  }
}
