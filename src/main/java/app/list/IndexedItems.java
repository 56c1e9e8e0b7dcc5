/*
 * Gives read access to an item count and to items by position.
 */
package app.list;

public interface IndexedItems<T> {
  int getSize();

  T getItem(int position);
}
