/*
 * Declares the Dagger component for the week-rent and time-rent ongoing-trip activities; it draws
 * on AppComponent and OngoingModule.
 */
package app.car.control;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.model.ongoing.weekrent.WeekRentOnGoingActivity;

@AppScope
@Component(
    dependencies = {AppComponent.class},
    modules = {OngoingModule.class})
public interface OngoingComponent {
  //注入周租行程页面
  void inject(WeekRentOnGoingActivity weekRentActivity);

  //注入时租页面
  void inject(TimeRentOnGoingActivity timeRentActivity);
}
