/*
 * Pairs the operating-range view, which adds nothing to PageView, with a subscribable presenter
 * offering the three map actions the screen triggers.
 */
package jalvaro.cn.model.operating;

import jalvaro.cn.common.m.PageView;
import jalvaro.cn.common.m.Subscribable;

public interface OperatingContract {
	interface View2 extends PageView {
		
	}

	interface Presenter extends Subscribable {
		/**
		 * 加载运营范围
		 */
		void loadOperatingRange();
		/**
		 * 定位
		 */
		void locate();
		/**
		 * 将地图移动到当前位置，仅第一次定位成功时移动
		 */
		void moveMapToCurrentLocation();
	}
}
