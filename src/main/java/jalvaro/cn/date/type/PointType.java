/*
 * Codes telling a pick-up point (0) from a return point (1).
 */
package jalvaro.cn.date.type;

public class PointType {
    public final static int TAKE = 0;     //取车点
    public final static int RETURN = 1;   //还车点
}
