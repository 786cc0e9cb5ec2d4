/*
 * Supplies a preset cubic Bézier interpolator for slow-in, slow-out motion.
 */
package mylibrary.animation.interpolator;

import android.view.animation.Interpolator;

/**
 * 缓动曲线
 */
public class Ease {

    /**
     * 慢进慢出（CSS 的 ease-in-out）
     */
    public static Interpolator inOut() {
        // Uses control points (0.42, 0) and (0.58, 1), and each call returns a new instance.
        return PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);
    }
}
