/*
 * Binds CollectionDao items into rows showing an optional date header, cover, title, current and
 * total episode text, and a collect icon. The list instance is the one the activity holds, so
 * flags set in its changeContent and here are seen by both. Tapping the icon flips selected,
 * redraws the row, and saves or deletes the item in CollectionDao. The row itself stays in the
 * list until the activity reloads it. Tapping elsewhere on the row forwards the position and cover
 * view to the registered listener.
 */
package com.Free.Drama.page_ui.collections.adapter;

import databinding.ItemCollectionLayoutBinding;
import dao.CollectionDao;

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

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference, not a copy. Any size change by the caller must be
     * followed by setCollectList or a notify call.
     */
    private List<CollectionDao.CollectionItem> collectList;
    private Context context;
    public CollectionAdapter(Context context, List<CollectionDao.CollectionItem> collectList) {
        this.context = context;
        this.collectList = collectList;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Rebinds every row against the new list, whose size may differ from the one shown.
     */
    public void setCollectList(List<CollectionDao.CollectionItem> collectList) {
        this.collectList = collectList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return null == collectList ? 0 : collectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding for a null or empty list or a negative position, leaving the recycled
        // row's old content in place.
        if (collectList != null && !collectList.isEmpty() && position >= 0) {
            CollectionDao.CollectionItem itemInfoBean = collectList.get(position);
            ShortPlay shortPlay = itemInfoBean.shortPlay;
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
            // changeContent fills extra only on the first item carrying each time label, so only
            // those rows show a header.
            if (!TextUtils.isEmpty(itemInfoBean.extra)) {
                collectionViewHolder.binding.titleRl.setVisibility(View.VISIBLE);
                collectionViewHolder.binding.titleTv.setText(itemInfoBean.extra);
            } else {
                collectionViewHolder.binding.titleRl.setVisibility(View.GONE);
            }
            ImageLoaderUtil.loadGlideUrl(collectionViewHolder.binding.otherDramaIv, shortPlay.coverImage, R.color.cover_placeholder);

            collectionViewHolder.binding.otherDramaTitleTv.setText(shortPlay.title);
            // index comes from HistoryDao progress when the activity found any, and is formatted
            // into the episode string as text.
            collectionViewHolder.binding.otherDramaTitleEp.setText(context.getResources().getString(R.string.episode_current, "" + itemInfoBean.index));

            collectionViewHolder.binding.otherDramaEpisTv.setText(context.getResources().getString(R.string.episode_all, shortPlay.total + ""));

            if (itemInfoBean.selected) {
                collectionViewHolder.binding.otherDramaCollectionIv.setImageResource(R.drawable.collected);
            } else {
                collectionViewHolder.binding.otherDramaCollectionIv.setImageResource(R.drawable.collect);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (null == context) {
            context = parent.getContext();
        }
        ItemCollectionLayoutBinding binding = ItemCollectionLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CollectionViewHolder(binding.getRoot(), binding);
    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public ItemCollectionLayoutBinding binding;
        public CollectionViewHolder(View itemView, ItemCollectionLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
            this.binding.otherDramaCollectionIv.setOnClickListener(this::toggleCollect);
        }

        private void toggleCollect(View v) {
            // NO_POSITION means the holder is no longer bound to a valid adapter slot. Returning
            // here avoids calling collectList.get(-1).
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            CollectionDao.CollectionItem collect = collectList.get(position);
            collect.selected = !collect.selected;
            // The row stays in the list after being uncollected, so a second tap re-saves it. Only
            // the next reload in the activity drops it.
            notifyItemChanged(position);
            if (collect.selected) {
                CollectionDao.save(collect);
            } else {
                CollectionDao.delete(collect.shortPlay.id);
            }
        }

        private void onItemClick(ItemCollectionLayoutBinding itemBinding, View v) {
            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                // The cover image view is passed along, and the activity hands it to PlayNavigator
                // when starting playback.
                onItemClickListener.onItemClick(position, itemBinding.otherDramaIv);
            }
        }
    }
}
