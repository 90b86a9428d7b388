/*
 * Dagger module that holds the view and Context passed to its constructor and returns them
 * unchanged whenever the component asks for either type.
 */
package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class IDCardCertificationModule {

	private IDCardCertificationContract.View2 provideView;
	private final Context context;

	public IDCardCertificationModule(IDCardCertificationContract.View2 provideView, Context context) {
		this.provideView = provideView;
		this.context = context;
	}

	@Provides
	public Context provideContext() {
		return context;
	}

	@Provides
	public IDCardCertificationContract.View2 provideView() {
		return provideView;
	}
}
