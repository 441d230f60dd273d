package app.collections;

import app.factory.ObjectFactory;

final class ObjectStack {
    private int top;
    private Object[] values;
    private final ObjectFactory owner;

    public ObjectStack(ObjectFactory owner, int capacity) {
        this.owner = owner;
        values = new Object[capacity];
    }

    public final void push(Object value) {
        values[top++] = value;
    }

    public final ObjectFactory getOwner() {
        return owner;
    }

    public final void reset() {
        top = 0;
    }

    public final Object pop() {
        return values[top++];
    }
}
