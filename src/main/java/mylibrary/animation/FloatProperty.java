/*
 * Adapts android.util.Property to a primitive float: the final boxed set unboxes the value and
 * forwards it to the subclass's setValue.
 */
package mylibrary.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    abstract public void setValue(T object, float value);

    @Override
    final public void set(T object, Float value) {
        this.setValue(object, value);
    }
}
