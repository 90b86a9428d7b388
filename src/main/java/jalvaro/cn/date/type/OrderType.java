/*
 * Integer codes for order status, pick-up timing and rental kind, compared against order data.
 * Values repeat across groups: 1 means ORDER_PAYED, ORDER_WAITING, ORDER_TYPE_HOURS and
 * ORDER_PICUP_TYPE_BEFORE alike. A code therefore only has meaning alongside the field it was read
 * from.
 */
package jalvaro.cn.date.type;

public class OrderType {
    public final static int ORDER_NO_PAYING = 0;  //待支付
    public final static int ORDER_PAYED = 1;      //已完成
    public final static int ORDER_PAYING = 3;     //支付异常
    public final static int ORDER_PICUP_TYPE_BEFORE = 1;
    public final static int ORDER_PICUP_TYPE_AFTER = 2;
    public final static int ORDER_PICUP_TYPE_BEHIND = 3;
    public final static int ORDER_PICUP_TYPE_VEHICLE_DAMAGE = 4;
    /**
     * Negative codes, -1 through -6, each give a different reason an order or reservation was
     * cancelled or closed.
     */
    public final static int ORDER_BOOKING_CANCLE = -1;      //预约无效
    public final static int ORDER_BOOKING_TIMEOUT = -2;     //预约超时
    public final static int ORDER_SERVICE_CANCLE = -3;      //系统取消
    public final static int ORDER_CAR_WARING_CANCLE = -4;   //车辆报警
    public final static int ORDER_WEEK_RESVER_CLOSED = -5;  //已取消（和服务商系统错误）
    public final static int ORDER_WEEK_RESVER_REFUND = -6;  //已取消（和服务商系统错误）

    public final static int ORDER_WAITING_PAY = 2;  //待支付
    public final static int ORDER_WAITING = 1;      //待出行（待生效）用车中
    public final static int ORDER_ONGOING = 10;    //进行中
    public final static int ORDER_COMPLETE = 20;   //已结束归还
    public final static int ORDER_TYPE_HOURS = 1;  //时租
    public final static int ORDER_TYPE_WEEK = 2;   //周租
    public final static int ORDER_VIOLATE = 5;     //已违章
    public final static int ORDER_WEEK_RESERV = 3;    //预约周租
    public final static int ORDER_WEEK_ONGOING = 11;     //周租用车中
    public static final int ORDER_WEEK_PAY_RESERV = 4;   //预约周租


}
