/*
 * Maps progress onto a decaying sine around 1: the output starts at 0, overshoots, then settles
 * near 1.
 */
package jalvaro.cn.view;

import android.view.animation.Interpolator;

public class SpringInterpolator  implements Interpolator {

    @Override
    public float getInterpolation(float v) {
        return (float) (Math.pow(2,-10*v)*Math.sin((v-0.375)*2*Math.PI/1.5)+1);
    }
}
