/*
 * Wraps OngoingModule.provideView as a Dagger Factory for the component and throws if the module
 * returns null.
 */
package app.car.control;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ViewFactory implements Factory<OngoingContract.ContractView> {
  private final OngoingModule module;

  public ViewFactory(OngoingModule module) {
    this.module = module;
  }

  @Override
  public OngoingContract.ContractView get() {
    // Calls the module on each get(), so every caller gets the view the module was built with.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OngoingContract.ContractView> create(OngoingModule module) {
    return new ViewFactory(module);
  }
}
