/*
 * Binds watch-history entries to RecyclerView rows, each showing a cover image, a title, an
 * earnings figure, and the current episode. Row taps go to an optional listener, which receives
 * the row position and the cover view. The list and the context are held by reference. If the
 * context is null, onCreateViewHolder takes it from the parent, which happens before
 * onBindViewHolder needs it for getString.
 */
package com.Free.Drama.page_ui.history.adapter;

import dao.HistoryDao;
import Alnevia.ItemHistoryLayout1Binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<HistoryDao.HistoryItem> items;
    private OnItemClickListener listener;
    /**
     * The list is not copied, so later changes to it show only after the caller notifies this
     * adapter. Context may be null here.
     */
    public HistoryAdapter(Context context, ArrayList<HistoryDao.HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null or empty list or a negative position leaves the row unbound.
        if (items == null || items.isEmpty() || position < 0) return;
        HistoryDao.HistoryItem item = items.get(position);
        ShortPlay shortPlay = item.shortPlay;
        HistoryViewHolder vh = (HistoryViewHolder) holder;
        // The cover_placeholder colour fills the image view until the cover URL loads.
        ImageLoaderUtil.loadGlideUrl(vh.binding.imageIv, shortPlay.coverImage, R.color.cover_placeholder);
        vh.binding.tvTitle.setText(shortPlay.title);
        vh.binding.tvCash.setText(com.Free.Drama.page_ui.home.util.SkitUtils.formatEarn(shortPlay.total));
        // videoIndex is concatenated into a string to fill the format argument, so 3 becomes "3".
        vh.binding.tvEp.setText(context.getString(R.string.episode_current, item.videoIndex+""));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemHistoryLayout1Binding binding = ItemHistoryLayout1Binding.inflate(LayoutInflater.from(context),parent,false);
        return new HistoryViewHolder(binding.getRoot(),binding);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
       public ItemHistoryLayout1Binding binding;
        public HistoryViewHolder(View itemView,ItemHistoryLayout1Binding binding) {
            super(itemView);
            this.binding = binding;
            // The handler is attached once per holder, and the position is read only when a tap
            // happens, so a recycled holder reports its current row.
            binding.getRoot().setOnClickListener(view -> onRootClick(binding,view));
        }

        private void onRootClick(ItemHistoryLayout1Binding binding,View view){
            // isFastClick is keyed by the view id, so repeated taps that it reports as too fast
            // are dropped.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            if (listener != null) listener.onItemClick(getAbsoluteAdapterPosition(), binding.imageIv);

        }
    }

}
