package jalvaro.cn.model.map;

import java.util.List;

import m.o.o;

/**
 * Casts the input to List and passes it to MapFragment.access$2200. The same list object is then
 * returned.
 */
public final class RouteListFunc implements o {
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
