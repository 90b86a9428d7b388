package jalvaro.cn.date.entity;

/**
 * @Describe  驾驶证实体
 */

public class DrivingLicenseEntity {
}
