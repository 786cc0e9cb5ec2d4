/*
 * Sprite that fills its draw bounds with one solid colour and combines that colour's alpha with
 * the sprite's own alpha. It has no animation unless a subclass overrides onCreateAnimation.
 */
package mylibrary.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 填满 drawBounds 的矩形；子类给出动画。
 */
public class RectSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public RectSprite() {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        // The colour is only stored here, and the paint picks it up on the next draw.
        this.color = color;
    }

    /**
     * 静止的矩形，没有动画
     */
    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(color);
        // 颜色自带的透明度再乘上本图形的透明度
        paint.setAlpha(Color.alpha(color) * getAlpha() / 255);
        canvas.drawRect(getDrawBounds(), paint);
    }
}
