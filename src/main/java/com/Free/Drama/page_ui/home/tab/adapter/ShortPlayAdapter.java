/*
 * Shows ShortPlay dramas as cover cards in a RecyclerView, followed by one footer row that is
 * always last. The item count is the list size plus one, and getItemViewType marks only the final
 * position as the footer, so earlier positions index the list directly. onCreateViewHolder builds
 * a footer holder or a card holder by type. Card holders size their cover from the screen width
 * and the account's line setting and forward clicks to the listener. Callers change the footer
 * through setFooterState, which stores the value and rebinds only the last row.
 */
package com.Free.Drama.page_ui.home.tab.adapter;

import databinding.ItemImageLayoutBinding;
import Alnevia.ItemFooterBinding;
import episode.EpisodeFormatter;

import android.content.Context;
import com.Free.Drama.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.Free.Drama.utils.ViewStateHelper;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.List;

/**
 * Grid adapter for shortplay dramas, with a trailing footer item
 */
public class ShortPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to pick the layout.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    private Context context;
    /**
     * Kept by reference. Positions 0 to size - 1 map to these entries, and position size is the
     * footer.
     */
    private List<ShortPlay> datas;
    /**
     * Passed to Presentist_2.Nordelin when the footer binds. It starts at 0 until
     * setFooterState is called.
     */
    private int footerState = 0;

    public ShortPlayAdapter(Context mContext, List<ShortPlay> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }

    /**
     * Null until set; card clicks then do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so only that row rebinds; with 5 dramas this
        // refreshes position 5.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row: the footer alone at position 0.
        return datas != null ? 1 + datas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 dramas the count is 6, so position 5 is the footer and positions 0 to 4 are
        // cards.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // A null or empty list, or a negative position, skips binding for item rows.
        if (!(holder instanceof FooterViewHolder) && (datas == null || datas.isEmpty() || i < 0)) {
            return;
        }
        // The footer binds even when the list is null or empty, and it applies the current
        // footerState.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            ViewStateHelper.updateVisibility(footer.binding, footerState);
        } else if (holder instanceof ItemViewHolder) {
            // Here i is below datas.size(), because the footer takes the last position.
            ShortPlay item = datas.get(i);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // ShortPlay fields are read directly. The placeholder here is a color resource rather
            // than a drawable.
            ImageLoaderUtil.loadGlideUrl(itemHolder.binding.imageIv, item.coverImage,
                    R.color.cover_placeholder);
            itemHolder.binding.tvTitle.setText(item.title);
            itemHolder.binding.tvCash.setText(
                    SkitUtils.formatEarn(item.total));
            EpisodeFormatter.showTotal(item.total, itemHolder.binding.meyTv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be set before any holder is built, because the ItemViewHolder constructor
        // reads context for the screen width.
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == TYPE_FOOTER) {
            ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(context),
                    parent, false);
            return new FooterViewHolder(binding.getRoot(), binding);
        } else {
            ItemImageLayoutBinding binding = ItemImageLayoutBinding.inflate(LayoutInflater.from(context),
                    parent, false);
            return new ItemViewHolder(binding.getRoot(), binding);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemImageLayoutBinding binding;

        public ItemViewHolder(@NonNull View itemView, ItemImageLayoutBinding binding) {
            super(itemView);
            // "s0" lays out two cards per row, otherwise three. The fixed margin passed to
            // Flatuosity_2.Nordelin is subtracted before dividing.
            final double cardWidth;
            if ("s0".equals(UserAccountManager.getInstance().getLineAb())) {
                // Example: 1080 px with 24dp at 72 px gives (1080 - 72) / 2 = 504 px per card.
                cardWidth = (ScreenUtils.getScreenWidth(context)
                        - DensityUtils.dp2px(24.0F)) / 2.0;
            } else {
                cardWidth = (ScreenUtils.getScreenWidth(context)
                        - DensityUtils.dp2px(30.0F)) / 3.0;
            }
            // Cover height follows a fixed width-to-height ratio
            float cardHeight = (float) (cardWidth / 0.726027397260274);
            // A 504 px width gives 504 / 0.726027397260274, about 694.2, which the cast makes 694.
            // The cast requires imageIv's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) binding.imageIv.getLayoutParams();
            params.height = (int) cardHeight;
            this.binding = binding;

            // Bound once per holder, not per bind. The position is read at click time and is
            // RecyclerView.NO_POSITION (-1) when the holder has no adapter position.
            itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAbsoluteAdapterPosition(),
                            binding.imageIv);
                }
            });
        }
    }

    /**
     * Holds only the footer binding. What the footer shows is set in onBindViewHolder from
     * footerState.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public ItemFooterBinding binding;
        public FooterViewHolder(@NonNull View itemView, ItemFooterBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * Receives a card's adapter position and its cover view. The footer has no click handler, so
     * it never reports here.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
