/*
 * Dagger component that takes its services from AppComponent and UpOrderPicModule and injects
 * CarFeedbackPicFrontActivity.
 */
package jalvaro.cn.model.uporderpic;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = UpOrderPicModule.class)
public interface CarFeedbackPicComponent {
  void inject(CarFeedbackPicFrontActivity activity);
}
