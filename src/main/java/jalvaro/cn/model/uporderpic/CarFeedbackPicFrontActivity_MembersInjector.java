/*
 * Fills the three injected fields of CarFeedbackPicFrontActivity (presenter, orderRepository and
 * homeUIManager) from Providers held since construction. injectMembers rejects a null activity and
 * then sets all three in one call. Each static inject method sets a single field from a Provider
 * passed in directly, so no injector instance is needed. Every Provider.get() call happens at
 * injection time, so whether the activity shares instances with other consumers depends on how
 * each Provider is scoped.
 */
package jalvaro.cn.model.uporderpic;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;

import javax.inject.Provider;

public final class CarFeedbackPicFrontActivity_MembersInjector
    implements MembersInjector<CarFeedbackPicFrontActivity> {
  private final Provider<UpOrderPicPresenter> presenterProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies the activity's homeUIManager field. The provider keeps the orderStatusTracker name
   * that the presenter's constructor uses for the same HomeUIManager type.
   */
  private final Provider<HomeUIManager> orderStatusTrackerProvider;

  public CarFeedbackPicFrontActivity_MembersInjector(
      Provider<UpOrderPicPresenter> presenterProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStatusTrackerProvider) {
    this.presenterProvider = presenterProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderStatusTrackerProvider = orderStatusTrackerProvider;
  }

  public static MembersInjector<CarFeedbackPicFrontActivity> create(
      Provider<UpOrderPicPresenter> presenterProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> orderStatusTrackerProvider) {
    return new CarFeedbackPicFrontActivity_MembersInjector(presenterProvider, orderRepositoryProvider, orderStatusTrackerProvider);
  }

  @Override
  public void injectMembers(CarFeedbackPicFrontActivity instance) {
    // Checked first, so a null activity fails with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
    instance.homeUIManager = orderStatusTrackerProvider.get();
  }

  public static void injectPresenter(CarFeedbackPicFrontActivity instance,
      Provider<UpOrderPicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectOrderRepository(CarFeedbackPicFrontActivity instance,
      Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }

  public static void injectOrderStatusTracker(CarFeedbackPicFrontActivity instance,
      Provider<HomeUIManager> orderStatusTrackerProvider) {
    instance.homeUIManager = orderStatusTrackerProvider.get();
  }
}
