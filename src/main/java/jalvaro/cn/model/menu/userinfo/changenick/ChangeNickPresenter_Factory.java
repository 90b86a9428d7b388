/*
 * Creates a new ChangeNickPresenter on every get call. It reads the view and user repository
 * providers for the constructor, then passes the result through the members injector, which sets
 * the base presenter fields and returns the same object. Nothing is cached, so two calls produce
 * two presenters.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import app.user.UserRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeNickPresenter_Factory implements Factory<ChangeNickPresenter> {
    private final MembersInjector<ChangeNickPresenter> membersInjector;

    private final Provider<ChangeNickContract.View2> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public ChangeNickPresenter_Factory(MembersInjector<ChangeNickPresenter> membersInjector,
            Provider<ChangeNickContract.View2> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ChangeNickPresenter get() {
        // Because member injection follows construction, the inherited fields it sets are still
        // unset while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector, new ChangeNickPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<ChangeNickPresenter> create(
            MembersInjector<ChangeNickPresenter> membersInjector,
            Provider<ChangeNickContract.View2> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new ChangeNickPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
