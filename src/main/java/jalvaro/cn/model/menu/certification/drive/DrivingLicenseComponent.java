/*
 * Dagger component in AppScope that fills a DrivingLicenseActivity, using DrivingLicenseModule
 * together with bindings exposed by AppComponent.
 */
package jalvaro.cn.model.menu.certification.drive;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * <p>行驶证录入
 */

@AppScope
@Component(modules = DrivingLicenseModule.class, dependencies = AppComponent.class)
public interface DrivingLicenseComponent {

  void injectMembers(DrivingLicenseActivity activity);
}
