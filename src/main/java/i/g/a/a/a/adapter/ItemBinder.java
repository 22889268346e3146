/*
 * Contract for binding one item at its adapter position onto a view.
 */
package i.g.a.a.a.adapter;

public interface ItemBinder<T> {
    void bind(T item, int position);
}
