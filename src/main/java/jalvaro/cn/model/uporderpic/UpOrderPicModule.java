/*
 * Holds the view and Context given at construction and exposes each through a @Provides method, so
 * the factories and the presenter receive these same two objects.
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class UpOrderPicModule {
  private final UpOrderPicContract.View2 view;
  private final Context context;

  public UpOrderPicModule(UpOrderPicContract.View2 view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Provides
  public UpOrderPicContract.View2 getView() {
    return view;
  }

  @Provides
  public Context getContext() {
    return context;
  }
}
