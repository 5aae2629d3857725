/*
 * Supplies a banner view with one page per ShortPlay, each showing the play's cover image with
 * rounded corners. The banner library inflates item_back_banner from getLayoutId, and
 * createViewHolder wraps the inflated view in its binding. bindData then loads the cover and
 * attaches the click handler. A tap passes a fast-click check and then reaches the listener given
 * to setOnItemClickListener, which receives the position and the cover view.
 */
package com.torlerel.drama.page_ui.video.back;

import databinding.ItemBackBannerBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class VideoBackBannerAdapter extends BaseBannerAdapter<ShortPlay> {


    public class ItemViewHolder extends BaseViewHolder<ShortPlay> {

        public final ItemBackBannerBinding binding;

        public ItemViewHolder(ItemBackBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }



    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_back_banner;
    }


    @Override
    public BaseViewHolder<ShortPlay> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        // bind reuses the view the library already inflated instead of inflating a second copy.
        ItemBackBannerBinding binding = ItemBackBannerBinding.bind(itemView);
        return new ItemViewHolder(binding);
    }

    private VideoBackBannerAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(VideoBackBannerAdapter.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private void handleClick(int position, ItemViewHolder holder, View view ) {

        // Taps that isFastClick reports for this view id return early and never reach the
        // listener.
        if (ClickUtils.isFastClick(view.getId())) return;

        if (itemClickListener != null) {
            // The listener receives the cover image view, not the root view that was tapped.
            itemClickListener.onItemClick(position, holder.binding.itemIv);
        }

    }

    @Override
    public void bindData(@NonNull BaseViewHolder<ShortPlay> holder, @NonNull ShortPlay skitBean, int position, int pageSize) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // The 12 dp corner radius is converted to pixels; the placeholder colour shows until
            // the cover loads.
            ImageLoaderUtil.loadRounded(viewHolder.binding.itemIv, skitBean.coverImage, DensityUtils.dp2px(12), R.color.cover_placeholder);

            // The click handler is attached only if a listener already exists when the page binds,
            // so the listener must be set before data is bound.
            if (itemClickListener != null) {
                viewHolder.binding.getRoot().setOnClickListener(view -> handleClick(position, viewHolder, view));
            }
        }


    }


}
