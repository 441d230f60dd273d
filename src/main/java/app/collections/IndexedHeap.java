package app.collections;

import java.util.Arrays;

import app.debug.BuildFlags;

/**
 * A generic binary min-heap whose elements know their own index, so that an element
 * can be removed from any position.
 *
 * @param <T> Element type, must implement Comparable and HeapElement.
 *
 * How it works:
 * - The heap is stored as a dynamic array (field <items>) in heap order (minimum at the root).
 * - Each element knows its index in the array (via HeapElement), allowing removal by index.
 * - All parent-child relationships are calculated by index:
 *     parent(i) = (i - 1) / 2
 *     left(i)   = 2 * i + 1
 *     right(i)  = 2 * i + 2
 * - Adding uses "sift up" (siftUp) to restore heap property.
 * - Polling the min uses "sift down" (siftDown).
 * - Elements removed explicitly from the middle will be deleted and heap re-organized as needed.
 * - When assertions are enabled, ownership and size are checked on add and remove.
 *
 * Example:
 * --------
 * IndexedHeap<MyElement> heap = new IndexedHeap<>();
 * heap.add(new MyElement(10));
 * MyElement top = heap.peek();
 * heap.poll(); // removes min element, triggers sift down
 */
@SuppressWarnings("unchecked")
public class IndexedHeap<T extends HeapElement & Comparable<? super T>> {
    private T[] items;
    private volatile int size = 0;

    private HeapElement[] ensureCapacity() {
        HeapElement[] items = this.items;
        if (items == null) {
            items = new HeapElement[4];
            this.items = (T[]) items;
        } else if (size() >= items.length) {
            int newSize = size() * 2;
            items = Arrays.copyOf(items, newSize);
            this.items = (T[]) items;
        }
        return items;
    }

    private void setSize(int size) {
        this.size = size;
    }

    private void siftDown(int index) {
        while (true) {
            int childIndex = (index * 2) + 1;

            if (childIndex >= size()) {
                break;
            }

            T[] items = this.items;

            if (childIndex + 1 < size()) {
                T right = items[childIndex + 1];
                if (right.compareTo(items[childIndex]) < 0) {
                    childIndex++;
                }
            }

            if (items[index].compareTo(items[childIndex]) <= 0) {
                break;
            }

            swap(index, childIndex);
            index = childIndex;
        }
    }

    private void siftUp(int index) {
        int parent;

        while (index > 0) {
            T[] items = this.items;

            parent = (index - 1) / 2;

            if (items[parent].compareTo(items[index]) <= 0) {
                return;
            }

            swap(index, parent);

            index = parent;
        }
    }

    private void swap(int index1, int index2) {
        T[] items = this.items;

        T t1 = items[index2];

        T t2 = items[index1];

        items[index1] = t1;
        items[index2] = t2;
        t1.setIndex(index1);
        t2.setIndex(index2);
    }

    public final void add(T element) {
        if (BuildFlags.assertionsEnabled() && element.getHeap() != null) {
            throw new AssertionError();
        }

        element.setHeap(this);

        int index = size();
        HeapElement[] items = ensureCapacity();
        setSize(index + 1);

        items[index] = element;
        element.setIndex(index);
        siftUp(index);
    }

    public final T peek() {
        T[] items = this.items;
        return items != null ? items[0] : null;
    }

    public final int size() {
        return size;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final T peekSync() {
        synchronized (this) {
            return peek();
        }
    }

    public final T removeAt(int i) {
        if (BuildFlags.assertionsEnabled() && size() <= 0) {
            throw new AssertionError();
        }
        T[] t = items;

        setSize(size() - 1);

        if (i < size()) {
            swap(i, size());

            int parentIndex = (i - 1) / 2;

            // not the root: the moved element may belong above its parent
            if (i > 0) {
                if (t[i].compareTo(t[parentIndex]) < 0) {
                    swap(i, parentIndex);
                    siftUp(parentIndex);
                } else {
                    siftDown(i);
                }
            } else {
                siftDown(i);
            }
        }

        T result = t[size()];

        if (BuildFlags.assertionsEnabled() && result.getHeap() != this) {
            throw new AssertionError();
        }
        result.setHeap(null);
        result.setIndex(-1);

        t[size()] = null;
        return result;
    }

    public final T poll() {
        T t = null;
        synchronized (this) {
            if (size() > 0) {
                t = removeAt(0);
            }
        }
        return t;
    }
}
