package app.collections;

/**
 * Interface for elements that can be used in an {@link IndexedHeap}.
 * Requires storage of index and reference to owning heap.
 */
public interface HeapElement {

    /**
     * Sets the index within backing array. Managed by IndexedHeap.
     * @param value New index.
     */
    void setIndex(int value);

    /**
     * Returns a reference to the owning heap (if in heap, else null).
     * @return The heap containing this, or null.
     */
    IndexedHeap<?> getHeap();

    /**
     * Sets owning heap. Use null when removing from active heap.
     * @param value New heap or null.
     */
    void setHeap(IndexedHeap<?> value);
}
