/*
 * Dagger component that injects PoiSearchActivity, drawing on AppComponent and on
 * SearchContractModule for the search view.
 */
package jalvaro.cn.model.search;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@Component(dependencies = AppComponent.class, modules = SearchContractModule.class)
@AppScope
public interface PoiSearchComponent {
    void inject(PoiSearchActivity presenterActivity);
}
