/*
 * Decodes a vehicle body-status message in two steps. parseCarStatus walks a byte frame of
 * id/length items and keeps the light, door and other-state items as hex text.
 * parseCarRequireStatus then turns three hex strings into a CarRequireStatus by reading pairs of
 * validity and value bits. The bean carries the command id and these raw strings between the
 * steps, and inherits sn and timestamp from BaseRecord.
 */
package app.vehicle.status;

import app.vehicle.util.ByteUtils;

/**
 * 灯光/车门/其他信息bean
 */
public class CarStatusBean extends BaseRecord {
    public int cmdId;
    /**
     * 灯光
     */
    public String lightState;
    /**
     * 车门
     */
    public String doorState;
    /**
     * 其他状态
     */
    public String otherState;

    /**
     * 获取车身状态
     *
     * @param timestamp 时间戳
     * @param content   待解析内容
     * @param start     内容起始下标
     * @return 返回车身状态
     */
    public static CarStatusBean parseCarStatus(String sn, long timestamp, byte[] content, int start) {
        CarStatusBean carStatus = new CarStatusBean();
        carStatus.sn = sn;
        carStatus.timestamp = timestamp;
        // The frame from start holds 2 skipped bytes, a 4-byte cmdId, a 1-byte item count, then
        // items made of an id byte, a length byte and data. With start 0 the count is at index 6
        // and the first item id at 7. There is no try block, so reading past the end throws out of
        // the method.
        int pos = start + 2; // 跳过2个字节
        carStatus.cmdId = ByteUtils.bytesToInt(content[pos++], content[pos++], content[pos++], content[pos++]);
        int lengthOfItems = content[pos++]; // 总项数
        // The count is a signed byte, so a count byte above 0x7F is negative and also fails this
        // check.
        if (lengthOfItems < 3) throw new RuntimeException("[ZisCarStatusBean]length of items is less than 3.");
        for(int i = 0; i < lengthOfItems; ++i) {
            int id = content[pos++];
            int len = content[pos++];
            // Unknown ids fall to default and are skipped by the pos advance after the switch; a
            // repeated id overwrites the earlier string.
            switch (id) {
                default:
                    break;
                case 1:
                    // light Flags
                    if (len < 2)
                        throw new RuntimeException("[ZisCarStatusBean]length of light state is less than 2.");
                    carStatus.lightState = ByteUtils.toHexString(content, pos, len);
                    break;
                case 2:
                    // door flags
                    if (len < 2)
                        throw new RuntimeException("[ZisCarStatusBean]length of door state is less than 2.");
                    carStatus.doorState = ByteUtils.toHexString(content, pos, len);
                    break;
                case 3:
                    // other state
                    if (len < 3)
                        throw new RuntimeException("[ZisCarStatusBean]length of other state is less than 3.");
                    carStatus.otherState = ByteUtils.toHexString(content, pos, len);
                    break;
            }
            pos += len;
        }
        return carStatus;
    }

    @Override
    public String toString() {
        return "ZisCarStatusBean{" +
                "CmdID=" + cmdId +
                ", LightState='" + lightState + '\'' +
                ", DoorState='" + doorState + '\'' +
                ", OtherState='" + otherState + '\'' +
                '}';
    }

    /**
     * 解析车身状态
     *
     * @param body1 数据域1
     * @param body2 数据域2
     * @param body3 数据域3
     * @return 返回  车身状态 CarRequireStatus
     */
    public static CarRequireStatus parseCarRequireStatus(String body1, String body2, String body3) {
        // Any exception in the try, such as a null body, bad hex or a body too short for the bytes
        // read, returns null instead of a partial status.
        CarRequireStatus carRequireStatus = new CarRequireStatus();
        try {
            // Empty bodies become all-zero hex so every validity bit reads 0 and the fields stay
            // -1; body3 needs five bytes because index 4 is read.
            if (body1.length() <= 0) {
                body1 = "0000";
            }
            if (body2.length() <= 0) {
                body2 = "0000";
            }
            if (body3.length() <= 0) {
                body3 = "0000000000";//中控锁 第五个字节的高4位
            }
            byte[] bytes1 = ByteUtils.hexToBytes(body1);
            byte[] bytes2 = ByteUtils.hexToBytes(body2);
            byte[] bytes3 = ByteUtils.hexToBytes(body3);

            // 1.灯光
            int light = (bytes1[0] & 0x10) >> 4;
            // Bit 4 of the first light byte is the validity flag and bit 5 the headlight value:
            // 0x30 gives 1, and 0x20 leaves -1.
            int offOn = (bytes1[0] & 0x20) >> 5;
            if (light == 1) {
                carRequireStatus.dippedHeadlight = offOn;
            }

            // 2.主驾驶门
            int FL = bytes2[0] & 0x01;
            int FL_DoorLockStatus = (bytes2[0] & 0x02) >> 1;
            // 3.副驾驶门
            int FR = (bytes2[0] & 0x04) >> 2;
            int FR_DoorLockStatus = (bytes2[0] & 0x08) >> 3;
            // 4.左后门
            int BL = (bytes2[0] & 0x10) >> 4;
            int BL_DoorLockStatus = (bytes2[0] & 0x20) >> 5;
            // 5.右后门
            int BR = (bytes2[0] & 0x40) >> 6;
            int BR_DoorLockStatus = (bytes2[0] & 0x80) >> 7;
            // 有效位为1时才取车门状态
            if (FL == 1) {
                carRequireStatus.frontLeft = FL_DoorLockStatus;
            }
            if (FR == 1) {
                carRequireStatus.frontRight = FR_DoorLockStatus;
            }
            if (BL == 1) {
                carRequireStatus.rearLeft = BL_DoorLockStatus;
            }
            if (BR == 1) {
                carRequireStatus.rearRight = BR_DoorLockStatus;
            }

            // 6.后备箱 B_
            int R = (bytes2[1] & 0x40) >> 6;
            // The second door byte holds pairs of validity and value bits: bits 6/7 for the boot,
            // 4/5 for the engine and 0/1 for power.
            int R_DoorLockStatus = (bytes2[1] & 0x80) >> 7;
            if (R == 1) {
                carRequireStatus.boot = R_DoorLockStatus;
            }

            // 7.发动机 Engine
            int E = (bytes2[1] & 0x10) >> 4;
            int E_DoorLockStatus = (bytes2[1] & 0x20) >> 5;
            // Assigning -1 here matches the default, so the engine behaves like the other fields.
            if (E == 0) {
                carRequireStatus.engine = -1;
            } else {
                carRequireStatus.engine = E_DoorLockStatus;
            }

            // 8.点火
            int O = bytes2[1] & 0x01;
            int O_DoorLockStatus = (bytes2[1] & 0x02) >> 1;
            if (O == 1) {
                carRequireStatus.powerOn = O_DoorLockStatus;
            }

            // 9.中控锁
            int ZV = (bytes3[4] & 0x10) >> 4;
            // The fifth other-state byte holds bits 4/5 for the central lock and bits 0/1 for
            // charging.
            int ZV_DoorLockStatus = (bytes3[4] & 0x20) >> 5;
            if (ZV == 1) {
                carRequireStatus.centralLock = ZV_DoorLockStatus;
            }

            // 10.充电
            int C = (bytes3[4] & 0x01);
            int C_DoorLockStatus = (bytes3[4] & 0x02) >> 1;
            if (C == 1) {
                carRequireStatus.chargeStatus = C_DoorLockStatus;
            }
        } catch (Exception e) {
            return null;
        }

        return carRequireStatus;
    }
}
