/*
 * Records one snapshot of a car's state: battery and mileage text, several int status codes,
 * coordinates as doubles, voltage, an online flag and a remark. toString prints every field on one
 * line.
 */
package jalvaro.cn.date.entity;

public class LogCarInfoBean {

    /**
     * electricity, mileage and totalMileage are strings, so they keep the source's formatting and
     * must be parsed before any arithmetic.
     */
    private String electricity;
    private String mileage;
    /**
     * The status fields are ints whose code values are not defined in this class.
     */
    private int engineStatus;
    private int centralLckingStatus;
    private int chargeStatus;
    private String totalMileage;
    private int lightsStatus;
    /**
     * lon and lat are doubles that default to 0.0, so an unset position reads as 0.0, 0.0 and is
     * not marked as missing.
     */
    private double lon;
    private double lat;
    private int voltage;
    /**
     * Unlike the other fields, IsOnline starts with a capital letter, while its accessors keep the
     * usual getIsOnline and setIsOnline names.
     */
    private int IsOnline;
    private String remark;

    public int getCentralLckingStatus() {
        return centralLckingStatus;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public String getElectricity() {
        return electricity;
    }

    public int getEngineStatus() {
        return engineStatus;
    }

    public int getIsOnline() {
        return IsOnline;
    }

    public double getLat() {
        return lat;
    }

    public int getLightsStatus() {
        return lightsStatus;
    }

    public double getLon() {
        return lon;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setCentralLckingStatus(int centralLckingStatus) {
        this.centralLckingStatus = centralLckingStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setElectricity(String electricity) {
        this.electricity = electricity;
    }

    public void setEngineStatus(int engineStatus) {
        this.engineStatus = engineStatus;
    }

    public void setIsOnline(int isOnline) {
        // The parameter isOnline differs from the field IsOnline in case, so the assignment
        // reaches the field without needing this.
        IsOnline = isOnline;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLightsStatus(int lightsStatus) {
        this.lightsStatus = lightsStatus;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, with the string fields in single quotes.
        return "LogCarInfoBean{" +
                "electricity='" + electricity + '\'' +
                ", mileage='" + mileage + '\'' +
                ", engineStatus=" + engineStatus +
                ", centralLckingStatus=" + centralLckingStatus +
                ", chargeStatus=" + chargeStatus +
                ", totalMileage='" + totalMileage + '\'' +
                ", lightsStatus=" + lightsStatus +
                ", lon=" + lon +
                ", lat=" + lat +
                ", voltage=" + voltage +
                ", IsOnline=" + IsOnline +
                ", remark='" + remark + '\'' +
                '}';
    }
}
