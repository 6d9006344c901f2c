/*
 * Adapts RecyclerView.Adapter to three abstract hooks of its own: the create, bind and count
 * callbacks simply forward to onCreateHolder, onBindHolder and getDataCount. It keeps no data, so
 * everything about the list's contents lives in the subclass.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.Adapter whose subclasses create, bind and count through onCreateHolder,
 * onBindHolder and getDataCount.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public abstract int getDataCount();

    public abstract BaseViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The RecyclerView shows exactly this many rows, so getDataCount must match what
        // onBindHolder can bind.
        return getDataCount();
    }

    /**
     * A plain holder that adds nothing to ViewHolder, so subclasses find their views from itemView
     * themselves.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
