package jalvaro.cn.model.menu.userinfo.userinfodetail;

import android.content.Context;

import c.f_2;
import c.h_2;

/**
 * Hands the activity, passed as both view and context, to the component unchanged.
 */
@f_2
public class UserInfoModule {

    private UserInfoContract.UserInfoContractView view;
    private Context context;

    public UserInfoModule(UserInfoContract.UserInfoContractView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @h_2
    public Context provideContext() {
        return context;
    }

    @h_2
    public UserInfoContract.UserInfoContractView provideView() {
        return view;
    }
}
