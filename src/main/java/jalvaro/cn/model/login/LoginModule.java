package jalvaro.cn.model.login;

import android.content.Context;

import c.f_2;
import c.h_2;

/**
 * LoginActivity passes itself as both arguments, so Context and LoginView resolve to the same
 * object.
 */
@f_2
public class LoginModule {
    private final Context context;
    private final LoginContract.LoginView view;

    public LoginModule(Context context, LoginContract.LoginView view) {
        this.context = context;
        this.view = view;
    }

    @h_2
    public Context provideContext() {
        return context;
    }

    @h_2
    public LoginContract.LoginView provideView() {
        return view;
    }
}
