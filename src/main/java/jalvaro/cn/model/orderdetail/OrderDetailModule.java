/*
 * Holds the view passed at construction and supplies that same object as the View2 binding. A null
 * view is accepted here but fails later when the factory calls provideView.
 */
package jalvaro.cn.model.orderdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {
    private final OrderDetailContract.View2 view;

    public OrderDetailModule(OrderDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    public OrderDetailContract.View2 provideView(){
        return view;
    }
}
