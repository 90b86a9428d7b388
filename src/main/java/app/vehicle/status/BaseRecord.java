/*
 * Base for parsed records: a device serial number plus a timestamp.
 */
package app.vehicle.status;

/**
 * 基础记录
 */
public class BaseRecord {
    public String sn;
    /**
     * 时间戳
     */
    public long timestamp;
}
