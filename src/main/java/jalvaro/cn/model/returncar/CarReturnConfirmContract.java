/*
 * Pairs the return-confirm screen with its presenter: the view handles close, navigation and
 * warning calls, and the presenter handles returnCar.
 */
package jalvaro.cn.model.returncar;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

public interface CarReturnConfirmContract {
    interface View     extends PageView {

        void showNotAtReturnPointDialog();

        void navigateToOrderDetail();

        void close();

    }

    interface Presenter extends Subscribable {
        void returnCar(String orderId);
    }
}
