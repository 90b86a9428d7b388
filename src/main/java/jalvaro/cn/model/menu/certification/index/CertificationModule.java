/*
 * Dagger module that holds the view and Context given to its constructor and returns the same
 * objects whenever either type is requested.
 */
package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationModule {

	private CertificationContract.View2 view;
	private final Context context;

	public CertificationModule(CertificationContract.View2 view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Provides
	public CertificationContract.View2 provideView(){
		return view;
	}

	@Provides
	public Context provideContext(){
		return context;
	}

}
