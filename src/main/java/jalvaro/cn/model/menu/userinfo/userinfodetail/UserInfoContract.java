/*
 * Pairs the profile presenter with its view: the presenter loads the user, retries on demand and
 * uploads an avatar file, and the view shows the loaded UserEntity and redraws the avatar after an
 * upload.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.UserEntity;

import java.io.File;

public interface UserInfoContract {

    interface UserInfoContractPresenter extends Subscribable {

        void uploadAvatar(File avatarFile);

        void retryLoadUserInfo();

    }

    interface UserInfoContractView extends PageView {

        void loadAvatar();

        void showUserInfo(UserEntity userEntity);

    }
}
