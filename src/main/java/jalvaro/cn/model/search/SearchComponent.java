/*
 * Dagger component that injects SearchActivity, using AppComponent and MapContractModule for the
 * map view.
 */
package jalvaro.cn.model.search;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(dependencies = AppComponent.class, modules = MapContractModule.class)
@AppScope
public interface SearchComponent {
    void inject(SearchActivity presenterActivity);
}
