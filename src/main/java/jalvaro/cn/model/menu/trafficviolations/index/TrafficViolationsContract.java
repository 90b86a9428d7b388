/*
 * Pairs the presenter's requests, one for a single violation by id and one for a list by status
 * value, with the view callbacks that receive a detail entity or a list entity.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;

public interface TrafficViolationsContract {


    interface Presenter extends Subscribable {
        void loadDetail(int violateId);
        void loadList(int status);

    }

    interface View2 extends PageView {
        void showViolationList(ViolationListEntity violationListEntity);
        void showViolateDetail(ViolateDetailEntity violateDetailEntity);
        void showLoading(boolean trueOrFalse);
        void hideLoading();

    }
}
