/*
 * Progress bar whose indeterminate drawable may be a Sprite. Assigning one sizes it to the padded
 * view area if the view is already laid out and starts it when visible, and later visibility
 * changes start or stop it. Plain drawables go straight to ProgressBar.
 */
package mylibrary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import mylibrary.sprite.Sprite;

/**
 * 显示加载动画的 ProgressBar：用 setIndeterminateDrawable 设一个 {@link Sprite}
 * （如 {@link mylibrary.style.Wave}），控件可见时动画播放，不可见时停止。
 */
public class SpinKitView extends ProgressBar {

    private Sprite mSprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Uses the platform's default progress bar style attribute.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void setIndeterminateDrawable(Sprite d) {
        super.setIndeterminateDrawable(d);
        mSprite = d;
        // Before layout the width and height are 0, so the bounds are left to be set later.
        if (getWidth() > 0 && getHeight() > 0) {
            d.setBounds(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        if (getVisibility() == VISIBLE) {
            mSprite.start();
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        // Routes Sprite instances to the overload that remembers and starts them.
        if (d instanceof Sprite) {
            setIndeterminateDrawable((Sprite) d);
        } else {
            super.setIndeterminateDrawable(d);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mSprite != null) {
            // isShown is true only when this view and all its ancestors are visible and it is
            // attached, so hiding a parent also stops the animation.
            if (isShown()) {
                mSprite.start();
            } else {
                mSprite.stop();
            }
        }
    }
}
