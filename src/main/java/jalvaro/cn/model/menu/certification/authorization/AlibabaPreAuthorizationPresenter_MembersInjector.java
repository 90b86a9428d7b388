/*
 * Fills the fields the presenter inherits from BasePresenter: a HomeUIManager, a UserRepository,
 * an OrderRepository and an SP, each taken from its provider at injection time. The component
 * builds it from providers backed by AppComponent, and the presenter factory runs it right after
 * construction.
 */
package jalvaro.cn.model.menu.certification.authorization;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class AlibabaPreAuthorizationPresenter_MembersInjector implements MembersInjector<AlibabaPreAuthorizationPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<SP> mSpProvider;

  public AlibabaPreAuthorizationPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider, Provider<SP> mSpProvider) {
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    this.mSpProvider = mSpProvider;
  }

  @Override
  public void injectMembers(AlibabaPreAuthorizationPresenter instance) {
    // A null instance fails here with a clear message instead of inside one of the base injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is set through BasePresenter's static injectors. The order repository set here is
    // the inherited field, separate from the presenter's own constructor field, though in this
    // component both come from the same provider.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    BasePresenter_MembersInjector.injectMOrderRepository(instance, mOrderRepositoryProvider);
    BasePresenter_MembersInjector.injectMSp(instance, mSpProvider);
  }

  public static MembersInjector<AlibabaPreAuthorizationPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider, Provider<SP> mSpProvider) {
    return new AlibabaPreAuthorizationPresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider, mOrderRepositoryProvider, mSpProvider);
  }
}
