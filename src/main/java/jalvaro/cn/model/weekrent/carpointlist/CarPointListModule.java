/*
 * Dagger module that holds the view and context given at construction and provides them back
 * unchanged. CarPointListActivity passes itself for both.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class CarPointListModule {
  private final CarPointListContract.View view;
  private final Context context;

  public  CarPointListModule(CarPointListContract.View view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Provides
  public CarPointListContract.View provideView() {
    return view;
  }

  @Provides
  public Context provideContext() {
    return context;
  }
}
