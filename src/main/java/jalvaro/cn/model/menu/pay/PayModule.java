/*
 * Holds the pay screen's view and an integer mode, both fixed at construction, and provides them
 * to the component graph; the int binding is what fills an unqualified int parameter such as
 * PayPresenterImpl's payType.
 */
package jalvaro.cn.model.menu.pay;

import dagger.Module;
import dagger.Provides;

@Module
public class PayModule {
  private final PayContract.PayView view;
  private final int mode;

  public PayModule(PayContract.PayView view, int mode) {
    this.view = view;
    this.mode = mode;
  }

  @Provides
  public int providePayMode() {
    return mode;
  }

  @Provides
  public PayContract.PayView provideView() {
    return view;
  }
}
