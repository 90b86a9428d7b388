/*
 * Builds TrafficViolationPresenter instances for Dagger. Each get call pulls a view, a repository
 * and a context from the providers, calls the constructor, then runs the members injector to fill
 * the fields the presenter inherits from BasePresenter. The static create method only stores the
 * four providers, and nothing is resolved until get is called.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.content.Context;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.user.UserRepository;

import javax.inject.Provider;

public final class TrafficViolationPresenter_Factory implements Factory<TrafficViolationPresenter> {
    private final MembersInjector<TrafficViolationPresenter> membersInjector;

    private final Provider<TrafficViolationsContract.View2> viewProvider;

    private final Provider<UserRepository> repositoryProvider;

    private final Provider<Context> contextProvider;

    public TrafficViolationPresenter_Factory(
            MembersInjector<TrafficViolationPresenter> membersInjector,
            Provider<TrafficViolationsContract.View2> viewProvider,
            Provider<UserRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public TrafficViolationPresenter get() {
        // Constructor injection runs first and member injection second, so the constructor cannot
        // rely on the inherited BasePresenter fields. injectMembers returns the same instance it
        // was given.
        return MembersInjectors.injectMembers(
                membersInjector,
                new TrafficViolationPresenter(
                        viewProvider.get(), repositoryProvider.get(), contextProvider.get()));
    }

    public static Factory<TrafficViolationPresenter> create(
            MembersInjector<TrafficViolationPresenter> membersInjector,
            Provider<TrafficViolationsContract.View2> viewProvider,
            Provider<UserRepository> repositoryProvider,
            Provider<Context> contextProvider) {
        return new TrafficViolationPresenter_Factory(
                membersInjector, viewProvider, repositoryProvider, contextProvider);
    }
}
