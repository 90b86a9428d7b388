package jalvaro.cn.model.map;

import java.util.List;

import jalvaro.cn.date.entity.LatLonEntity;

import rx.functions.Func1;

/**
 * Casts the input to the List of LatLonEntity it holds and returns that same list, so
 * flatMapIterable emits its points one by one.
 */
public final class RouteListFunc implements Func1<Object, List<LatLonEntity>> {
  public static final RouteListFunc INSTANCE = new RouteListFunc();

  private RouteListFunc() {
  }

  @Override
  @SuppressWarnings("unchecked")
  public final List<LatLonEntity> call(Object input) {
    List<LatLonEntity> list = (List<LatLonEntity>)input;
    return list;
  }
}
