/*
 * Page source that takes one batch of items at a time and can be emptied.
 */
package wishlist;

public interface IPage<T> {
    void addSource(T t);
    void clearAll();
}
