/*
 * Declares a matched pair of hooks, subscribe and unsubscribe, for implementers to bracket their
 * work.
 */
package jalvaro.cn.common.m;

public interface Subscribable {
    void subscribe();

    void unsubscribe();
}
