/*
 * Lists watch-history entries with an optional date header, the cover, title, current episode,
 * episode total, and a favorite icon. Row taps go to an ItemListener with the position and the
 * cover view. Tapping the favorite icon flips the item's selected flag in the shared list, rebinds
 * that row, and then saves it to or deletes it from CollectionDao. updateItems swaps in a new list
 * and redraws every row.
 */
package com.Free.Drama.page_ui.history.adapter;

import dao.HistoryDao;
import dao.CollectionDao;
import databinding.ItemHistoryLayout2Binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemListener listener;
    private List<HistoryDao.HistoryItem> items;
    /**
     * Context may be null here. It is then filled from the parent in onCreateViewHolder before any
     * bind uses it.
     */
    public HistoryListAdapter(Context context, List<HistoryDao.HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With no listener set, row taps are ignored.
     */
    public void setItemListener(ItemListener listener){
        this.listener = listener;
    }

    /**
     * The new list is kept by reference. Its size may differ from the one shown, so the whole
     * list is reported as changed.
     */
    public void updateItems(List<HistoryDao.HistoryItem> items){
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null or empty list or a negative position leaves the row unbound.
        if (items == null || items.isEmpty() || position < 0) return;
        HistoryDao.HistoryItem itemData = items.get(position);
        ShortPlay shortPlay = itemData.shortPlay;
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The date title is shown only when extra (the date label) has text. Otherwise it is set GONE so a recycled row
        // does not show an older value.
        if (!TextUtils.isEmpty(itemData.extra)){
            viewHolder.binding.titleRl.setVisibility(View.VISIBLE);
            viewHolder.binding.titleTv.setText(itemData.extra);
        } else {
            viewHolder.binding.titleRl.setVisibility(View.GONE);
        }
        ImageLoaderUtil.loadGlideUrl(viewHolder.binding.otherDramaIv,shortPlay.coverImage,R.color.cover_placeholder);
        viewHolder.binding.otherDramaTitleTv.setText(shortPlay.title);
        // The numbers become strings for the format arguments: videoIndex 5 and total 40 fill
        // episode_current with "5" and episode_all with "40".
        viewHolder.binding.otherDramaTitleEp.setText(context.getResources().getString(R.string.episode_current,itemData.videoIndex+""));
        viewHolder.binding.otherDramaEpisTv.setText(context.getResources().getString(R.string.episode_all,shortPlay.total+""));
        // The icon follows Ralbetec, the flag that onFavoriteClick flips.
        viewHolder.binding.otherDramaCollectionIv.setImageResource(itemData.selected ? R.drawable.collected: R.drawable.collect);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemHistoryLayout2Binding binding = ItemHistoryLayout2Binding.inflate(LayoutInflater.from(context),parent,false);
        return new ItemViewHolder(binding.getRoot(),binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemHistoryLayout2Binding binding;

        public ItemViewHolder(View itemView,ItemHistoryLayout2Binding binding) {
            super(itemView);
            this.binding = binding;
            // Both handlers are set once per holder and read the adapter position at tap time, so
            // they act on whatever row the holder now shows.
            binding.getRoot().setOnClickListener(view -> onRootClick(binding,view));
            this.binding.otherDramaCollectionIv.setOnClickListener(view -> onFavoriteClick(view));
        }

        // Toggles the favorite state and adds or removes the drama from the favorites store
        private void onFavoriteClick(View view){
            int position = getAbsoluteAdapterPosition();
            // The position is NO_POSITION while the row is being removed or a data change has not
            // been laid out yet, and items.get(-1) would throw.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HistoryDao.HistoryItem myHistory = items.get(position);
            // The flag lives on the list item itself, so the caller's list sees the change, and
            // notifyItemChanged rebinds the row to swap the icon.
            myHistory.selected = !myHistory.selected;
            notifyItemChanged(position);
            if (myHistory.selected){
                // Adding copies the fields into a new CollectionItem. Its selected comes from the
                // flipped flag, which is always true in this branch.
                CollectionDao.CollectionItem collectEntity = new CollectionDao.CollectionItem();
                // The favorite records the episode last watched, taken from videoIndex.
                collectEntity.index = myHistory.videoIndex;
                collectEntity.selected = myHistory.selected;
                collectEntity.shortPlay = myHistory.shortPlay;
                collectEntity.isTest = myHistory.isTest;
                collectEntity.skitId = myHistory.skitId;
                CollectionDao.save(collectEntity);
            } else {
                // Removal is keyed by shortPlay.id, while saving hands over the whole entity.
                CollectionDao.delete(myHistory.shortPlay.id);
            }
        }

        private void onRootClick(ItemHistoryLayout2Binding binding,View view){
            // Repeated taps that isFastClick flags for this view id are dropped before the
            // position is looked up.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) listener.onItemClick(position, binding.otherDramaIv);

        }
    }

    /**
     * onItemClick receives the adapter position and the cover image view rather than the whole
     * row.
     */
    public interface ItemListener {
        void onItemClick(int position, View view);

        void onItemRemoved(int position);
    }
}
