/*
 * Converts map search results and location fixes into app address data. A PoiItem becomes an
 * AddressEntity, a location becomes a LatLng, and a location's full address is trimmed down to its
 * street part. The class has only static helpers and a private constructor.
 */
package jalvaro.cn.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

import jalvaro.cn.date.entity.AddressEntity;

public class AddressUtil {



    /**
     * PoiItem转为AddressEntity
     */

    public static AddressEntity getAddressEntity(PoiItem poiItem){
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setAddressTitle(poiItem.getTitle());
        // The city, district name and snippet are joined with no separator, so the address reads
        // as one run of text.
        addressEntity.setAddress(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        addressEntity.setAdCode(poiItem.getAdCode());
        addressEntity.setProvince(poiItem.getProvinceName());
        addressEntity.setCity(poiItem.getCityName());
        addressEntity.setDistrict(poiItem.getAdName());
        // The coordinates come from the POI's LatLonPoint, which must not be null here.
        addressEntity.setLat(poiItem.getLatLonPoint().getLatitude());
        addressEntity.setLng(poiItem.getLatLonPoint().getLongitude());
        return addressEntity;


    }


    /**
     *地址格式为：区域 详细开发+门牌号 此处简单化处理
     */

    public static String getAddressInfo(AMapLocation mapLocation){
        if(mapLocation == null){
            throw new IllegalArgumentException("参数不能为空");
        }
        String fullAddress = mapLocation.getAddress();
        // Each replace removes every occurrence of the region name. With province "P", city "C"
        // and district "D", the address "PCD street 8" becomes " street 8". A null region name
        // makes String.replace throw NullPointerException.
        String address = fullAddress.replace(mapLocation.getProvince(),"");
        address = address.replace(mapLocation.getCity(),"");
        address = address.replace(mapLocation.getDistrict(),"");
        return address;
    }

    /**
     *获取经纬度
     */

    public static LatLng getLatlng(AMapLocation mapLocation){
        // There is no null check here, unlike in getAddressInfo, so a null location throws
        // NullPointerException.
        double lat =  mapLocation.getLatitude();
        double lon = mapLocation.getLongitude();
        return new LatLng(lat,lon);
    }




    private AddressUtil() {
    }
}
