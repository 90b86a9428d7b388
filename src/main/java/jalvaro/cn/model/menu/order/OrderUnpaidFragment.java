/*
 * Lists orders of type "2" in a pull-to-refresh RecyclerView and fetches further pages of 10 when
 * the user scrolls to the footer. The presenter is injected in onAttach through
 * OrderFragmentComponent, and onCreateView binds the views and connects the adapter, the load-more
 * listener and the refresh listener. Results come back through the OrderViewContract callbacks.
 * currentPage, totalPage and loadingMore tie these paths together: refreshes reset to page 0, a
 * scroll to the end moves currentPage on, and a null further-page result moves it back.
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

public class OrderUnpaidFragment extends BaseFragment implements OrderContract.OrderViewContract, SwipeRefreshLayout.OnRefreshListener, OrderListAdapter.OnVideoClickListener, OrderListAdapter.OnOrderClickListener {
    @Inject
    OrderPresenter presenter;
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

    private OrderListAdapter adapter;
    /**
     * Zero-based page last asked for; the scroll listener compares it with totalPage, which
     * appendOrders takes from entity.page.
     */
    private int currentPage = 0;
    private boolean hasMore;
    private int totalPage;
    /**
     * Set while a further page is loading, so repeated idle events at the footer do not ask for
     * the same page twice.
     */
    private boolean loadingMore;
    /**
     * Sent with every loadOrders call in this class; onOrderClick declares a local int of the same
     * name, which hides this field there.
     */
    String orderType = "2";
    /**
     * Starts true and only onPause changes it, to false, so onResume reloads after a pause but not
     * on the first resume.
     */
    private boolean paused = true;

    @Override
    public void onRefresh() {
        // Starting over at page 0 and clearing loadingMore keeps an unfinished further-page load
        // from blocking the next scroll.
        currentPage = 0;
        loadingMore = false;
        presenter.loadOrders(0, currentPage, 10,orderType);
    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        rlNone.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attach builds a new component whose OrderModule wraps this fragment as the view;
        // presenter has to be set here before any later lifecycle method uses it.
        OrderFragmentComponent.builder().setAppComponent(MyApplication.getAppComponent())
                .setFragmentModule(new OrderModule(this))
                .build()
                .injectUnpaidFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_unpaide, container, false);
        ButterKnife.bind(this, mView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The adapter receives OrderListActivity.statusUnpaid, and this fragment listens for both
        // its video and its order clicks.
        adapter = new OrderListAdapter(getContext(),OrderListActivity.statusUnpaid);
        adapter.setVideoClickListener(this);
        adapter.setOrderClickListener(this);
        recyclerView.addOnScrollListener(new LoadMoreListener());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFirstUserVisible() {
        // Asks for page currentPage, 0 unless scrolling already moved it on, and keeps the spinner
        // on until a callback turns it off.
        presenter.loadOrders(0, currentPage, 10,orderType);
        swipeRefresh.setRefreshing(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the first page when coming back after a pause
        if (!paused) {
            currentPage = 0;
            loadingMore = false;
            // Besides resetting paging as onRefresh does, a resume also calls hideLoadingView
            // before requesting page 0.
            hideLoadingView();
            presenter.loadOrders(0, currentPage, 10,orderType);
        }
    }

    @Override
    public void appendOrders(OrderListEntity entity) {
        swipeRefresh.setRefreshing(false);
        if (null == entity) {
            return;
        }
        // Example: totalPage 4 with currentPage 3 sets the flag true, while currentPage 0 sets it
        // false; adapter.setLastPage receives it below.
        totalPage = entity.page;
        if (totalPage - 1 == currentPage) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        // No rows shows the rl_none placeholder and leaves the adapter as it was; otherwise
        // setOrders gets the list and the adapter is redrawn in full.
        if (entity.list.size() == 0){
            recyclerView.setVisibility(View.GONE);
            rlNone.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            rlNone.setVisibility(View.GONE);
            adapter.setLastPage(hasMore);
            adapter.setOrders(entity.list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showOrders(OrderListEntity entity) {
        // A null result (a further page that failed) stops the spinner and gives its page number
        // back, so the next scroll asks for it again. A non-null one goes to the adapter to be
        // added after the current rows.
        loadingMore = false;
        if (null == entity){
            swipeRefresh.setRefreshing(false);
            currentPage--;
            return;
        }
        adapter.appendOrders(entity);
    }

    @Override
    public void showVideoInfo(OrderVideoInfonEntity entity) {
        // A null URL also counts as empty for TextUtils.isEmpty, so the toast replaces the player
        // in both cases.
        if (TextUtils.isEmpty(entity.getUrl())){
            toast("视频地址获取失败");
            return;
        }
        FullScreenActivity.toActivity(getActivity(), entity.getUrl(),"","");
    }

    @Override
    public void onOrderClick(OrderListEntity.ListBean entity) {
        // order_type 2 opens ReservOrderDetailActivity, 1 opens OrderDetailActivity, and any other
        // value leaves the tap without effect.
        int orderType = entity.getOrder_type();
        switch (orderType){
            case 2:
                ReservOrderDetailActivity.start(getActivity(),entity.getId());
                break;
            case 1:
                OrderDetailActivity.start(getActivity(),entity.getId());
                break;
        }
    }

    /**
     * Acts only when scrolling has stopped, getItemCount() is at least 2, and getItemCount() - 1 equals
     * linearManager.findLastVisibleItemPosition().
     */
    final class LoadMoreListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() >= 2
                    && adapter.getItemCount() - 1 == linearManager.findLastVisibleItemPosition()) {
                // The last visible row is treated as the load-more footer; its text is set to the
                // end message or to the loading label.
                LoadMoreViewHolder holder = (LoadMoreViewHolder) recyclerView.findViewHolderForLayoutPosition(linearManager.findLastVisibleItemPosition());
                // With totalPage 4, currentPage 3 gives 4 >= 4 and shows the end text; currentPage
                // 2 moves to 3 and requests it if nothing is loading.
                if (currentPage + 1 >= totalPage) {
                    holder.tv_load_more.setText("已经是最后一条数据了");
                } else if (!loadingMore) {
                    currentPage++;
                    loadNextPage(holder.tv_load_more);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    private void loadNextPage(TextView loadMoreTV) {
        // loadingMore is raised before the request so other idle events are ignored until
        // showOrders lowers it; the first argument is 1 here and 0 for page-0 loads.
        loadingMore = true;
        loadMoreTV.setText("正在加载");
        presenter.loadOrders(1, currentPage, 10,orderType);
    }

    @Override
    public void onVideoClick(String orderId) {

        // Passes the order id to the presenter; showVideoInfo then opens the player only when the
        // URL is non-empty.
        presenter.loadOrderDetail(orderId);
    }
}
