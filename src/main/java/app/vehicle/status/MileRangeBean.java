/*
 * Decodes a mileage record from a fixed layout of five flagged fields followed by a 4-byte command
 * id, storing each field as decimal text. Each field starts with a flag byte: 0x01 means the value
 * follows, 0x02 and 0x03 are stored as "-1" and "-2", and any other flag stores null.
 */
package app.vehicle.status;

import app.vehicle.util.ByteUtils;

/**
 * 里程信息bean
 */
public class MileRangeBean extends BaseRecord {
    public int cmdId;
    /**
     * 剩余电量
     */
    public String remainBattery;
    /**
     * 续航里程
     */
    public String mileRange;
    /**
     * 总里程
     */
    public String totalMileage;
    /**
     * 转速
     */
    public String rpm;
    /**
     * 速度
     */
    public String speed;

    /**
     * Private, so instances come only from parseMileRange.
     */
    private MileRangeBean()
    {
    }

    /**
     * 解析里程信息
     *
     * @param timestamp 时间戳
     * @param content 待解析内容
     * @param start 内容起始下标
     * @return 返回里程信息
     */
    public static MileRangeBean parseMileRange(String sn, long timestamp, byte[] content, int start)
    {
        MileRangeBean mileRange = new MileRangeBean();
        mileRange.sn = sn;
        mileRange.timestamp = timestamp;
        // With start 0 the fields begin at indexes 2 (battery), 4 (range), 7 (total), 12 (rpm) and
        // 15 (speed), and cmdId occupies 19 to 22, so 23 bytes are needed. There is no try block,
        // so a shorter array throws.
        int pos = start + 2;
        { // 剩余电量
            if(content[pos] == 0x01) {
                // The battery value is a single byte, so its slot with the flag is two bytes.
                mileRange.remainBattery = String.valueOf(content[pos + 1]);
            } else if(content[pos] == 0x02) {
                mileRange.remainBattery = String.valueOf(-1);
            } else if(content[pos] == 0x03) {
                mileRange.remainBattery = String.valueOf(-2);
            } else {
                mileRange.remainBattery = null;
            }
            // pos moves by the full slot size whatever the flag, so a non-0x01 flag still skips
            // its unused value bytes.
            pos += 2;
        }
        { // 续航里程
            if(content[pos] == 0x01) {
                mileRange.mileRange = String.valueOf(ByteUtils.twoBytesToInt(content[pos + 1],
                        content[pos + 2]));
            } else if(content[pos] == 0x02) {
                mileRange.mileRange = String.valueOf(-1);
            } else if(content[pos] == 0x03) {
                mileRange.mileRange = String.valueOf(-2);
            } else {
                mileRange.mileRange = null;
            }
            pos += 3;
        }
        { // 总里程
            // Total mileage is the only field with a 4-byte value, hence the 5-byte step.
            if(content[pos] == 0x01) {
                mileRange.totalMileage = String.valueOf(ByteUtils.bytesToInt(content[pos + 1],
                        content[pos + 2], content[pos + 3], content[pos + 4]));
            } else if(content[pos] == 0x02) {
                mileRange.totalMileage = String.valueOf(-1);
            } else if(content[pos] == 0x03) {
                mileRange.totalMileage = String.valueOf(-2);
            } else {
                mileRange.totalMileage = null;
            }
            pos += 5;
        }
        { // 转速
            if(content[pos] == 0x01) {
                mileRange.rpm = String.valueOf(ByteUtils.twoBytesToInt(content[pos + 1],
                        content[pos + 2]));
            } else if(content[pos] == 0x02) {
                mileRange.rpm = String.valueOf(-1);
            } else if(content[pos] == 0x03) {
                mileRange.rpm = String.valueOf(-2);
            } else {
                mileRange.rpm = null;
            }
            pos += 3;
        }
        { // 速度
            if(content[pos] == 0x01) {
                mileRange.speed = String.valueOf(ByteUtils.twoBytesToInt(content[pos + 1],
                        content[pos + 2]));
            } else if(content[pos] == 0x02) {
                mileRange.speed = String.valueOf(-1);
            } else if(content[pos] == 0x03) {
                mileRange.speed = String.valueOf(-2);
            } else {
                mileRange.speed = null;
            }
            pos += 3;
        }
        // Unlike in CarStatusBean, the command id here comes after the data fields.
        mileRange.cmdId = ByteUtils.bytesToInt(content[pos++], content[pos++], content[pos++],
                content[pos++]);
        return mileRange;
    }

    /**
     * Fields print as null when their flag byte was unrecognised.
     */
    @Override
    public String toString() {
        return "ZisMileRangeBean{" +
                "\nCmdID=" + cmdId +
                ", \nRemainBattery(剩余电量)='" + remainBattery + '\'' +
                ", \nMileRange(续航里程)='" + mileRange + '\'' +
                ", \nTotalMileage(总里程)='" + totalMileage + '\'' +
                ", \nRpm(转速)='" + rpm + '\'' +
                ", \nSpeed(速度)='" + speed + '\'' +
                "\n}";
    }
}
