/*
 * Collects keyframe property holders for one Sprite and builds one ObjectAnimator from them. Each
 * scale or scaleY call adds a holder; duration and easeInOut only set fields that build reads, so
 * they may come in any order before build. The built animator always repeats forever, because
 * nothing changes repeatCount.
 */
package mylibrary.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import mylibrary.animation.interpolator.KeyFrameInterpolator;
import mylibrary.sprite.Sprite;

/**
 * 按关键帧组装图形的循环动画：
 * <pre>
 * new SpriteAnimatorBuilder(sprite)
 *         .scale(new float[]{0f, 0.5f, 1f}, 1f, 0f, 1f)  // 时间点与取值一一对应
 *         .duration(1300)
 *         .easeInOut(0f, 0.5f, 1f)                      // 每段关键帧内慢进慢出
 *         .build();
 * </pre>
 */
public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    /**
     * All holders share one animator, so several properties move in step on one timeline.
     */
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private Interpolator interpolator;
    private int repeatCount = ValueAnimator.INFINITE;
    /**
     * Milliseconds, used when duration is never called.
     */
    private long duration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder scale(float[] fractions, Float... scale) {
        holders.add(ofFloat(Sprite.SCALE, fractions, scale));
        return this;
    }

    public SpriteAnimatorBuilder scaleY(float[] fractions, Float... scaleY) {
        holders.add(ofFloat(Sprite.SCALE_Y, fractions, scaleY));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        // Only the last call counts, since it replaces any earlier interpolator.
        interpolator = KeyFrameInterpolator.easeInOut(fractions);
        return this;
    }

    public ValueAnimator build() {
        // On every frame the animator writes through the Sprite properties, such as
        // Sprite.SCALE_Y, named in each holder.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        // Without easeInOut, the animator keeps its default interpolator.
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }

    private static PropertyValuesHolder ofFloat(Property<Sprite, Float> property, float[] fractions, Float... values) {
        // Example: fractions {0, 0.2, 0.4, 1} need exactly four values; a mismatch fails at once
        // inside scale or scaleY, not later in build.
        if (fractions.length != values.length) {
            throw new IllegalArgumentException("The fractions.length must equal values.length");
        }
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            // Each Float is unboxed here, so a null element throws NullPointerException.
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        return PropertyValuesHolder.ofKeyframe(property, keyframes);
    }
}
