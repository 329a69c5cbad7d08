/*
 * Click listener that forwards the tapped view and a position fixed at construction to a callback.
 */
package app.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Never changes after construction, so a click reports the index given when the listener was
     * made.
     */
    public final int position;

    public final ItemClickCallback callback;

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
