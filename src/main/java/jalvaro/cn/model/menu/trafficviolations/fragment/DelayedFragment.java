/*
 * Lists delayed traffic violations. The view shares the fragment_untreated layout with the other
 * violation tabs and differs only in the TYPE_DELAYED type it gives its adapter. The owner pushes
 * data through showViolations, which switches between the list and an empty placeholder.
 */
package jalvaro.cn.model.menu.trafficviolations.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BaseFragment;
import jalvaro.cn.date.entity.ViolationListEntity;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationsActivity;

public class DelayedFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ViolationAdapter adapter;
    private ViolationListEntity violationList;
    private RelativeLayout emptyView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_untreated, container, false);

        emptyView = (RelativeLayout) mView.findViewById(R.id.rl_none);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ViolationAdapter(getContext(), TrafficViolationsActivity.TYPE_DELAYED);
        recyclerView.setAdapter(adapter);

        return mView;
    }

    /**
     * Must run after onCreateView, because the adapter and both views are created there.
     */
    public void showViolations(ViolationListEntity violationList) {
        this.violationList = violationList;
        // A null entity, or one with an empty list, shows the placeholder. getList must not return
        // null for a non-null entity.
        if (violationList != null && violationList.getList().size() > 0) {
            // The adapter is updated only when there are rows, so after an empty result it keeps
            // its old data, hidden behind the placeholder.
            adapter.setData(violationList);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
