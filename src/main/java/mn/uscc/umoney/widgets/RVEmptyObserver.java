/*
 * Toggles between a RecyclerView and a placeholder view depending on whether the adapter has
 * items. The check runs once at construction, then on each full change, insertion or removal, once
 * the caller registers this observer with the adapter.
 */
package mn.uscc.umoney.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RVEmptyObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView recyclerView;
    private final View emptyView;

    public RVEmptyObserver(RecyclerView recyclerView, View emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // With no empty view or no adapter yet, visibility is left untouched, so the adapter must
        // be set before construction for the first check to apply.
        if (emptyView != null && recyclerView.getAdapter() != null) {
            final boolean isEmpty = recyclerView.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onChanged() {
        checkIfEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        checkIfEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        checkIfEmpty();
    }

}
