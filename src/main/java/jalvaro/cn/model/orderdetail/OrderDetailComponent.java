/*
 * Declares the graph for the order detail screen, which needs an AppComponent and an
 * OrderDetailModule and only injects the activity.
 */
package jalvaro.cn.model.orderdetail;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class,
        modules = {OrderDetailModule.class}
)
public interface OrderDetailComponent {

    void inject(OrderDetailActivity activity);

}
