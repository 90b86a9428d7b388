package jalvaro.cn.model.menu.certification.id;

import android.content.Context;

import c.f_2;
import c.h_2;

/**
 * Hands the ID card screen's view and context to injection. Both are fixed when the module is
 * constructed.
 */
@f_2
public class IDCardCertificationModule {

	private IDCardCertificationContract.View2 provideView;
	private final Context context;

	public IDCardCertificationModule(IDCardCertificationContract.View2 provideView, Context context) {
		this.provideView = provideView;
		this.context = context;
	}

	@h_2
	public Context provideContext() {
		return context;
	}

	@h_2
	public IDCardCertificationContract.View2 provideView() {
		return provideView;
	}
}
