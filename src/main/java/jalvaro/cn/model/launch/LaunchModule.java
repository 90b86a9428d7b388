/*
 * Dagger module that hands the LaunchView given to its constructor to whatever depends on it, such
 * as the presenter factory in LaunchComponentImpl.
 */
package jalvaro.cn.model.launch;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class LaunchModule {

    private final LaunchContract.LaunchView view;

    public LaunchModule(LaunchContract.LaunchView view, Context context) {
        this.view = view;
    }

    @Provides
    public LaunchContract.LaunchView provideView() {
        return view;
    }

}
