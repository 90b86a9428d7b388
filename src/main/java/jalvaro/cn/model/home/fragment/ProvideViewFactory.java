/*
 * Exposes HomeModule.provideView() as a Factory; each get() asks the module again and throws
 * NullPointerException with the given message if the module holds a null view.
 */
package jalvaro.cn.model.home.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<HomeContract.HomeContractView> {
  private final HomeModule homeModule;

  public ProvideViewFactory(HomeModule homeModule) {
    this.homeModule = homeModule;
  }

  public static Factory<HomeContract.HomeContractView> create(HomeModule homeModule) {
    return new ProvideViewFactory(homeModule);
  }

  @Override
  public HomeContract.HomeContractView get() {
    return Preconditions.checkNotNull(
        homeModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
