/*
 * Shows the completed-orders tab as a paged RecyclerView with pull-to-refresh and load-more on
 * scroll, backed by OrderPresenter. The fragment injects itself in onAttach, builds the list in
 * onCreateView, and requests page 0 when it is first shown to the user. Page state (currentPage,
 * totalPages, loadingMore, isLastPage) is shared by two paths. Refreshes call loadOrders with 0 as
 * the first argument, and appendOrders replaces the adapter's list. Load-more passes 1, and
 * showOrders adds a page to the adapter. Returning after onPause reloads from page 0.
 */
package jalvaro.cn.model.menu.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fm.jiecao.jcvideoplayer_lib.FullScreenActivity;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.OrderListEntity;
import jalvaro.cn.date.entity.OrderVideoInfonEntity;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.weekrent.resverorderdetail.ReservOrderDetailActivity;
import jalvaro.cn.view.VpSwipeRefreshLayout;
import jalvaro.cn.view.loadingview.LoadMoreViewHolder;

import javax.inject.Inject;

public class OrderCompleteFragment extends BaseFragment implements OrderContract.OrderViewContract, SwipeRefreshLayout.OnRefreshListener, OrderListAdapter.OnVideoClickListener, OrderListAdapter.OnOrderClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefresh;

    /**
     * Zero-based index of the last page requested. It is incremented just before a load-more
     * request and stepped back in showOrders if that request yields null.
     */
    private int currentPage = 0;
    /**
     * Page count taken from orders.page in appendOrders; load-more stops once currentPage + 1
     * reaches it.
     */
    private int totalPages;
    /**
     * Blocks a second load-more request while one is pending; showOrders, onRefresh and onResume
     * all clear it.
     */
    private boolean loadingMore;
    private boolean isLastPage;
    private OrderListAdapter adapter;
    /**
     * Status value passed as the last argument of every loadOrders call made by this tab.
     */
    String orderStatus = "3";

    @Inject
    OrderPresenter presenter;
    Unbinder unbinder;

    /**
     * Injection runs here, before onCreateView and the later load calls use presenter. OrderModule
     * is handed this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OrderFragmentComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setFragmentModule(new OrderModule(this))
                .build()
                .injectCompleteFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_completed, container, false);
        ButterKnife.bind(this, mView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderListAdapter(getContext(), OrderListActivity.statusCompleted);
        adapter.setVideoClickListener(this);
        adapter.setOrderClickListener(this);
        recyclerView.addOnScrollListener(new LoadMoreListener());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);

        return mView;
    }

    /**
     * Starts true so the first onResume does not load. onPause sets it false and nothing sets it
     * back, so every resume after the first pause resets paging and reloads page 0.
     */
    boolean resumed = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests page 0 and starts the spinner; appendOrders or showEmptyState turns the spinner
     * off.
     */
    @Override
    public void onFirstUserVisible() {
        presenter.loadOrders(0, currentPage, 10, orderStatus);
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            currentPage = 0;
            loadingMore = false;
            swipeRefresh.setRefreshing(true);
            presenter.loadOrders(0, currentPage, 10, orderStatus);
        }
    }

    /**
     * The spinner is cleared before the null check, so it stops even for a null result. Example:
     * with page = 3, currentPage 2 gives isLastPage true and currentPage 0 gives false. An empty
     * list hides the RecyclerView and shows rlNone; in that case the adapter is left as it was.
     */
    @Override
    public void appendOrders(OrderListEntity orders) {
        swipeRefresh.setRefreshing(false);
        if (orders == null) return;
        totalPages = orders.page;
        if (totalPages - 1 == currentPage) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }
        if (orders.list.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            rlNone.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            rlNone.setVisibility(View.GONE);
            adapter.setLastPage(isLastPage);
            adapter.setOrders(orders.list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        rlNone.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showOrders(OrderListEntity orders) {
        // Results appended by load-more go through here. A null result (a further page that
        // failed) clears the refresh spinner and gives its page number back.
        loadingMore = false;
        if (orders == null) {
            swipeRefresh.setRefreshing(false);
            currentPage--;
            return;
        }
        adapter.appendOrders(orders);
    }

    /**
     * Resets paging and asks for page 0 again. The swipe gesture has already started the spinner,
     * and appendOrders or showEmptyState stops it.
     */
    @Override
    public void onRefresh() {
        currentPage = 0;
        loadingMore = false;
        presenter.loadOrders(0, currentPage, 10, orderStatus);
    }

    /**
     * TextUtils.isEmpty also catches a null URL, which only raises a toast. Any other URL opens
     * full screen with empty strings as the remaining two arguments.
     */
    @Override
    public void showVideoInfo(OrderVideoInfonEntity entity) {
        if (TextUtils.isEmpty(entity.getUrl())) {
            toast("视频地址获取失败");
            return;
        }
        FullScreenActivity.toActivity(getActivity(), entity.getUrl(), "", "");
    }

    /**
     * order_type 1 opens OrderDetailActivity and 2 opens ReservOrderDetailActivity, both with the
     * order id. Any other type is ignored.
     */
    @Override
    public void onOrderClick(OrderListEntity.ListBean listBean) {
        switch (listBean.getOrder_type()) {
            case 1:
                OrderDetailActivity.start(getActivity(), listBean.getId());
                break;
            case 2:// 周租用车
                ReservOrderDetailActivity.start(getActivity(), listBean.getId());
                break;
        }
    }

    /**
     * Triggers load-more only when scrolling has stopped, the adapter holds at least two items,
     * and its last item is visible. That last item is cast to LoadMoreViewHolder, so the adapter
     * must place that holder at the final position.
     */
    final class LoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && adapter.getItemCount() >= 2
                    && adapter.getItemCount() - 1 == manager.findLastVisibleItemPosition()) {
                LoadMoreViewHolder lastViewHolder = (LoadMoreViewHolder) recyclerView.findViewHolderForLayoutPosition(manager.findLastVisibleItemPosition());

                // Example with totalPages = 3: at currentPage 1, 1 + 1 < 3, so page 2 is
                // requested. At currentPage 2, 3 >= 3, so the footer shows the end-of-data text
                // instead. currentPage is incremented before loadNextPage so the request asks for
                // the new page.
                if (currentPage + 1 >= totalPages) {
                    lastViewHolder.tv_load_more.setText("已经是最后一条数据了");
                } else if (!loadingMore) {
                    currentPage++;
                    loadNextPage(lastViewHolder.tv_load_more);
                }
            }

        }
    }

    /**
     * Sets loadingMore before the request so further idle events are ignored until showOrders
     * clears it. It also puts the loading text in the footer and passes 1 as the first argument,
     * where the refresh paths pass 0.
     */
    private void loadNextPage(TextView textView) {
        loadingMore = true;
        textView.setText("正在加载");
        presenter.loadOrders(1, currentPage, 10, orderStatus);
    }

    @Override
    public void onVideoClick(String orderId) {
        presenter.loadOrderDetail(orderId);
    }
}
