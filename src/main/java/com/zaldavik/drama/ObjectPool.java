package com.zaldavik.drama;

/**
 * Keeps up to {@code capacity} spare objects for reuse. Subclasses make new objects in
 * {@link #create()}, clean returned ones in {@link #reset(Object)} and may check them in
 * {@link #validate(Object)}.
 */
public class ObjectPool {
    public final int capacity;
    private final Object[] spare;
    private int size;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
        this.spare = new Object[capacity];
    }

    public Object create() {
        throw new IllegalStateException("This pool makes no objects");
    }

    public Object reset(Object obj) {
        return obj;
    }

    public void validate(Object obj) {
    }

    /** A spare object, or a new one when none is left. */
    public final Object obtain() {
        Object obj = null;
        synchronized (this) {
            if (size > 0) {
                obj = spare[--size];
                spare[size] = null;
            }
        }
        if (obj == null) obj = create();
        validate(obj);
        return obj;
    }

    /** Gives an object back; it is kept if there is room. */
    public final void recycle(Object obj) {
        validate(obj);
        Object clean = reset(obj);
        synchronized (this) {
            if (size < capacity) spare[size++] = clean;
        }
    }
}
