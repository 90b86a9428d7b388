/*
 * Shows the delayed traffic violations as a swipe-to-refresh list with an empty placeholder.
 * onAttach injects a TrafficViolationPresenter, onCreateView builds the list, and each time the
 * tab becomes visible or is swiped the presenter is asked for list 2. showViolationList then stops
 * the spinner and switches between the list and the placeholder.
 */
package app.violations.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.ViolateDetailEntity;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsContract;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsModule;
import jalvaro.cn.view.VpSwipeRefreshLayout;

import javax.inject.Inject;

public class DelayedFragment extends BaseFragment implements TrafficViolationsContract.View2, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Package-private so DelayedFragment_MembersInjector in this package can assign it; null until
     * onAttach has run.
     */
    @Inject
    TrafficViolationPresenter listPresenter;
    private RecyclerView recyclerView;
    private ViolationListAdapter adapter;
    private VpSwipeRefreshLayout swipeRefresh;
    private RelativeLayout emptyView;
    /**
     * Last list received, stored even when it is null or empty.
     */
    private ViolationListEntity violationList;

    /**
     * The swipe gesture has already shown the indicator, so only the load is started; 2 is the
     * list kind this tab always requests.
     */
    @Override
    public void onRefresh() {
        listPresenter.loadList(2);
    }

    @Override
    public void showViolationList(ViolationListEntity violationList) {
        // Stop the spinner first so it ends whether or not data arrived.
        swipeRefresh.setRefreshing(false);
        this.violationList = violationList;
        // A null list or one with no items shows the placeholder; setData is skipped, so the
        // adapter keeps its previous rows hidden behind it.
        if (violationList != null && violationList.getList().size() > 0) {
            adapter.setData(violationList);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean flag) {
        swipeRefresh.setRefreshing(flag);
    }

    /**
     * Only swaps the list for the placeholder; the refresh indicator is left as it is.
     */
    @Override
    public void hideLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on every attach, handing the module this fragment and the host
        // activity; the presenter must be injected here before any visibility callback calls
        // loadList.
        DaggerViolationComponent.builder().setAppComponent(MyApplication.getAppComponent()).setModule(new TrafficViolationsModule(this, getActivity())).build().injectDelayed(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is inherited; the same layout and view ids serve all three violation tabs.
        mView = inflater.inflate(R.layout.fragment_untreated, container, false);
        emptyView = mView.findViewById(R.id.rl_none);
        swipeRefresh = mView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The tab constant fixes the status label and colour the adapter draws on every row.
        adapter = new ViolationListAdapter(getContext(), TrafficViolationsActivity.TAB_DELAYED);
        recyclerView.setAdapter(adapter);
        return mView;
    }

    /**
     * Shows the indicator explicitly because no swipe started this load.
     */
    @Override
    public void onFirstUserVisible() {
        swipeRefresh.setRefreshing(true);
        listPresenter.loadList(2);
    }

    /**
     * Reloads on every later return to the tab as well, not only the first.
     */
    @Override
    public void onUserVisible() {
        swipeRefresh.setRefreshing(true);
        listPresenter.loadList(2);
    }

    /**
     * Nothing runs when the tab is hidden; loads start only on becoming visible or on a swipe.
     */
    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Row clicks open the detail activity from the adapter, so this view takes no action on detail
     * results.
     */
    @Override
    public void showViolateDetail(ViolateDetailEntity entity) {

    }
}
