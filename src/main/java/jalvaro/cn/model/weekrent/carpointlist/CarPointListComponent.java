/*
 * Dagger component in AppScope that builds on AppComponent and CarPointListModule and offers one
 * injection target, CarPointListActivity.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class, modules = CarPointListModule.class)
public interface CarPointListComponent {
    void inject(CarPointListActivity CarPointListActivity);
}
