package jalvaro.cn.model.map;

import java.util.List;

import rx.functions.Func1;

/**
 * Casts the input to List and passes it to SearchMapFragment.access$2100. The same list object is
 * then returned.
 */
public final class SearchListFunc implements Func1 {
  public static final SearchListFunc INSTANCE = new SearchListFunc();

  private SearchListFunc() {
  }

  @Override
  public final Object call(Object input) {
    List list = (List)input;
    SearchMapFragment.access$2100(list);
    return list;
  }
}
