/*
 * Decodes GPS fixes from byte frames in two layouts and estimates travelled distance from a list
 * of fixes. Both parsers fill a GpsBean field by field and share parseCoordinate for
 * degree-and-minute coordinates. Smaller helpers read single values such as a time, a fix flag or
 * a satellite count. totalDistance drops stationary stretches, then drops points whose implied
 * speed disagrees with their neighbours, and sums the great-circle distances between the points
 * that remain.
 */
package app.vehicle.status;

import app.vehicle.util.ByteUtils;
import app.vehicle.util.TimeUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * GPS Bean
 */
public class GpsBean extends BaseRecord {
    /**
     * 创建时间
     */
    public long createdTime = System.currentTimeMillis();
    /**
     * GPS时间
     */
    public long gpsTime;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 高度
     */
    public int altitude;
    /**
     * 速度
     */
    public int speed;
    /**
     * 方向
     */
    public int direction;
    /**
     * 卫星状态
     */
    public int salState;
    /**
     * 卫星数量
     */
    public int salCount;
    /**
     * 绑定状态
     */
    public int bindState;

    /**
     * 解析GPS
     *
     * @param content   报文的数据域
     * @param timestamp 时间戳
     * @param start     数据域起始位置
     * @return 返回GPS后的记录
     */
    public static GpsBean parseGpsWithDate(int type, String sn, long timestamp, byte[] content, int start) {
        // The date layout from start is six date-time bytes with the year stored minus 2000, then
        // longitude and latitude of 4 bytes each, speed, direction, a 2-byte altitude, satellite
        // state and satellite count, 20 bytes in all. Any exception returns null.
        try {
            GpsBean gps = new GpsBean();
            gps.sn = sn;
            gps.timestamp = timestamp;
            int pos = start;
            gps.gpsTime = TimeUtils.toMillis(2000 + (content[pos++] & 0xff),
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff);
            gps.longitude = parseCoordinate(content, pos);
            pos += 4;
            gps.latitude = parseCoordinate(content, pos);
            pos += 4;
            // The speed byte is multiplied by 1.852 and truncated, so 10 gives 18.
            gps.speed = (int) ((content[pos++] & 0xff) * 1.852);
            gps.direction = (content[pos++] & 0xff);
            // Altitude is capped at 30000 whatever the two bytes hold.
            gps.altitude = Math.min(30000, ByteUtils.twoBytesToInt(content[pos++], content[pos++]));
            // This layout carries no bind state, hence -1.
            gps.bindState = -1;
            gps.salState = (content[pos++] & 0xff);
            gps.salCount = (content[pos++] & 0xff);
            return gps;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析GPS时间
     *
     * @param content 待解析的数据域
     * @param start   数据域起始位置
     * @return GPS时间
     */
    public static long parseGpsTime(byte[] content, int start) {
        try {
            int year = content[start] & 0xFF;
            // The year byte must be at least 14, or the result is -1 without conversion.
            if (year < 14) return -1;
            // Uses the same six-byte layout as the date in parseGpsWithDate; an index past the end
            // also gives -1.
            int pos = start;
            return TimeUtils.toMillis(2000 + (content[pos++] & 0xff),
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff,
                    content[pos++] & 0xff);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 解析时间戳
     *
     * @param content 待解析的数据域
     * @param start   数据域起始位置
     * @return 时间戳(毫秒)
     */
    public static long parseTimestamp(byte[] content, int start) {
        try {
            int pos = start;
            // Four zero bytes mean no time and return -1; pos is then reset so the same four bytes
            // can be decoded.
            if ((content[pos++] & 0xff) == 0 &&
                    (content[pos++] & 0xff) == 0 &&
                    (content[pos++] & 0xff) == 0 && (content[pos] & 0xff) == 0) return -1;
            pos = start;
            int timestamp = ByteUtils.bytesToInt(content[pos++], content[pos++], content[pos++],
                    content[pos]);
            // Converts seconds to milliseconds; 1000L widens to long first, so 2,000,000,000 s
            // does not overflow int.
            return timestamp * 1000L;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 判断是否有卫星定位
     *
     * @param content 待解析的数据域
     * @param start   数据域起始位置
     * @return true 有卫星定位; false 无卫星定位
     */
    public static boolean hasFix(byte[] content, int start) {
        // Looks at start+6 to start+9, where the date layout keeps longitude, and treats any
        // nonzero byte as a fix. Without a try block, a short array throws.
        int pos = start + 6;
        return ((content[pos++] & 0xff) != 0 ||
                (content[pos++] & 0xff) != 0 ||
                (content[pos++] & 0xff) != 0 ||
                (content[pos++] & 0xff) != 0);
    }

    /**
     * 判断信号是否正常
     *
     * @param content 待解析的数据域
     * @param start   数据域起始位置
     * @return true 信号正常; false 信号不正常
     */
    public static boolean hasGoodSignal(byte[] content, int start) {
        // True when the unsigned byte at start+17 exceeds 1: 2 gives true and 1 gives false.
        int pos = start + 17;
        return ((content[pos]) & 0xff) > 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "ZisGpsBean{" +
                "\nCreatedTime=" + createdTime +
                ", \nGpsTime=" + gpsTime +
                ", \nLongitude=" + longitude +
                ", \nLatitude=" + latitude +
                ", \nAltitude(高度)=" + altitude +
                ", \nSpeed=" + speed +
                ", \nDirection(方向)=" + direction +
                ", \nSalState=" + salState +
                ", \nSalCount(卫星数量)=" + salCount +
                ", \nBindState(绑定状态)=" + bindState +
                '}';
    }

    /**
     * filterStationary treats a speed at or below 3 as standing still.
     */
    private static final int MIN_SPEED = 3;
    /**
     * Limit in metres per second used by isSpeedPlausible.
     */
    private static final double MAX_SPEED = 65;
    /**
     * How many neighbours filterOutliers compares each point with.
     */
    private static final int OUTLIER_N = 5;

    /**
     * 解析GPS
     *
     * @param sn        设备序列号
     * @param timestamp 时间戳
     * @param content   待解析的数据域
     * @param start     数据域起始位置
     * @return 返回GPS后的记录
     */
    public static GpsBean parseGps(String sn, long timestamp, byte[] content, int start) {
        // The seconds layout from start is a 4-byte time in seconds, longitude, latitude, a 2-byte
        // speed, direction, a 2-byte altitude, bind state and satellite count, 18 bytes in all.
        // Exceptions are printed and give null.
        try {
            GpsBean gps = new GpsBean();
            gps.sn = sn;
            gps.timestamp = timestamp;
            int pos = start;
            gps.gpsTime = ByteUtils.bytesToInt(content[pos++], content[pos++], content[pos++], content[pos++]) * 1000L;
            gps.longitude = parseCoordinate(content, pos);
            pos += 4;
            gps.latitude = parseCoordinate(content, pos);
            pos += 4;
            // Raw speed is divided by 10 with integer division, so 125 gives 12.
            gps.speed = ByteUtils.twoBytesToInt(content[pos++], content[pos++]) / 10;
            gps.direction = (content[pos++] & 0xff);
            gps.altitude = Math.min(30000, ByteUtils.twoBytesToInt(content[pos++], content[pos++]));
            // This layout carries no satellite state, hence -1.
            gps.salState = -1;
            gps.bindState = (content[pos++] & 0xff);
            gps.salCount = (content[pos++] & 0xff);
            return gps;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析坐标
     *
     * @param content 待解析的数据域
     * @param start   数据域起始位置
     * @return double类型坐标
     */
    public static double parseCoordinate(byte[] content, int start) {
        // The bytes are whole degrees, whole minutes, then two pairs of decimal minute digits. For
        // example, 113, 30, 50, 25 gives 30.5025 minutes, so 113 + 30.5025/60 = 113.508375
        // degrees. The result is never negative.
        int pos = start;
        // 度
        double coord = (content[pos++] & 0xff);
        // 分
        double minutes = (content[pos++] & 0xff);
        // 分的小数部分
        minutes += ((content[pos++] & 0xff)) / 100.0;
        minutes += ((content[pos++] & 0xff)) / 10000.0;
        // 分转换为度
        coord += minutes / 60.0;
        return coord;
    }

    /**
     * 异常数据处理
     *
     * @param gpsList GPS队列
     * @return 返回正常GPS数据
     */
    private static List<GpsBean> filterOutliers(List<GpsBean> gpsList) {
        // r counts the points after i. With fewer than 5 after it and more before than after, the
        // point is checked against up to 5 earlier points, nearest first; otherwise it is checked
        // against the points that follow. With 10 points, point 7 (r = 2) is checked against
        // points 6 down to 2, and point 3 against 4 onward.
        List<GpsBean> result = new ArrayList<GpsBean>();
        int total = gpsList.size();
        List<GpsBean> beans = new ArrayList<GpsBean>();
        for (int i = 0; i < total; ++i) {
            int r = total - i - 1;
            if (r < OUTLIER_N && i > r) {
                // 后面不足N个点时，向前取点比较
                beans.clear();
                for (int j = i - 1; j >= 0; --j) {
                    if (beans.size() == OUTLIER_N) break;
                    beans.add(gpsList.get(j));
                }
                if (isConsistent(OUTLIER_N, gpsList.get(i), beans, 0)) {
                    result.add(gpsList.get(i));
                }
            } else {
                // 与后面的点比较
                if (isConsistent(OUTLIER_N, gpsList.get(i), gpsList, i + 1)) {
                    result.add(gpsList.get(i));
                }
            }
        }
        return result;
    }

    /**
     * 过滤间歇数据
     *
     * @param gpsList GPS队列
     * @return 返回过滤后的数据
     */
    private static List<GpsBean> filterStationary(List<GpsBean> gpsList) {
        // While moving, each point is kept; if it and the next two have speed at most MIN_SPEED,
        // the walk turns stationary and drops those two. While stationary, points are dropped
        // until one begins three faster points, and that point is kept. For example, speeds
        // 5,2,1,0,0,6,7,8 keep indexes 0,1,5,6,7.
        List<GpsBean> result = new ArrayList<GpsBean>();
        boolean stationary = false, moving = false;
        for (int i = 0; i < gpsList.size(); ++i) {
            if (!stationary) {
                result.add(gpsList.get(i));
                stationary = true;
                for (int j = 0; j < 3; ++j) {
                    // The run starts at point i itself; reaching the end of the list breaks out
                    // with stationary false.
                    if (i + j >= gpsList.size() || gpsList.get(i + j).speed > MIN_SPEED) {
                        stationary = false;
                        break;
                    }
                }
                if (stationary) {
                    // 连同循环自增共跳过3条
                    i += 2;
                }
            } else {
                moving = true;
                for (int j = 0; j < 3; ++j) {
                    // Reaching the end counts as not moving, so a list that ends during a stop
                    // loses its last points.
                    if (i + j >= gpsList.size() || gpsList.get(i + j).speed <= MIN_SPEED) {
                        moving = false;
                        break;
                    }
                }
                if (moving) {
                    result.add(gpsList.get(i));
                    stationary = false;
                }
            }
        }
        return result;
    }

    /**
     * 两条GPS数据是否一致
     *
     * @param x        比较的点数
     * @param baseGps  待判断的GPS
     * @param gpsList  记录的GPS点
     * @param startPos 起始位置
     * @return true 一致; false 不一致
     */
    private static boolean isConsistent(int x, GpsBean baseGps, List<GpsBean> gpsList, int startPos) {
        // Compares baseGps with up to x points from startPos, with t = x/2 + 1 (3 for x = 5). t
        // plausible and none implausible decides true early, t implausible and none plausible
        // decides false, and an equal gpsTime decides false at once.
        int total = gpsList.size();
        int t = x / 2 + 1;
        int rightCount = 0, wrongCount = 0;
        boolean isPositive = true;
        int i = 0;
        for (; i < x; ++i) {
            // When the points run out, the result is true if any comparison was plausible or none
            // was made.
            if (startPos + i >= total) {
                // 只有异常点时判为不一致
                isPositive = rightCount != 0 || wrongCount == 0;
                break;
            }
            if (baseGps.gpsTime == gpsList.get(startPos + i).gpsTime) {
                isPositive = false;
                break;
            }
            if (isSpeedPlausible(baseGps, gpsList.get(startPos + i))) {
                ++rightCount;
            } else {
                ++wrongCount;
            }
            if (rightCount == t && wrongCount == 0) {
                isPositive = true;
                break;
            }
            if (wrongCount == t && rightCount == 0) {
                isPositive = false;
                break;
            }
        }
        // 比较完全部点且异常多于正常
        if (i == x && wrongCount > rightCount) {
            // Every break leaves i below x, so this applies only after x undecided comparisons:
            // right, wrong, right, right, wrong stays true, while wrong, right, wrong, wrong,
            // right becomes false.
            isPositive = false;
        }
        return isPositive;
    }

    /**
     * 是否是正常的速度
     *
     * @param g1 GPS1
     * @param g2 GPS2
     * @return true 速度正常; false 速度异常
     */
    private static boolean isSpeedPlausible(GpsBean g1, GpsBean g2) {
        // Long division cuts the gap to whole seconds before the double conversion, so 2500 ms
        // gives 2.0.
        double timeDif = Math.abs(g1.gpsTime - g2.gpsTime) / 1000L;
        double distance = haversineDistance(g1.longitude, g1.latitude, g2.longitude, g2.latitude);
        // A pair is plausible only within 60 m per second of gap and under MAX_SPEED on average:
        // 10 s and 500 m passes, while 10 s and 700 m fails.
        double maxDistance = Math.abs(timeDif) * 60.0;
        if (distance > maxDistance) return false;
        double speed = distance / timeDif;
        return speed < MAX_SPEED;
    }

    /**
     * 计算两点直线距离
     *
     * @param longitude1 经度1
     * @param latitude1  纬度1
     * @param longitude2 经度2
     * @param latitude2  纬度2
     * @return 距离
     */
    public static double haversineDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // 利用Haversine公式计算两点间距离
        latitude1 = latitude1 * Math.PI / 180.0;
        // Takes degrees, with longitude before latitude for each point; with radius 6378137.0 in
        // metres, the result is in metres.
        latitude2 = latitude2 * Math.PI / 180.0;
        double sa = Math.sin((latitude1 - latitude2) / 2.0);
        double sb = Math.sin((longitude1 - longitude2) * Math.PI / 180.0 / 2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(sa * sa + Math.cos(latitude1) * Math.cos(latitude2) * sb * sb));
    }

    /**
     * 计算总距离
     *
     * @param gpsList GPS列表
     * @return 返回总距离
     */
    public static int totalDistance(List<GpsBean> gpsList) {
        // Outliers are judged only among the points that survive stationary filtering. Fewer than
        // two points left gives 0, and the sum is rounded half up, so 150.7 m becomes 151.
        double distance = 0.0;
        // 先预处理数据
        List<GpsBean> beans = filterOutliers(filterStationary(gpsList));
        int total = beans.size();
        for (int i = 0; i < total - 1; ++i) {
            double d = GpsBean.haversineDistance(beans.get(i).longitude, beans.get(i).latitude,
                    beans.get(i + 1).longitude, beans.get(i + 1).latitude);
            distance += d;
        }
        return (int) (distance + 0.5);
    }

    /**
     * 解析卫星数量
     *
     * @param fullHex 完整的BODY
     * @return 卫星数量
     */
    public static int parseSatelliteCount(byte[] fullHex) {
        // Returns the unsigned byte at index 26; a shorter array or a failed read gives -1.
        try {
            if (fullHex.length >= 26) {
                // 卫星数量
                return fullHex[26] & 0xff;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
