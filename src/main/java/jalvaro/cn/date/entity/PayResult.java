package jalvaro.cn.date.entity;

/**
 * 支付调取结果Entity
 */

public class PayResult {
}
