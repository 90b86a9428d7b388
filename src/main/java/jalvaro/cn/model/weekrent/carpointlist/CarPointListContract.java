/*
 * MVP contract for the point list screen. The presenter loads pick-up or return points for a date,
 * or checks space at a chosen point. The view receives the lists and the space check result.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.date.entity.TruckSpaceNumberEntity;

import java.util.List;

public interface  CarPointListContract {


  interface Presenter extends Subscribable {


    /**
     * 网点列表页，提交网点
     * @param pointIdText 网点id字符串
     * @param pointId     网点id
     * @param type 1=取车 2=还车
     * @param getDate  选择的日期
     */
    void submitPoint( String pointIdText, int type, String getDate, String pointName, int pointId);


    /**
     * Only the date is passed in; the presenter supplies the city code for the request.
     */
    void loadTakePoints(String selectedDate);

    void loadReturnPoints(String selectedDate);

  }

  interface View extends PageView {
    void showReturnPoints(List<GetPointEntity> records);
    //网点查询之后的操作（仅限网点列表处）
    void onSpaceChecked(TruckSpaceNumberEntity numberEntity, String pointName, int pointId);

    void showTakePoints(List<GetPointEntity> records);
  }
}
