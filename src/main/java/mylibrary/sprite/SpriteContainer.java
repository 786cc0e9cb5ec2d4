/*
 * Sprite built from child sprites that are created once in the constructor. Each child is
 * registered with this container as its Drawable callback, so its redraws reach the host. Colour,
 * drawing, start and stop fan out to every child in array order, and the container counts as
 * running while any child runs.
 */
package mylibrary.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/**
 * 由多个子图形组成的图形：子图形由 onCreateChild 给出，各自带动画；容器统一上色、统一启停，
 * 子图形的位置由子类在 onBoundsChange 里用 setDrawBounds 摆好。
 */
public abstract class SpriteContainer extends Sprite {

    private final Sprite[] sprites;
    private int color;

    public SpriteContainer() {
        // onCreateChild runs inside this constructor, before subclass field initialisers, so it
        // must not rely on subclass fields.
        sprites = onCreateChild();
        if (sprites != null) {
            for (Sprite sprite : sprites) {
                sprite.setCallback(this);
            }
        }
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        // A null child array behaves as no children.
        return sprites == null ? 0 : sprites.length;
    }

    public Sprite getChildAt(int index) {
        // An index outside the array still throws.
        return sprites == null ? null : sprites[index];
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child applies its own scale around its own drawBounds.
            getChildAt(i).draw(canvas);
        }
    }

    @Override
    public void start() {
        // super.start finds no animator, because onCreateAnimation returns null, so only the
        // children actually animate, each after its own delay.
        super.start();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).start();
        }
    }

    @Override
    public void stop() {
        // super.stop resets the container's own scale and alpha and redraws, and then each child
        // is stopped and reset.
        super.stop();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }

    /**
     * 容器自己没有动画
     */
    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }
}
