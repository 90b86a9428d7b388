/*
 * Builds a BindMobilePresenter on each get call. It reads the view, user repository and location
 * service from their providers and passes them to the constructor. It then hands the new object to
 * the members injector, which fills the fields the constructor does not take. Nothing is cached,
 * so every call yields a separate presenter. The static create method wires the factory with its
 * four providers.
 */
package jalvaro.cn.model.menu.userinfo.bindphone;

import app.user.UserRepository;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import jalvaro.cn.model.menu.userinfo.changephone.ChangeMobileContract;
import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindMobilePresenter> {
    private final MembersInjector<BindMobilePresenter> membersInjector;

    private final Provider<ChangeMobileContract.View2> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<LocationServiceImpl> locationServiceImplProvider;

    public BindPhonePresenter_Factory(MembersInjector<BindMobilePresenter> membersInjector,
            Provider<ChangeMobileContract.View2> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocationServiceImpl> locationServiceImplProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.locationServiceImplProvider = locationServiceImplProvider;
    }

    @Override
    public BindMobilePresenter get() {
        // Member injection runs only after the constructor returns, so any field it sets is still
        // unset while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new BindMobilePresenter(
                        viewProvider.get(), userRepositoryProvider.get(), locationServiceImplProvider.get()));
    }

    public static Factory<BindMobilePresenter> create(
            MembersInjector<BindMobilePresenter> membersInjector,
            Provider<ChangeMobileContract.View2> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<LocationServiceImpl> locationServiceImplProvider) {
        return new BindPhonePresenter_Factory(
                membersInjector, viewProvider, userRepositoryProvider, locationServiceImplProvider);
    }
}
