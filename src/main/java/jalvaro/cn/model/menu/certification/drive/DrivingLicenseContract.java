/*
 * Defines the contract between the driving-licence screen and its presenter. The view shows user
 * and vehicle-licence data, and the presenter uploads both licence images with a code and loads
 * the stored licence info.
 */
package jalvaro.cn.model.menu.certification.drive;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.UserDrivingCarInfoEntity;
import jalvaro.cn.date.entity.UserEntity;

import okhttp3.MultipartBody;

public interface DrivingLicenseContract {

  interface View extends PageView {

    void showUserEntity(UserEntity entity);

    void showDrivingCarInfo(UserDrivingCarInfoEntity entity);

    void showUserInfo(UserEntity entity);
  }

  interface Presenter extends Subscribable{

    /** 提交行驶证 */
    void uploadDrivingLicense(MultipartBody.Part front, MultipartBody.Part back, String code);

    /** 加载行驶证信息 */
    void loadDrivingCarInfo();
  }
}
