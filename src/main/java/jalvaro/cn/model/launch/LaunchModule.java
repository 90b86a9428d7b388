package jalvaro.cn.model.launch;

import android.content.Context;

import c.f_2;
import c.h_2;

@f_2
public class LaunchModule {

    private final LaunchContract.LaunchView view;

    /**
     * Only the view is stored and later provided; the context is not kept.
     */
    public LaunchModule(LaunchContract.LaunchView view, Context context) {
        this.view = view;
    }

    @h_2
    public LaunchContract.LaunchView provideView() {
        return view;
    }

}
