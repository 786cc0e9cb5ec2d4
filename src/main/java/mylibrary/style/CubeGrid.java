/*
 * Lays out nine rectangle sprites as a 3×3 grid inside the square clipped from the bounds. Their
 * shared shrink-and-grow animation is staggered so the wave runs diagonally from the bottom-left
 * cell to the top-right cell.
 */
package mylibrary.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import mylibrary.animation.SpriteAnimatorBuilder;
import mylibrary.sprite.RectSprite;
import mylibrary.sprite.Sprite;
import mylibrary.sprite.SpriteContainer;

public class CubeGrid extends SpriteContainer {

    @Override
    public Sprite[] onCreateChild() {
        // Each delay is 100 ms per column plus 100 ms per row counted up from the bottom: index 6
        // (bottom-left) starts at 0 ms and index 2 (top-right) at 400 ms.
        int[] delays={200,300,400,
                100,200,300,
                0,100,200};
        GridItem[] gridItems=new GridItem[9];
        for(int i=0;i<9;i++){
            gridItems[i]=new GridItem();
            gridItems[i].setAnimationDelay(delays[i]);
        }
        return gridItems;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect clipRect = clipSquare(bounds);
        int column = 3;
        int row = 3;
        // The cell size is a truncated third of the square: a 100 px square gives 33 px cells and
        // a 99 px grid.
        float spaceX = clipRect.width() * 0.33f;
        float spaceY = clipRect.height() * 0.33f;
        spaceX = (int) spaceX;
        spaceY = (int) spaceY;
        for (int i = 0; i < getChildCount(); i++) {
            int columnIndex = i % column;
            int rowIndex = i / column;
            int left = (int) (clipRect.left + spaceX * columnIndex);
            int top = (int) (clipRect.top + spaceY * rowIndex);
            getChildAt(i).setDrawBounds(left, top, (int) (left + spaceX)
                    , (int) (top + spaceY));
        }
    }

    private class GridItem extends RectSprite {
        @Override
        public ValueAnimator onCreateAnimation() {
            // Over 1300 ms each cell scales from 1 to 0 by 35%, back to 1 by 70%, then holds at 1;
            // easing applies within each of those segments.
            float[] fractions = new float[]{0f, 0.35f,0.70f, 1f};
            return new SpriteAnimatorBuilder(this).
                    scale(fractions,1f,0f,1f,1f).
                    duration(1300).
                    easeInOut(fractions)
                    .build();
        }
    }
}
