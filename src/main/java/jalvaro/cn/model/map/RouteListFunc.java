package jalvaro.cn.model.map;

import java.util.List;

import rx.functions.Func1;

/**
 * Casts the input to List and passes it to MapFragment.access$2200. The same list object is then
 * returned.
 */
public final class RouteListFunc implements Func1 {
  public static final RouteListFunc INSTANCE = new RouteListFunc();

  private RouteListFunc() {
  }

  @Override
  public final Object call(Object input) {
    List list = (List)input;
    MapFragment.access$2200(list);
    return list;
  }
}
