package jalvaro.cn.model.weekrent.resverorderdetail;

import c.b_2;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * Draws shared services from AppComponent and the screen's view and context from
 * ReservOrderDetailModule.
 */
@AppScope
@b_2(dependencies = AppComponent.class, modules = ReservOrderDetailModule.class)
public interface ReservOrderDetailComponent {
    void inject(ReservOrderDetailActivity mActivity);
}
