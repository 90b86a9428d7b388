/*
 * Wraps OngoingModule.provideContext as a Dagger Factory, so the component can pass the module's
 * Context to the presenter and throws if the module returns null.
 */
package app.car.control;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ContextFactory implements Factory<Context> {
  private final OngoingModule module;

  public ContextFactory(OngoingModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each get() asks the module again, and nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(OngoingModule module) {
    return new ContextFactory(module);
  }
}
