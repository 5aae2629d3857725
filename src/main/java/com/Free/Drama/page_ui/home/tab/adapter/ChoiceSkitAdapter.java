/*
 * Binds home-page choice skit entries into cover cards for a RecyclerView that has a single view
 * type. onCreateViewHolder builds an ItemViewHolder, whose constructor sizes the cover from the
 * screen width and the account's line setting and attaches the click handler. onBindViewHolder
 * loads the cover, title, earnings text, one badge and the episode total, and records an exposure
 * by tvId. Clicks reach the listener with the row's position and cover view.
 */
package com.Free.Drama.page_ui.home.tab.adapter;

import Alnevia.ItemHomeLayoutBinding;
import episode.EpisodeFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.ScreenUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.torlerel.drama.utils.ReportExposureUtil;

import java.util.List;

public class ChoiceSkitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null at construction; onCreateViewHolder replaces a null with the parent's context.
     */
    private Context context;
    /**
     * Kept by reference, so the adapter shows the caller's own list.
     */
    private List<ItemImageBean.DataDTO.ChoiceSkitsDTO> datas;

    public ChoiceSkitAdapter(Context mContext, List<ItemImageBean.DataDTO.ChoiceSkitsDTO> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }

    /**
     * Null until set; clicks made while it is null do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (datas == null || datas.isEmpty() || i < 0) {
            return;
        }
        ItemImageBean.DataDTO.ChoiceSkitsDTO item = datas.get(i);
        // Runs on every bind, so a row that scrolls away and back is recorded again.
        ReportExposureUtil.record(item.getTvId(), "report_type_home");
        // Only one view type is created, so every holder here is an ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
		ImageLoaderUtil.loadGlideUrl(itemHolder.binding.imageIv,
				item.getCoverImage(), R.drawable.default_small_image);
        itemHolder.binding.tvTitle.setText(item.getTitle());
        itemHolder.binding.tvCash.setText(
                SkitUtils.formatEarn(item.getTotal()));
        // Priority is hot, then new, then pick: an item with popular_flag and new_flag both 1
        // shows HOT. The last branch hides the badge because a recycled holder may still show the
        // previous item's badge.
        if (item.getPopular_flag() == 1) {
            itemHolder.binding.bqTv.setVisibility(View.VISIBLE);
            itemHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_hot_bq);
            itemHolder.binding.bqTv.setText("🔥HOT");
        } else if (item.getNew_flag() == 1) {
            itemHolder.binding.bqTv.setVisibility(View.VISIBLE);
            itemHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_new_bq);
            itemHolder.binding.bqTv.setText("NEW");
        } else if (item.getRecommend_flag() == 1) {
            itemHolder.binding.bqTv.setVisibility(View.VISIBLE);
            itemHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_recommend_bq);
            itemHolder.binding.bqTv.setText("PICK");
        } else {
            itemHolder.binding.bqTv.setVisibility(View.GONE);
        }
        EpisodeFormatter.showTotal(item.getTotal(), itemHolder.binding.meyTv);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must run before the holder is built, because the ItemViewHolder constructor reads
        // context for the screen width.
        if (context == null) {
            context = parent.getContext();
        }
        ItemHomeLayoutBinding binding = ItemHomeLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemHomeLayoutBinding binding;

        public ItemViewHolder(@NonNull View itemView, ItemHomeLayoutBinding binding) {
            super(itemView);
			final double cardWidth;
			// "s0" takes the screen width less 30dp and divides it by three. Any other value,
			// including null, takes the width less 24dp and divides it by two. Example: 1080 px
			// with 30dp at 90 px gives (1080 - 90) / 3 = 330 px.
			if ("s0".equals(UserAccountManager.getInstance().getLineAb())) {
				cardWidth = (ScreenUtils.getScreenWidth(context)
					- DensityUtils.dp2px(30.0F)) / 3.0;
			} else {
				cardWidth = (ScreenUtils.getScreenWidth(context)
					- DensityUtils.dp2px(24.0F)) / 2.0;
			}
			// Cover height follows a fixed width-to-height ratio
			float cardHeight = (float) (cardWidth / 0.726027397260274);
			// A 330 px width gives 330 / 0.726027397260274, about 454.5, which the int cast makes
			// 454. The cast to RelativeLayout.LayoutParams requires imageIv's parent to be a
			// RelativeLayout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imageIv.getLayoutParams();
			params.height = (int) cardHeight;
            this.binding = binding;

            // The position is read at click time. It is RecyclerView.NO_POSITION (-1) when the
            // holder has no adapter position.
            itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAbsoluteAdapterPosition(), binding.imageIv);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
