/*
 * Searches places for the address search page. search() either shows the stored address list for
 * empty input or asks the location service for POIs in the last known city and hands the results
 * to the view. A loading view shows while the request runs, and failures show the generic network
 * error.
 */
package jalvaro.cn.model.search;

import android.text.TextUtils;

import app.map.location.LocationServiceImpl;

import jalvaro.cn.R;
import jalvaro.cn.common.base.BasePresenter;
import jalvaro.cn.date.entity.AddressEntity;
import jalvaro.cn.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter implements SearchContract.SearchContractPresenter {


    List<AddressEntity> addressList ;
    private SearchContract.SearchContractView view;

    private LocationServiceImpl poiRepository;

    @Inject
    public SearchPresenter(SearchContract.SearchContractView view, LocationServiceImpl locationRepository) {
        addressList = new ArrayList<>();
        this.view = view;
        poiRepository = locationRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }


    @Override
    public void search(String content) {

        // TextUtils.isEmpty treats both null and "" as empty, so neither one reaches searchPoi.
        if (TextUtils.isEmpty(content)) {
            view.showAddresses(addressList);
        } else {
            // Without a last location the city name is blank, and searchPoi decides what an
            // unscoped search returns.
            String cityName = poiRepository.getLastLocation() == null ? "" : poiRepository.getLastLocation().getCity();
            poiRepository.searchPoi(content, cityName)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doAfterTerminate(() -> view.hideLoadingView())
                    .subscribe(list -> {
                        view.showAddresses(list);
                    }, e -> showNetworkError(e, R.string.network_error, view));
        }
    }

}
