/*
 * Holds decoded body status as plain int fields, where -1 means no valid data.
 * CarStatusBean.parseCarRequireStatus overwrites a field only when its validity bit is set, so
 * readers must test for -1 before treating a value as 0 or 1.
 */
package app.vehicle.status;

/**
 * 车身状态，字段值为 -1 表示无有效数据
 */
public class CarRequireStatus {
    public String sn;
    public String idc;
    public int vehicleId;
    public long receivedTime;

    public int dippedHeadlight = -1;
    public int centralLock = -1;
    public int frontLeft = -1;
    public int frontRight = -1;
    public int rearLeft = -1;
    public int rearRight = -1;
    public int boot = -1;
    public int engine = -1;
    public int chargeStatus = -1;
    public int powerOn = -1;

    /**
     * Builds a multi-line dump with Chinese part labels; vehicleId prints as id, powerOn as on,
     * and the doors are listed rear first.
     */
    @Override
    public String toString() {
        return "CarRequireStatus{\n" +
                "sn='" + sn + "', \n" +
                "idc='" + idc + "', \n" +
                "id=" + vehicleId + ", \n" +
                "receivedTime=" + receivedTime + ", \n" +
                "dippedHeadlight(灯光)=" + dippedHeadlight + ", \n" +
                "ZV(中控锁)=" + centralLock + ", \n" +
                "rearRight(右后门)=" + rearRight + ", \n" +
                "rearLeft(左后门)=" + rearLeft + ", \n" +
                "frontRight(右前门)=" + frontRight + ", \n" +
                "frontLeft(左前门)=" + frontLeft + ", \n" +
                "engine(发动机状态)=" + engine + ", \n" +
                "chargeStatus(车辆充电状态)=" + chargeStatus + ", \n" +
                "on=" + powerOn + ", \n" +
                "boot(后备箱)=" + boot + "\n" +
                '}';
    }
}
