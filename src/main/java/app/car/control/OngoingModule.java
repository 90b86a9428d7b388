/*
 * Holds the screen's ContractView and Context, both fixed at construction, and offers them as
 * Dagger providers read by ContextFactory and ViewFactory.
 */
package app.car.control;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class OngoingModule {

  private final OngoingContract.ContractView view;
  private final Context context;
  /**
   * Neither argument is checked here; a null fails only later, when a factory's get() rejects it.
   */
  public OngoingModule(OngoingContract.ContractView view, Context context) {
    this.view = view;
    this.context = context;
  }


  @Provides
  public Context provideContext(){
    return context;
  }

  @Provides
  public OngoingContract.ContractView provideView(){
    return view;
  }

}
