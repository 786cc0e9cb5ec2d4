/*
 * Remaps animation time through key-frame fractions, so one easing curve is replayed inside each
 * segment between consecutive fractions instead of once over the whole run. The two factories pair
 * the segments with an ease-in-out curve or a cubic path curve.
 */
package mylibrary.animation.interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyFrameInterpolator implements Interpolator {
    private TimeInterpolator interpolator;
    private float[] fractions;

    public static KeyFrameInterpolator easeInOut(float... fraction){
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(Ease.inOut());
        interpolator.setFractions(fraction);
        return interpolator;
    }

    public static KeyFrameInterpolator pathInterpolator(float x1, float x2, float x3, float x4, float... fraction){
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(
                PathInterpolatorCompat.create(x1, x2, x3, x4));
        interpolator.setFractions(fraction);
        return interpolator;
    }

    public KeyFrameInterpolator(TimeInterpolator interpolator, float... fraction) {
        this.interpolator = interpolator;
        fractions = fraction;
    }

    public void setFractions(float... fractions) {
        this.fractions = fractions;
    }

    /**
     * Fractions must be ascending. The first segment that contains input wins, so a shared
     * boundary belongs to the earlier segment. For {0, 0.35, 0.7, 1} and input 0.5, the local
     * position is (0.5-0.35)/0.35 ≈ 0.43 and the result is 0.35 + f(0.43)*0.35. With fewer than
     * two fractions, or with input outside every segment, the curve runs over the whole range.
     */
    public synchronized float getInterpolation(float input) {
        if (fractions.length > 1) {
            for (int i = 0; i < fractions.length - 1; i++) {
                float start = fractions[i];
                float end = fractions[i + 1];
                float diff = end - start;
                if (input >= start && input <= end) {
                    return start + interpolator.getInterpolation(
                            (input - start) / diff) * diff;
                }
            }
        }
        return interpolator.getInterpolation(input);
    }
}
