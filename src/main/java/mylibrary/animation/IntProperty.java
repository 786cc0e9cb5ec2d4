/*
 * Adapts android.util.Property to a primitive int: the final boxed set unboxes the value and
 * forwards it to the subclass's setValue.
 */
package mylibrary.animation;

import android.util.Property;

public abstract class IntProperty<T> extends Property<T, Integer> {
    public IntProperty(String name) {
        super(Integer.class, name);
    }

    abstract public void setValue(T object, int value);

    @Override
    final public void set(T object, Integer value) {
        this.setValue(object, value);
    }
}
