/*
 * Holds the view handed in at construction and returns that same object whenever the graph asks
 * for an OperatingContract.View2.
 */
package jalvaro.cn.model.operating;

import dagger.Module;
import dagger.Provides;

/**
 * 提供 View 的模块
 */

@Module
public class OperatingModule {
	private OperatingContract.View2 view;

	public OperatingModule(OperatingContract.View2 view) {
		this.view = view;
	}

	@Provides
	public OperatingContract.View2 provideView() {
		return view;
	}
}
