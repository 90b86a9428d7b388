/*
 * Declares the component that injects the reservation order detail activity, drawing on objects
 * exposed by AppComponent and on ReservOrderDetailModule.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = ReservOrderDetailModule.class)
public interface ReservOrderDetailComponent {
    void inject(ReservOrderDetailActivity mActivity);
}
