package listener;

/**
 * Told of the item the user picked.
 */
public interface OnSelectListener<T> {
    /**
     * This is called with the picked item itself, and each list chooses T.
     */
    void onSelect(T item);
}
