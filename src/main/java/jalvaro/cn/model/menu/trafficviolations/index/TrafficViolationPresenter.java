/*
 * Loads a traffic violation list and a single violation detail from UserRepository and pushes each
 * result to the View2, with RxUtil schedulers applied to both requests. The two loads are
 * independent of each other. Failures go through the inherited showNetworkError, except that a
 * RequestError with code 202015 in loadList only ends the loading state and shows no message.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import android.content.Context;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

public class TrafficViolationPresenter extends BasePresenter implements TrafficViolationsContract.Presenter {

    private final UserRepository dataRepository;
    private final TrafficViolationsContract.View2 view;

    private final Context context;

    @Inject
    public TrafficViolationPresenter(TrafficViolationsContract.View2 view, UserRepository dataRepository, Context context) {
        this.dataRepository = dataRepository;
        this.view = view;

        this.context = context;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

    }

    @Override
    public void loadList(int id) {
        // The int id is passed to the repository as a String by concatenation, so 7 becomes "7".
        dataRepository.getViolationList(id + "")
                .compose(RxUtil.<ViolationListEntity>applySchedulers())
                .subscribe(entity -> view.showViolationList(entity), e -> {
                    // Loading is switched off before the error is classified, so every failure
                    // path clears it. Code 202015 also calls hideLoading and skips the error
                    // message.
                    view.showLoading(false);
                    if (e instanceof RequestError) {
                        if (((RequestError) e).getCode() == 202015) {
                            view.hideLoading();
                        } else {
                            showNetworkError(e, R.string.network_error, view);
                        }
                    } else {
                        showNetworkError(e, R.string.network_error, view);
                    }
                });
    }

    @Override
    public void loadDetail(int record_id) {
        dataRepository.getViolateDetail(record_id + "")
                .compose(RxUtil.<ViolateDetailEntity>applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.hideLoadingView())
                .subscribe(entity -> view.showViolateDetail(entity), e -> showNetworkError(e, R.string.network_error, view));
    }
}
