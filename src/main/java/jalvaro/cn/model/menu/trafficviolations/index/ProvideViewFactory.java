/*
 * Supplies the View2 held by TrafficViolationsModule; it asks the module on every get and throws
 * NullPointerException if the module returns null. The component passes this view to the
 * presenter's constructor.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<TrafficViolationsContract.View2> {
  private final TrafficViolationsModule module;

  public ProvideViewFactory(TrafficViolationsModule module) {
    this.module = module;
  }

  @Override
  public TrafficViolationsContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrafficViolationsContract.View2> create(TrafficViolationsModule module) {
    return new ProvideViewFactory(module);
  }
}
