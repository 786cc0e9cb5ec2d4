/*
 * Five-bar loading animation. The children are five rectangle sprites with identical scaleY
 * animations, staggered by their start delays. onBoundsChange lays the bars out side by side
 * inside the largest centred square of the bounds.
 */
package mylibrary.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import mylibrary.animation.SpriteAnimatorBuilder;
import mylibrary.sprite.RectSprite;
import mylibrary.sprite.Sprite;
import mylibrary.sprite.SpriteContainer;

/**
 * 五根竖条依次拉长又缩回，像一道波浪从左向右走过。
 */
public class Wave extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        // 相邻两根相差 100 ms
        WaveItem[] waveItems = new WaveItem[5];
        for (int i = 0; i < waveItems.length; i++) {
            waveItems[i] = new WaveItem();
            // Delays are 0, 100, 200, 300 and 400 ms.
            waveItems[i].setAnimationDelay(i * 100);
        }
        return waveItems;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Example: bounds (0,0,100,60) give the square (20,0,80,60), a cellWidth of 12, a barWidth
        // of 7, and bar i starting at x = 22 + 12i.
        Rect clipRect = clipSquare(bounds);
        // 每根占一格的 3/5，两边各留 1/5 的间隔
        int cellWidth = clipRect.width() / getChildCount();
        int barWidth = cellWidth * 3 / 5;
        for (int i = 0; i < getChildCount(); i++) {
            int left = clipRect.left + i * cellWidth + cellWidth / 5;
            getChildAt(i).setDrawBounds(left, clipRect.top, left + barWidth, clipRect.bottom);
        }
    }

    private class WaveItem extends RectSprite {

        WaveItem() {
            // The bar rests at this height before its animation first moves it.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // 高度 0.4 → 1 → 0.4 然后停住：1200 ms 里前 480 ms 动
            float[] fractions = new float[]{0f, 0.2f, 0.4f, 1f};
            // Over the 1200 ms cycle the bar grows during the first 240 ms, shrinks back by 480 ms
            // and then holds until the repeat; the easing uses the same keyframe times.
            return new SpriteAnimatorBuilder(this)
                    .scaleY(fractions, 0.4f, 1f, 0.4f, 0.4f)
                    .duration(1200)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
