/*
 * Presenter for the identity card step. It loads the user to show, preferring the local copy. It
 * fetches stored card details on request and uploads two card images together with the number and
 * name. After a successful upload it fetches the user again. Each request runs through
 * RxUtil.applySchedulers, and every result or error is reported to the injected view.
 */
package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import app.user.UserRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RetrofitUtil;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IDCardCertificationPresenter extends BasePresenter implements IDCardCertificationContract.Presenter {

	private final UserRepository repository;
	private final IDCardCertificationContract.View2 view;
	private final Context context;

	private UserEntity userEntity;

	@Inject
	public IDCardCertificationPresenter(IDCardCertificationContract.View2 view, UserRepository repository, Context context) {
		this.repository = repository;
		this.view = view;
		this.context = context;
	}

	/**
	 * 证件提交之后重新从服务器获取用户数据
	 */
	private void fetchUserInfo() {
		// Runs only after a successful upload. The fresh user is saved through the repository
		// before the view is told. On failure the view still gets onCertificationSubmitted, with
		// null, after the loading view is hidden.
		mSubscriptions.add(repository.getUser().compose(RxUtil.applySchedulers()).subscribe(result->{
			view.hideLoadingView();
			repository.saveUser(result);
			view.onCertificationSubmitted(result);
		},error->{
			view.hideLoadingView();
			view.onCertificationSubmitted(null);
		}));

	}

	@Override
	public void verifyRealName() {
		// The loading view is shown when the request is subscribed, and doAfterTerminate hides it
		// after either outcome. Because of that, neither callback hides it itself.
		mSubscriptions.add(repository.getIdCarInfo().compose(RxUtil.applySchedulers())
			.doOnSubscribe(() -> {
				view.showLoadingView(true);
			})
			.doAfterTerminate(() -> {
				view.hideLoadingView();
			})
			.subscribe(entity -> {
				view.showIdCardInfo(entity);
			}, e -> {
				showNetworkError(e, R.string.network_error, view);
			}));
	}

	@Override
	public void subscribe() {
		// The repository is called only if getLocalUser completes without emitting a user. If a
		// local user exists, no request for the user is made.
		mSubscriptions.add(repository.getLocalUser()
			.switchIfEmpty(repository.getUser())
			.compose(RxUtil.applySchedulers())
			.subscribe(userEntity -> {
			    view.showUserInfo(userEntity);
			}, error -> {
				showNetworkError(error,"用户信息获取失败",view);
			}));
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
	}

	@Override
	public void submitIdCard(MultipartBody.Part positivePart, MultipartBody.Part nagativePart, String idCard, String realName) {
		// The number and name travel as multipart text bodies keyed id_number and really_name,
		// alongside the two image parts.
		Map<String,RequestBody>map = new HashMap<>();
		map.put("id_number",RetrofitUtil.getRequestBody(idCard));
		map.put("really_name", RetrofitUtil.getRequestBody(realName));
		Subscription subscription = repository.uploadAvatar(positivePart,nagativePart,map)
			.compose(RxUtil.applySchedulers())
			.doOnSubscribe(()->{
				// On success the loading view stays up until fetchUserInfo hides it, after the
				// second request ends.
				view.showLoadingView(false);
			})
			.subscribe(result->{
				fetchUserInfo();
			},error->{
					showNetworkError(error,R.string.network_error,view);
			});
		// Each request in this class is added to mSubscriptions.
		mSubscriptions.add(subscription);
	}
}
