/*
 * Loads the invitation info and passes the result to the view. loadData subscribes to the user
 * repository's invitation request with RxUtil's schedulers and sends a successful entity to
 * showInvitationInfo. A failure either triggers onForceLogout or goes to the base class's
 * network-error handling with the network_error string. The view and repository come through the
 * constructor, while the BasePresenter fields are set afterwards by a separate injector.
 */
package jalvaro.cn.model.invatation;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class InvitationPresenter extends BasePresenter implements InvitationContract.PresenterContract{
    private final InvitationContract.ViewContract view;
    private final UserRepository userRepository;
    @Inject
    public InvitationPresenter(InvitationContract.ViewContract view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadData() {
        // Each call starts a new request.
        userRepository.getInvitationInfo().compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    view.showInvitationInfo(entity);
                }, e -> {
                    // A RequestError with code 100001 forces a logout. Every other
                    // failure shows the network error.
                    if (e instanceof RequestError) {
                        // 100001: the account was logged in elsewhere
                        if (((RequestError) e).getCode() == 100001) {
                            view.onForceLogout();
                        } else {
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
    }
}
