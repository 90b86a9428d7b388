/*
 * Completes a searchPoi subscription from the POI callback. On code 1000, each returned PoiItem is
 * converted by AddressUtil.getAddressEntity, in order, and the whole list is emitted once before
 * completion. Any other code ends in the localized search_address_error. The single-item callback
 * does nothing.
 */
package app.map.location;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AddressEntity;
import jalvaro.cn.utils.AddressUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    final LocationServiceImpl locationService;
    final Subscriber subscriber;

    PoiSearchListener(LocationServiceImpl locationService, Subscriber subscriber) {
        this.locationService = locationService;
        this.subscriber = subscriber;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {// 返回的POI搜索结果
            List<PoiItem> itemList = result.getPois();
            List<AddressEntity> addressList = new ArrayList<>();
            // An empty page yields an empty list, not an error.
            for (PoiItem poiItem : itemList) {
                AddressEntity address = AddressUtil.getAddressEntity(poiItem);
                addressList.add(address);
            }
            subscriber.onNext(addressList);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new Throwable(locationService.context.getResources()
                    .getString(R.string.search_address_error)));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }
}
