/*
 * Declares the page-scoped component that takes shared services from AppComponent and the view
 * from MapModule, and injects both map fragments.
 */
package jalvaro.cn.model.map;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.PageScope;

@PageScope
@Component(
        dependencies = AppComponent.class,
        modules = {MapModule.class}
)
public interface MapComponent {

    void injectMapFragment(MapFragment fragment);

    void injectSearchMapFragment(SearchMapFragment searchFragment);

}
