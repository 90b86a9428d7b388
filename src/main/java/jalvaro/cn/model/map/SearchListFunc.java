package jalvaro.cn.model.map;

import java.util.List;

import rx.functions.Func1;

/**
 * Casts the input to List and returns the same list object.
 */
public final class SearchListFunc implements Func1 {
  public static final SearchListFunc INSTANCE = new SearchListFunc();

  private SearchListFunc() {
  }

  @Override
  public final Object call(Object input) {
    List list = (List)input;
    return list;
  }
}
