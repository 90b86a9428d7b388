/*
 * Dagger component that injects the return-confirm activity, using AppComponent and
 * CarReturnConfirmModule as its sources.
 */
package jalvaro.cn.model.returncar;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = AppComponent.class,
        modules = CarReturnConfirmModule.class
)
public interface CarReturnConfirmComponent {
    void inject(CarReturnConfirmActivity activity);

}
