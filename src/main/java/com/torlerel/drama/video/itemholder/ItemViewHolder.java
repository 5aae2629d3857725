/*
 * Subclasses fill each row in bind and fetch child views through findViewCached, which keeps every
 * looked-up view in a SparseArray keyed by id so that repeat binds skip findViewById.
 */
package com.torlerel.drama.video.itemholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a RecyclerView item type with a cache of looked-up child views.
 */

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public String label;

    /** Bind adapter-specific data to the view. */
    public abstract void bind(T data, int position, RecyclerView.Adapter adapter);

    protected View itemRoot;
    private SparseArray<View> viewCache;

    public ItemViewHolder(View v) {
        super(v);
        this.itemRoot = v;
        this.viewCache = new SparseArray<>();
    }

    /**
     * The type argument is ignored, and this builds the same state as the one-argument
     * constructor.
     */
    public ItemViewHolder(View v, int type) {
        super(v);
        this.itemRoot = v;
        this.viewCache = new SparseArray<>();
    }

    public void setTextSafely(TextView tv, String text) {
        if (tv != null) tv.setText(text);
    }

    public void setVisibilitySafely(View v, int vis) {
        if (v != null) v.setVisibility(vis);
    }

    /**
     * An id that is not found stores null, which get treats as a miss, so that id is searched
     * again on every call.
     */
    public View findViewCached(int id) {
        View cached = viewCache.get(id);
        if (cached == null) {
            cached = itemRoot.findViewById(id);
            viewCache.put(id, cached);
        }
        return cached;
    }
}
