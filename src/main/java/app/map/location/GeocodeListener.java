/*
 * Turns one asynchronous reverse-geocode callback into a single Rx result.
 * LocationServiceImpl.reverseGeocode creates one instance per subscription, holding the queried
 * point and the subscriber. When the search finishes, onRegeocodeSearched either emits one
 * AddressEntity and completes, or calls onError with a localized message read through the
 * service's context. The forward geocode callback does nothing.
 */
package app.map.location;

import android.text.TextUtils;

import app.log.util.Logger;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.AddressEntity;

import rx.Subscriber;

class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final LocationServiceImpl locationService;
    final LatLng latLng;
    final Subscriber subscriber;

    GeocodeListener(LocationServiceImpl locationService, LatLng latLng, Subscriber subscriber) {
        this.locationService = locationService;
        this.latLng = latLng;
        this.subscriber = subscriber;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        //解析result获取地址描述信息
        if (rCode == 1000) {
            // A result that has no city is handled like no result at all and ends in the
            // geocode_search_empty error.
            if (result != null && result.getRegeocodeAddress() != null
                    && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                AddressEntity address = new AddressEntity();
                String title = "";
                // The title is the formatted address with the first match of province, city and
                // district removed. For example, province P, city C, district D and address
                // PCDTownshipNo12Road leave TownshipNo12Road.
                String address0 = result.getRegeocodeAddress().getFormatAddress()
                        .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
                        .replaceFirst(result.getRegeocodeAddress().getCity(), "")
                        .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
                // The township is removed only when more than nine characters remain, so the
                // 16-character TownshipNo12Road becomes No12Road.
                if (address0.length() > 9) {
                    address0 = address0.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
                }
                title = address0;
                address.setAddressTitle(title);
                address.setAddress(result.getRegeocodeAddress().getFormatAddress());
                address.setAdCode(result.getRegeocodeAddress().getAdCode());
                address.setCity(result.getRegeocodeAddress().getCity());
                address.setProvince(result.getRegeocodeAddress().getProvince());
                address.setDistrict(result.getRegeocodeAddress().getDistrict());
                // The coordinates come from the queried point, not from the result.
                address.setLat(latLng.latitude);
                address.setLng(latLng.longitude);
                subscriber.onNext(address);
                subscriber.onCompleted();
            } else {
                Logger.d("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                subscriber.onError(new Throwable(locationService.context.getString(R.string.geocode_search_empty)));
            }
        } else {
            Logger.d("AMapManager#onRegeocodeSearched(): " + rCode);
            subscriber.onError(new Throwable(locationService.context.getString(R.string.geocode_search_error)));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
}
