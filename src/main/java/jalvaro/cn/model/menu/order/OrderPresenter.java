package jalvaro.cn.model.menu.order;

import app.order.repository.OrderRepository;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.common.network.RequestError;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.date.entity.OrderVideoInfonEntity;
import jalvaro.cn.utils.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class OrderPresenter extends BasePresenter implements OrderContract.OrderPresenterContract {
	private final OrderContract.OrderViewContract view;
	private final OrderRepository repository;

	@Inject
	public OrderPresenter(OrderContract.OrderViewContract view, OrderRepository repository) {
		this.view = view;
		this.repository = repository;
	}


	@Override
	public void loadOrders(int loadMoreType,int statusId ,int pageNo,String pageSize) {

		Subscription subscription = repository
				.getOrderListPage( statusId, pageNo ,pageSize)
				.compose(RxUtil.<OrderListEntity>applySchedulers())
				.subscribe(orderListEntity -> {
					// 0 is a fresh load, which the view's appendOrders shows in place of the list.
					// Any other value is a further page, which showOrders adds after the rows.
					if(loadMoreType == 0){
						view.appendOrders(orderListEntity);
					}else{
						view.showOrders(orderListEntity);
					}
				}, throwable -> {
					// A failed fresh load shows the empty state. A failed further page keeps the
					// shown rows and gets a null page, which hands its page number back. Only
					// RequestError code 202015 skips the network error message, and every other
					// error also gets one.
					if (loadMoreType == 0) {
						view.showEmptyState();
					} else {
						view.showOrders(null);
					}
					if (throwable instanceof RequestError) {
						if (((RequestError) throwable).getCode() == 202015) {
							// No orders: nothing more than the above, and no error message.
						} else {
							showNetworkError(throwable, R.string.network_error, view);
						}
					} else {
						showNetworkError(throwable, R.string.network_error, view);
					}
				});
		mSubscriptions.add(subscription);
	}

	@Override
	public void loadOrderDetail(String orderId) {
		Subscription subscription = repository.getOrderVideo(orderId)
				.compose(RxUtil.<OrderVideoInfonEntity>applySchedulers())
				.doOnSubscribe(() -> {
					view.showLoadingView(false);
				})
				.doAfterTerminate(() -> {
					view.hideLoadingView();
				})
				.subscribe(orderVideoInfonEntity -> {
					view.showVideoInfo(orderVideoInfonEntity);
				}, throwable -> {
					showNetworkError(throwable, R.string.network_error, view);
				});
		mSubscriptions.add(subscription);
	}


}
