package jalvaro.cn.model.search;

import c.b_2;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

/**
 * Has the same AppComponent dependency as PoiSearchComponent, but binds the map view through
 * MapContractModule.
 */
@b_2(dependencies = AppComponent.class, modules = MapContractModule.class)
@AppScope
public interface SearchComponent {
    void inject(SearchActivity presenterActivity);
}
