/*
 * Declares both sides of the map page. The view receives park data and the chosen dot, and the
 * presenter takes search, locate, reserve and selection requests.
 */
package jalvaro.cn.model.search;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.PointParksEntity;
import jalvaro.cn.date.entity.PointsEntity;

public interface MapContract {
    interface MapContractView extends PageView {

        void showParks(PointParksEntity pointParksEntity);

        void showSelectedDot(boolean showBubble, PointsEntity.DotsBean dot, int from_to_state);

    }

    interface MapContractPresenter extends Subscribable {

        void searchPoints(String code);

        void centerOnLocation();

        void reserveSelectedDot();

        void setSelection(PointsEntity.DotsBean fromDot, PointsEntity.DotsBean toDot, int mode, int carId);
    }

}
