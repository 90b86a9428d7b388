/*
 * Supplies the login screen's Context and LoginView to the Dagger graph. LoginActivity passes
 * itself as both when it builds its component.
 */
package jalvaro.cn.model.login;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    /**
     * Both fields are stored as given, and each provider call returns the same instance.
     */
    private final Context context;
    private final LoginContract.LoginView view;

    public LoginModule(Context context, LoginContract.LoginView view) {
        this.context = context;
        this.view = view;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    public LoginContract.LoginView provideView() {
        return view;
    }
}
