/*
 * Static factory that builds a cubic Bézier interpolator by passing four control coordinates to
 * the platform PathInterpolator, which needs API 21 or higher.
 */
package mylibrary.animation.interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * 三次贝塞尔插值器，起点 (0,0)、终点 (1,1)，两个控制点由参数给出。
 */
public class PathInterpolatorCompat {

    /**
     * The constructor is private so the class is used only through create.
     */
    private PathInterpolatorCompat() {
    }

    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
