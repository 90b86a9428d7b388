/*
 * Declares a page-scoped component that depends on AppComponent, uses HomeModule and injects
 * HomeControlFragment.
 */
package jalvaro.cn.model.home.fragment;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.PageScope;

@PageScope
@Component(
  dependencies = AppComponent.class,
  modules = HomeModule.class
)
public interface HomeComponent {
    void inject(HomeControlFragment fragment);
}
