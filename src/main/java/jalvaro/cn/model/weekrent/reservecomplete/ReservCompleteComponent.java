/*
 * Dagger component for the reservation-complete screen. It depends on AppComponent, uses
 * ReservCompleteModule and fills the activity's injected fields.
 */
package jalvaro.cn.model.weekrent.reservecomplete;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(
    dependencies = AppComponent.class,
    modules = ReservCompleteModule.class)
public interface ReservCompleteComponent {

  void inject(ReservCompleteActivity reservCompleteActivity);
}
