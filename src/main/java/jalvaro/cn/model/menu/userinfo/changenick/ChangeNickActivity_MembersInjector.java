/*
 * Sets the presenter and user repository fields on a ChangeNickActivity. injectMembers reads both
 * providers on every call, so each injection gets whatever they return then; for the presenter
 * that is a newly built object. The static inject helpers each set one field, for callers that
 * need only that field.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import app.user.UserRepository;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNickActivity_MembersInjector implements MembersInjector<ChangeNickActivity> {
    private final Provider<ChangeNickPresenter> presenterProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public ChangeNickActivity_MembersInjector(
            Provider<ChangeNickPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(ChangeNickActivity instance) {
        // A null activity fails with a NullPointerException before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is assigned before the repository; if building it throws, the repository
        // field stays unset.
        instance.presenter = presenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    public static MembersInjector<ChangeNickActivity> create(
            Provider<ChangeNickPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new ChangeNickActivity_MembersInjector(presenterProvider, userRepositoryProvider);
    }

    public static void injectPresenter(
            ChangeNickActivity instance, Provider<ChangeNickPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectUserRepository(
            ChangeNickActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
