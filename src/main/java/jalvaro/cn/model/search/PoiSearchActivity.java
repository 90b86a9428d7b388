/*
 * Lets the user type an address, lists matching places, and hands the tapped place's coordinates
 * back to the activity that started it. Each change in the input view goes to the injected search
 * presenter, which answers through showAddresses and the loading callbacks. A tap in the list puts
 * the place's latitude and longitude on the launching intent and finishes with result code 1200.
 * The presenter is subscribed in onResume and unsubscribed in onPause.
 */
package jalvaro.cn.model.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.map.presenter.HomeUIManager;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.common.base.BaseActivity;
import jalvaro.cn.date.entity.AddressEntity;
import jalvaro.cn.view.AddressInputView;

import java.util.List;

import javax.inject.Inject;

public class PoiSearchActivity extends BaseActivity implements AddressInputView.OnActionListener, SearchContract.SearchContractView {

    @BindView(R.id.inpuview)
    AddressInputView inpuview;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    SearchPresenter searchPresenter;
    @Inject
    HomeUIManager presenter;

    private PoiSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates; the adapter and listener setup below need them.
        ButterKnife.bind(this);
        adapter = new PoiSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        inpuview.setOnActionListener(this);
        adapter.setOnItemClickListener((entity) -> {
            Bundle b = new Bundle();
            b.putDouble("lat", entity.getLat());
            b.putDouble("lon", entity.getLng());

            // Reusing getIntent keeps the caller's own extras; SearchActivity reads lat and lon
            // from these extras in onActivityResult.
            Intent i = getIntent();
            i.putExtras(b);
            setResult(1200, i);
            finish();
        });
    }


    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onChange(String address) {
        // Each text change starts a new search; the results arrive later through showAddresses.
        searchPresenter.search(address);
    }

    @Override
    public void showLoadingView(boolean show) {
        inpuview.showLoading();
    }

    @Override
    public void hideLoadingView() {
        inpuview.hideLoading();
    }

    @Override
    public void initDagger2() {

        PoiSearchComponentImpl.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new SearchContractModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void showAddresses(List<AddressEntity> addresses) {
        adapter.setAddresses(addresses);

    }

    @Override
    protected void onResume() {
        super.onResume();
        searchPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        searchPresenter.unsubscribe();
    }
}
