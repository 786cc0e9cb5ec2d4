/*
 * Base drawable for loading-animation shapes. A subclass supplies drawSelf and may supply an
 * animator from onCreateAnimation. start creates that animator once, registers this sprite as its
 * update listener with animationDelay as the start delay, and each frame then calls invalidateSelf
 * so the host redraws. draw wraps drawSelf in a canvas scale about the centre of drawBounds, which
 * onBoundsChange copies from the drawable bounds or a container sets directly. stop discards the
 * animator and resets scale and alpha, so a stopped sprite draws at rest.
 */
package mylibrary.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.annotation.NonNull;

import mylibrary.animation.FloatProperty;

/**
 * 加载动画里的一个图形（也是一个 Drawable）。在 drawBounds 内画自己，画之前按 scale / scaleY 以
 * drawBounds 中心为支点缩放；动画由子类的 onCreateAnimation 给出，start 后循环播放，
 * 延迟 animationDelay 毫秒开始。
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {

    /**
     * Shared empty rectangle used until bounds arrive; setDrawBounds always allocates a new Rect,
     * so this shared instance is never modified.
     */
    private static final Rect ZERO_BOUNDS_RECT = new Rect();

    private float scale = 1;
    private float scaleY = 1;
    /**
     * Nothing here applies the alpha; subclasses read it through getAlpha when they paint.
     */
    private int alpha = 255;
    /**
     * Milliseconds, applied only when the animator is created, so a change takes effect after stop
     * has discarded the current animator.
     */
    private int animationDelay;
    private ValueAnimator animator;
    protected Rect drawBounds = ZERO_BOUNDS_RECT;

    public abstract int getColor();

    public abstract void setColor(int color);

    /**
     * 本图形的动画，没有动画时返回 null
     */
    public abstract ValueAnimator onCreateAnimation();

    /**
     * 在 drawBounds 内画出本图形（缩放已经应用在 canvas 上）
     */
    protected abstract void drawSelf(Canvas canvas);

    /**
     * Returns this so the call can be chained after construction.
     */
    public Sprite setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
        return this;
    }

    public int getAnimationDelay() {
        return animationDelay;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setDrawBounds(Rect drawBounds) {
        setDrawBounds(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        // Copies the coordinates into a fresh Rect, so later changes to the caller's rectangle do
        // not move this sprite.
        this.drawBounds = new Rect(left, top, right, bottom);
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the drawing area in step with setBounds calls, for example from SpinKitView.
        setDrawBounds(bounds);
    }

    /**
     * rect 里居中的最大正方形。例：(0,0,100,60) → (20,0,80,60)。
     */
    public Rect clipSquare(Rect rect) {
        int w = rect.width();
        int h = rect.height();
        int min = Math.min(w, h);
        int cx = rect.centerX();
        int cy = rect.centerY();
        // Half the shorter side, rounded down, so an odd side loses one pixel: width 61 gives r =
        // 30 and a 60-wide square.
        int r = min / 2;
        return new Rect(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        float pivotX = drawBounds.exactCenterX();
        float pivotY = drawBounds.exactCenterY();
        int count = canvas.save();
        // The vertical factor is the product of both fields, so scale 1 and scaleY 0.4 draw at 40%
        // height, centred vertically on drawBounds.
        canvas.scale(scale, scale * scaleY, pivotX, pivotY);
        drawSelf(canvas);
        // Restoring undoes the scale, so siblings drawn later on the same canvas are unaffected.
        canvas.restoreToCount(count);
    }

    @Override
    public void start() {
        // A started animator, including one still waiting out its start delay, makes a repeated
        // start do nothing.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = obtainAnimation();
        // Sprites without an animation stay static.
        if (animator == null) {
            return;
        }
        animator.start();
        // Draws the first frame right away, even while the start delay is pending.
        invalidateSelf();
    }

    private ValueAnimator obtainAnimation() {
        // An existing animator is reused, and a new one is built only after stop has cleared the
        // field.
        if (animator == null) {
            animator = onCreateAnimation();
            if (animator != null) {
                animator.addUpdateListener(this);
                animator.setStartDelay(animationDelay);
            }
        }
        return animator;
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Listeners are removed before end, so jumping to the end value does not call
            // onAnimationUpdate; the reset and invalidate below redraw instead.
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
        // The reset makes a stopped sprite draw at full size and opacity.
        scale = 1;
        scaleY = 1;
        alpha = 255;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        // The field is null after stop, so this is false then.
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // A child whose callback is this sprite has its invalidation forwarded upward through this
        // sprite's own callback.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
    }

    /**
     * Property adapter that lets animators read and write scale through the getter and setter;
     * SCALE_Y below does the same for scaleY.
     */
    public static final Property<Sprite, Float> SCALE = new FloatProperty<Sprite>("scale") {
        @Override
        public void setValue(Sprite object, float value) {
            object.setScale(value);
        }

        @Override
        public Float get(Sprite object) {
            return object.getScale();
        }
    };

    public static final Property<Sprite, Float> SCALE_Y = new FloatProperty<Sprite>("scaleY") {
        @Override
        public void setValue(Sprite object, float value) {
            object.setScaleY(value);
        }

        @Override
        public Float get(Sprite object) {
            return object.getScaleY();
        }
    };
}
