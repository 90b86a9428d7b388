/*
 * Serializable holder for one control command and its outcome: device and idc identifiers, time,
 * type, command text, result code, order id, a return-car value and a data string. All of it is
 * reached through getters and setters with no checks or derived values.
 */
package app.vehicle.status;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization; every field is a
 * primitive or a String.
 */
public class ControlCommand implements Serializable {
    private String sn;
    private String idc;
    private long time;
    private String idsid;
    private int type;
    private String fName;
    private String controlCmd;
    private String controlResultCode;
    private String orderId;
    private String ReturnCar;
    /**
     * Starts at 1 for each new instance; only setIsNewInserted changes it.
     */
    private int isNewInserted = 1;
    private String data;

    public String getControlCmd() {
        return controlCmd;
    }

    public String getControlResultCode() {
        return controlResultCode;
    }

    public String getData() {
        return data;
    }

    public String getIdc() {
        return idc;
    }

    public String getIdsid() {
        return idsid;
    }

    public int getIsNewInserted() {
        return isNewInserted;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReturnCar() {
        return ReturnCar;
    }

    public String getSn() {
        return sn;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getfName() {
        return fName;
    }

    public void setControlCmd(String controlCmd) {
        this.controlCmd = controlCmd;
    }

    public void setControlResultCode(String controlResultCode) {
        this.controlResultCode = controlResultCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setIdsid(String idsid) {
        this.idsid = idsid;
    }

    public void setIsNewInserted(int isNewInserted) {
        this.isNewInserted = isNewInserted;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Assigns the capitalised ReturnCar field, so the parameter name differs from the field it
     * sets.
     */
    public void setReturnCar(String returnCar) {
        ReturnCar = returnCar;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }
}
