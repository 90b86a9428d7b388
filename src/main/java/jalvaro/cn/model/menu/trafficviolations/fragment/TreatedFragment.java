/*
 * Lists treated traffic violations. The view uses the same fragment_untreated layout as the other
 * violation tabs and passes TYPE_TREATED to its adapter. showViolations, called by the owner,
 * fills the list or shows an empty placeholder.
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

public class TreatedFragment extends BaseFragment {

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
        adapter = new ViolationAdapter(getContext(), TrafficViolationsActivity.TYPE_TREATED);
        recyclerView.setAdapter(adapter);

        return mView;
    }

    /**
     * The adapter and views come from onCreateView, so calling this earlier throws
     * NullPointerException.
     */
    public void showViolations(ViolationListEntity violationList) {
        this.violationList = violationList;
        // A null entity, or an empty list, selects the placeholder. A non-null entity must return
        // a non-null list from getList.
        if (violationList != null && violationList.getList().size() > 0) {
            // setData is skipped for empty input, so the adapter keeps any earlier rows while the
            // list is hidden.
            adapter.setData(violationList);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
