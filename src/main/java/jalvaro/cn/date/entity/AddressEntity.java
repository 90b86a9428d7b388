/*
 * Holds one place result as plain fields that are filled through setters and read through getters,
 * with no behaviour of its own. Because it is Serializable, every field type here must stay
 * serializable too.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * One AMap POI search or reverse-geocode result, as shown in the POI list.
 */
public class AddressEntity implements Serializable {

    private String addressTitle;
    private String address;
    /**
     * Held as a String, so the value keeps the exact characters it was given, with no numeric
     * parsing.
     */
    private String adCode;
    private String province;
    private String city;
    private String district;
    /**
     * Latitude and longitude are doubles that default to 0.0, so by value alone an unset position
     * can't be told apart from the point (0, 0).
     */
    private double lat;
    private double lng;

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
