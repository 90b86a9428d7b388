package jalvaro.cn.date.entity;

/**
 * 支付方式
 */

public class PayModeListEntity {
}
