/*
 * Supplies the screen's view and context to Dagger; the activity passes itself as both, and each
 * provider returns the stored reference.
 */
package jalvaro.cn.model.menu.userinfo.changephone;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeMobileModule {
  private ChangeMobileContract.View2 view;
  private Context context;

  public ChangeMobileModule(ChangeMobileContract.View2 view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Provides
  public ChangeMobileContract.View2 provideView() {
    return view;
  }

  @Provides
  public Context provideContext() {
    return context;
  }
}
