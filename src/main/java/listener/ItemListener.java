/*
 * Callback an adapter calls when an item is tapped. The bean is untyped, so receivers cast it
 * themselves.
 */
package listener;

import android.view.View;

/** A tap on an adapter item: its bean, its view and its position. */
public interface ItemListener {
    void onItemClick(Object bean, View view, int position);
}
