/*
 * Provides one shared Func1 that returns an Object holding a List of LatLonEntity as an Iterable,
 * so flatMapIterable can emit each element on its own.
 */
package jalvaro.cn.model.search;

import jalvaro.cn.date.entity.LatLonEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * 把以 Object 传入的列表作为 Iterable 返回，供逐项展开
 */
public final class ListFlattenFunc implements Func1<Object, Iterable<LatLonEntity>> {

    public static final ListFlattenFunc instance = new ListFlattenFunc();

    private ListFlattenFunc() {
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Iterable<LatLonEntity> call(Object object) {
        return (List<LatLonEntity>) object;
    }
}
