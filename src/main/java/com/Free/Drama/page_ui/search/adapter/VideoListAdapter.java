/*
 * Binds VideoPlayData search results into cards showing a cover, title, description and earnings
 * line, and opens the player when a card is tapped. The caller's list is kept without copying, and
 * both bind and click read it by position. The context passed in may be null; the first
 * onCreateViewHolder then takes it from the parent.
 */
package com.Free.Drama.page_ui.search.adapter;

import Alnevia.ItemSearchResultBinding;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.video.entity.VideoPlayData;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VideoPlayData> dataList;

    public VideoListAdapter(Context mContext, List<VideoPlayData> mDatas) {
        context = mContext;
        dataList = mDatas;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList == null || dataList.isEmpty()) return;
        if (position < 0) return;
        VideoPlayData mData = dataList.get(position);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        ImageLoaderUtil.loadGlideUrl(videoViewHolder.binding.otherDramaIv, mData.getCoverImage(), R.color.cover_placeholder);
        videoViewHolder.binding.otherDramaTitleTv.setText(mData.getTitle());
        videoViewHolder.binding.otherDramaDescTv.setText(mData.getDesc());
        // A null total is shown as 0. The formatted amount is wrapped in a font tag and inserted
        // into the earn_tip string, and Html.fromHtml turns that markup into styled text, so only
        // the amount takes the colour.
        int total = mData.getTotal() == null ? 0 : mData.getTotal().intValue();
        videoViewHolder.binding.otherDramaMoneyTv.setText(Html.fromHtml(context.getResources().getString(R.string.earn_tip, "<font color = #48D920>" + SkitUtils.formatEarn(total) + "</font>")));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bind and click both use context. Holders exist only after this runs, so they always see
        // a non-null context.
        if (context == null) context = parent.getContext();
        ItemSearchResultBinding binding = ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VideoViewHolder(binding.getRoot(), binding);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoViewHolder(View itemView, ItemSearchResultBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> onItemClicked(binding,view));
        }


        private void onItemClicked(ItemSearchResultBinding itemBinding,View view) {
            if (ClickUtils.isFastClick(view.getId())) return;
            if (dataList == null || dataList.isEmpty()) return;
            // The position is read at tap time rather than captured at bind, so it still matches
            // the data after insertions or removals. NO_POSITION (-1), returned while the item is
            // being removed, is rejected by the bounds check below.
            int index = getAbsoluteAdapterPosition();
            if (index < 0 || index >= dataList.size()) return;
            VideoPlayData data = dataList.get(index);
            if (data == null) return;
            // Passes the tapped card's cover ImageView together with 0 and the label "search".
            PlayNavigator.startVideoPlayDefault(context,data,0,itemBinding.otherDramaIv,"search");
        }

        public ItemSearchResultBinding binding;
    }

}
