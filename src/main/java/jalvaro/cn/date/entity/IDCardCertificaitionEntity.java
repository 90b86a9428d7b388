/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package jalvaro.cn.date.entity;

public class IDCardCertificaitionEntity {
}
