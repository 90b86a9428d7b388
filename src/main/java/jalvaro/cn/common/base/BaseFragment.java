/*
 * Fragment base class that uses an injected UserRepository to call clearLogin and open
 * LoginActivity in skipLogin, and that reports whether it is active through isAdded.
 */
package jalvaro.cn.common.base;

import app.user.UserRepository;

import jalvaro.cn.model.login.LoginActivity;

import javax.inject.Inject;

public class BaseFragment extends LibBaseFragment {

    @Inject
    UserRepository userRepository;

    public boolean isActive() {
        return isAdded();
    }

    /**
     * 跳转登陆页面
     */
    public void skipLogin() {
        userRepository.clearLogin();
        LoginActivity.start(getContext());
    }
}
