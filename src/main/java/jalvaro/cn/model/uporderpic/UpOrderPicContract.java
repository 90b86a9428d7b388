/*
 * Pairs the photo screen's callbacks (View2) with the operations its presenter offers. The
 * presenter answers each outcome with one View2 method: starting an order, sending photos, or
 * receiving a trip push. Loading and dialog calls come from PageView.
 */
package jalvaro.cn.model.uporderpic;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.date.entity.OrderStartGoEntity;
import jalvaro.cn.common.m.Subscribable;

import java.util.HashMap;

public interface UpOrderPicContract {

   interface View2 extends PageView {
      void onOrderStarted(String orderNo, OrderStartGoEntity entity);

      /**
       * 顶单冲突
       */
      void onOrderConflict();

      /**
       * 其他问题：当前行程状态不对
       */
      void onOrderStatusInvalid();

      void onPhotoUpdated();

      void onCommitPhotosSuccess();

      void onPhotoRemakeSubmitted();

      void onPhotoUploaded();

      void onSocketOrderCancelled();

      void onSocketOrderFinished();
   }

   interface Presenter extends Subscribable {

      void loadOrderStart(String orderNo);

      /**
       * 更新订单相关照片
       */
      void handleOrderAction(int actionType, HashMap<String, String> photos);

   }
}
