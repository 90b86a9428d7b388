/*
 * Fetches the current user for the certification screen. It passes the user to the view and then
 * saves it through the repository. Failures, including an empty result, go to showNetworkError.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import rx.Observable;

public class CertificationPresenter extends BasePresenter implements CertificationContract.Presenter {

	private final UserRepository repository;
	private final CertificationContract.View2 view;
	private final Context context;

	@Inject
	public CertificationPresenter(CertificationContract.View2 view, UserRepository repository, Context context) {
		this.repository = repository;
		this.view = view;
		this.context = context;
	}

	@Override
	public void loadCertificationInfo() {
		repository.getUser()
			.compose(RxUtil.applySchedulers())
			.switchIfEmpty(Observable.error(new Throwable("用户信息获取失败,退出后重试")))
			.doOnSubscribe(()->{
				// doOnSubscribe shows the loading view when the request starts, and
				// doAfterTerminate hides it after either outcome.
				view.showLoadingView(true);
			})
			.doAfterTerminate(()->{
				view.hideLoadingView();
			})
			.subscribe(result->{
				view.showCertificationInfo(result);
				repository.saveUser(result);
				view.hideLoadingView();
		},error->{
				view.hideLoadingView();
				showNetworkError(error,R.string.network_error, view);
		});

	}

}
