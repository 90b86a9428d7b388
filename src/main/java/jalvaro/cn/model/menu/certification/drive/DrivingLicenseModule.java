/*
 * Holds the view and the Context given at construction and hands them to the component through two
 * @Provides methods, returning the same instances on every call.
 */
package jalvaro.cn.model.menu.certification.drive;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class DrivingLicenseModule {

  private DrivingLicenseContract.View view;
  private final Context context;

  public DrivingLicenseModule(DrivingLicenseContract.View view, Context context) {
    this.view = view;
    this.context = context;
  }

  @Provides
  public DrivingLicenseContract.View provideView() {
    return view;
  }

  @Provides
  public Context provideContext() {
    return context;
  }
}
