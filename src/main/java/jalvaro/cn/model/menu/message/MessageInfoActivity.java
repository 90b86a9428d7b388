/*
 * Shows the paged message list. The activity asks MessagePresenter for pages, the presenter
 * answers through the View2 callbacks, and MessageInfoAdapter renders the rows plus a trailing
 * footer row. The pageType field records which kind of request was sent last (a full load, a
 * pull-to-refresh or a scroll-to-bottom), and showMessages uses it to replace, prepend or append.
 * After the first non-empty full load the activity and the adapter hold the same list object, so
 * later prepends and appends only need a notify call.
 */
package jalvaro.cn.model.menu.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.MessageInfoEntity;
import jalvaro.cn.date.type.H5Type;
import jalvaro.cn.model.invatation.InvitationActivity;
import jalvaro.cn.model.webview.H5Activity;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.ToastUtil;
import jalvaro.cn.view.HeadView;
import jalvaro.cn.view.VpSwipeRefreshLayout;
import jalvaro.cn.view.loadingview.LoadMoreViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageInfoActivity extends BaseActivity implements MessageContract.View2, MessageInfoAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.head_view)
    HeadView headView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_none)
    ImageView ivNone;

    @BindView(R.id.tv_none)
    TextView tvNone;

    @BindView(R.id.rl_none)
    RelativeLayout rlNone;

    @Inject
    MessagePresenter presenter;

    @BindView(R.id.swipe_refresh)
    VpSwipeRefreshLayout swipeRefresh;

    private MessageInfoAdapter adapter;

    private String lastId = "";

    /**
     * pageType is shared state: it is set just before each request and read when showMessages gets
     * the answer, so it must not change between sending a page request and receiving its answer.
     */
    private int pageType = 1;  //1:刷新  2:往下滑  3:往上滑,

    /**
     * Starts as a private list; a full load replaces it with the response list, which is also
     * handed to the adapter.
     */
    private List<MessageInfoEntity.MsgListBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messageinfo);
        ButterKnife.bind(this);
        headView.setRightImageVisibility(false);
        headView.setLeftImg(R.drawable.ic_head_back);
        headView.setTitle("消息中心");
        headView.setRightTxtVisibility(true);
        headView.setRightTxt("全部已读");
        headView.setRightTxtSize(15);
        headView.setRightTxtColor(0xff999999);
        headView.setLeftBackClicked(v -> finish());
        headView.setRightTextClicked(v -> markAllRead());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageInfoAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
        presenter.subscribe();
        // The first load uses pageType 1 and an empty lastId.
        loadMessages(lastId, true);
    }

    @Override
    public void onRefresh() {
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtil.getInstance().toast("网络异常，请检查网络");
            swipeRefresh.setRefreshing(false);
            return;
        }
        // With no messages yet, a refresh falls back to a full load from id "0". Otherwise it asks
        // for items newer than the first row: with rows whose ids are 30, 29 and 28 it sends 30.
        if (messages.size() == 0) {
            pageType = 1;
            loadMessages("0", false);
        } else {
            pageType = 2;
            loadMessages(messages.get(0).getId(), false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void initDagger2() {
        DaggerMessageComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onItemClick(int position) {
        // The click is always reported to the presenter. For "-99" the activity also opens
        // InvitationActivity itself, while other urls open only if the presenter calls
        // openMessage.
        presenter.onAdClick(messages.get(position).getId(), "", messages.get(position).getAd_id(), position, messages.get(position).getAd_url());
        if (messages.get(position).getAd_url().equals("-99")) {
            Intent intentInvatation = new Intent(this, InvitationActivity.class);
            startActivity(intentInvatation);
        }
    }


    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        rlNone.setVisibility(View.VISIBLE);
    }

    /**
     * 定义一个Scroll监听器用于监听RecyclerView的滑动，让它具有加载更多的能力
     */
    final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Loading more needs three things at once: scrolling has stopped, the adapter holds at
            // least 10 items (9 messages plus the footer), and the footer is the last visible
            // position. With 20 messages the count is 21, so position 20 must be visible.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //查找到最后一个条目
            if (newState == RecyclerView.SCROLL_STATE_IDLE//滑动状态停止后
                    && adapter.getItemCount() >= 10
                    && (adapter.getItemCount() - 1) == linearLayoutManager.findLastVisibleItemPosition()//最后一个条目可见
                    ) {
                //查找到加载的ViewHolder
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) recyclerView
                        .findViewHolderForLayoutPosition(linearLayoutManager.findLastVisibleItemPosition());
                // A running pull-to-refresh blocks load more, so the pageType 2 of a pending
                // refresh is not overwritten with 3.
                if (swipeRefresh.isRefreshing()) {
                    return;
                }
                // pageType is set before the network check, so it is already 3 when offline even
                // though no request is sent.
                pageType = 3;
                if (!NetUtil.isNetworkAvailable(MessageInfoActivity.this)) {
                    ToastUtil.getInstance().toast("网络异常，请检查网络");
                    return;
                }
                if (messages.size() > 0) {
                    // Older items are requested after the last row's id; nothing is sent when the
                    // list is empty.
                    loadMessages(messages.get(messages.size() - 1).getId(), true);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void markAllAsRead() {
        // Read state 2 is what the adapter draws with the read icon; 1 draws the unread one.
        for (MessageInfoEntity.MsgListBean msg : messages) {
            msg.setIs_read(2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openMessage(int pos) {
        // The row is marked read before the page opens; a "-99" url only marks it read.
        messages.get(pos).setIs_read(2);
        adapter.notifyDataSetChanged();
        MessageInfoEntity.MsgListBean msg = messages.get(pos);
        if (!msg.getAd_url().equals("-99")) {
            H5Activity.start(this, H5Type.MSG_DETAIL.setName("SAMPLE RIDE"), msg.getAd_url());
        }
    }

    @Override
    public void markAsRead(int pos) {
        messages.get(pos).setIs_read(2);
        adapter.notifyDataSetChanged();
    }

    private void loadMessages(String lastId, boolean showloading) {
        presenter.loadMessages(lastId, pageType, showloading);
    }

    @Override
    public void showMessages(MessageInfoEntity messageInfoEntity) {
        // A missing response or list is handled per request kind: a full load shows the empty
        // view, a refresh stops the spinner and shows a toast, and a load more only shows a toast.
        if (messageInfoEntity == null || messageInfoEntity.getMsgList() == null) {
            switch (pageType) {
                case 1:
                    swipeRefresh.setRefreshing(false);
                    showEmpty();
                    break;
                case 2:
                    swipeRefresh.setRefreshing(false);
                    ToastUtil.getInstance().toast("刷新失败,请重新尝试");
                    break;
                case 3:
                    ToastUtil.getInstance().toast("加载失败,请重新尝试");
                    break;
                default:
                    break;
            }
            return;
        }
        switch (pageType) {
            case 1:
                swipeRefresh.setRefreshing(false);
                if (messageInfoEntity.getMsgList().size() == 0) {
                    showEmpty();
                    ToastUtil.getInstance().toast("暂无消息");
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    rlNone.setVisibility(View.GONE);
                    // hasMore is true when is_data is 0; the adapter uses it to choose the footer
                    // text.
                    adapter.setHasMore(messageInfoEntity.getIs_data() == 0);
                    // The activity adopts the response list and hands the same object to the
                    // adapter, which is what lets the refresh and load-more branches below change
                    // it in place.
                    messages = messageInfoEntity.getMsgList();
                    adapter.setMessages(messageInfoEntity.getMsgList());
                }
                break;
            case 2:
                swipeRefresh.setRefreshing(false);
                if (messageInfoEntity.getMsgList().size() == 0) {
                    ToastUtil.getInstance().toast("暂无新数据");
                } else {
                    ToastUtil.getInstance().toast("刷新成功");
                    app.log.util.Logger.d("消息数量1:", messages.size() + "");
                    // New rows go in at index 0: 10 shown rows plus 3 new ones logs 10, then 13.
                    messages.addAll(0, messageInfoEntity.getMsgList());
                    app.log.util.Logger.d("消息数量2:", messages.size() + "");
                    adapter.notifyRefreshed();
                }
                break;
            case 3:
                // Load more leaves the refresh spinner alone and has no empty-page branch; an
                // empty list just leaves the rows unchanged.
                adapter.setHasMore(messageInfoEntity.getIs_data() == 0);
                messages.addAll(messageInfoEntity.getMsgList());
                adapter.notifyLoadMore();
                break;
            default:
                break;

        }
    }

    private void markAllRead() {
        // Sends the first row's id with 2 as the pos argument; with no rows it only shows a toast.
        if (messages.size() > 0)
            presenter.markRead(messages.get(0).getId(), 2);
        else
            ToastUtil.getInstance().toast("暂没有消息");
    }
}
