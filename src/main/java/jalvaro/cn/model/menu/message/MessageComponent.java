/*
 * Declares the injection entry points for the two message activities, which draw repositories from
 * AppComponent and the View2 from MessageModule under AppScope.
 */
package jalvaro.cn.model.menu.message;

import dagger.Component;

import jalvaro.cn.common.AppComponent;
import jalvaro.cn.common.l.AppScope;

@AppScope
@Component(dependencies = {AppComponent.class}, modules = {MessageModule.class})
public interface MessageComponent {
    void inject(MessageInfoActivity messageInfoActivity);
    void inject(MessageCheckActivity messageCheckActivity);

}
