/*
 * Declares the splash view's callbacks showAd and onSkipReady and the presenter's loadLaunchAd;
 * LaunchActivity implements the view.
 */
package jalvaro.cn.model.launch;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.LaunchAdEntity;

public interface LaunchContract {

    interface LaunchView extends PageView {
        void showAd(LaunchAdEntity mLaunchAd);

        void onSkipReady();
    }

    interface Presenter extends Subscribable {
        void loadLaunchAd();
    }

}
