/*
 * Declares one generic getter whose result type T is inferred from the caller's assignment target.
 */
package jalvaro.cn.common.l;

public interface ObjectProvider {
    <T> T get();
}
