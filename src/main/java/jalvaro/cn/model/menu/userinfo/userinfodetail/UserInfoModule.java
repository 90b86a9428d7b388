/*
 * Holds the view and the Context that UserInfoActivity.initDagger2 hands in, both being the
 * activity itself, and returns them unchanged from its provide methods; the factories reject a
 * null from either.
 */
package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {

    private UserInfoContract.UserInfoContractView view;
    private Context context;

    public UserInfoModule(UserInfoContract.UserInfoContractView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public UserInfoContract.UserInfoContractView provideView() {
        return view;
    }
}
