package jalvaro.cn.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 线程切换：请求在 io 线程执行，结果回到 Android 主线程。
 */
public class RxUtil {

    private RxUtil() {
    }

    /**
     * subscribeOn(io) / observeOn(main thread), for {@code compose(RxUtil.applySchedulers())}.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
