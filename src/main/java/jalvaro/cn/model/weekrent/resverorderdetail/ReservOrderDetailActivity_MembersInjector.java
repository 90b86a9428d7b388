/*
 * Sets the activity's presenter field from a presenter provider, completing the activity when the
 * component's inject() runs.
 */
package jalvaro.cn.model.weekrent.resverorderdetail;

import javax.inject.Provider;

public final class ReservOrderDetailActivity_MembersInjector
    implements dagger.MembersInjector<ReservOrderDetailActivity> {
  private final Provider<ReservOrderDetailPresenter> presenterProvider;

  public ReservOrderDetailActivity_MembersInjector(
      Provider<ReservOrderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ReservOrderDetailActivity> create(
      Provider<ReservOrderDetailPresenter> presenterProvider) {
    return new ReservOrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReservOrderDetailActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter field from the given provider, calling get() once.
   */
  public static void injectPresenter(
      ReservOrderDetailActivity instance, Provider<ReservOrderDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
