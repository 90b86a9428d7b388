package jalvaro.cn.model.menu.certification.index;

import android.content.Context;

import c.f_2;
import c.h_2;

/**
 * Supplies the view and context given at construction. The activity passes itself for both.
 */
@f_2
public class CertificationModule {

	private CertificationContract.View2 view;
	private final Context context;

	public CertificationModule(CertificationContract.View2 view, Context context) {
		this.view = view;
		this.context = context;
	}

	@h_2
	public CertificationContract.View2 provideView(){
		return view;
	}

	@h_2
	public Context provideContext(){
		return context;
	}

}
