/*
 * Shows a ranking list of choice skits. Each bind records an exposure and fills the cover, title,
 * description and episode total. The first three positions get their own medal images, while later
 * rows show their 1-based number. A tap opens the skit through PlayNavigator with the source "hot"
 * and logs a click event.
 */
package com.Free.Drama.page_ui.home.tab.adapter;

import databinding.ItemTopChartsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.entry.ItemImageBean;
import com.torlerel.drama.utils.PlayNavigator;
import com.torlerel.drama.utils.ReportExposureUtil;

import episode.EpisodeFormatter;

import java.util.HashMap;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null from the constructor; onCreateViewHolder then takes it from the parent.
     */
    private Context context;
    /**
     * Stored as given, so changes the caller makes to this list show up at the next bind.
     */
    private List<ItemImageBean.DataDTO.ChoiceSkitsDTO> items;

    public RankingAdapter(Context mContext, List<ItemImageBean.DataDTO.ChoiceSkitsDTO> mDatas) {
        context = mContext;
        items = mDatas;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null || items.isEmpty() || position < 0) {
            return;
        }
        ItemImageBean.DataDTO.ChoiceSkitsDTO item = items.get(position);
        // Called on every bind, including rebinds when a row scrolls back into view.
        ReportExposureUtil.record(item.getTvId(), "report_type_rank");
        ItemHolder itemHolder = (ItemHolder) holder;
        ImageLoaderUtil.loadGlideUrl(itemHolder.binding.otherDramaIv, item.getCoverImage(), R.color.cover_placeholder);

        itemHolder.binding.otherDramaTitleTv.setText(item.getTitle());
        itemHolder.binding.otherDramaDescTv.setText(item.getDesc());
        EpisodeFormatter.showTotal(item.getTotal(),itemHolder.binding.meyTv);
        // Example: position 3 shows the text "4" over item_ranking_bg. Positions 0 to 2 hide the
        // text and show a medal. Both visibility states are set because holders are recycled.
        if (position == 0) {
            itemHolder.binding.topChartsIv.setImageResource(R.drawable.item_ranking_1);
            itemHolder.binding.topChartsTv.setVisibility(View.GONE);
        } else if (position == 1) {
            itemHolder.binding.topChartsIv.setImageResource(R.drawable.item_ranking_2);
            itemHolder.binding.topChartsTv.setVisibility(View.GONE);
        } else if (position == 2) {
            itemHolder.binding.topChartsIv.setImageResource(R.drawable.item_ranking_3);
            itemHolder.binding.topChartsTv.setVisibility(View.GONE);
        } else {
            itemHolder.binding.topChartsIv.setImageResource(R.drawable.item_ranking_bg);
            itemHolder.binding.topChartsTv.setVisibility(View.VISIBLE);
            itemHolder.binding.topChartsTv.setText(String.valueOf(position + 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fallback for a null context; the same context is then used for inflation and later
        // navigation.
        if (context == null) {
            context = parent.getContext();
        }
        ItemTopChartsBinding binding = ItemTopChartsBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemHolder(binding.getRoot(), binding);
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemTopChartsBinding binding;

        public ItemHolder(@NonNull View itemView, ItemTopChartsBinding binding) {
            super(itemView);
            this.binding = binding;
            // The listener is set once per holder. The position is read at click time, so it stays
            // correct after rows move.
            binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
        }

        private void onItemClick(ItemTopChartsBinding binding, View v) {
            if (ClickUtils.isFastClick(v.getId())) {
                return;
            }
            if (items == null || items.isEmpty()) {
                return;
            }
            // NO_POSITION occurs while the holder is being removed or its position is not yet laid
            // out.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ItemImageBean.DataDTO.ChoiceSkitsDTO item = items.get(position);
            if (item == null) {
                return;
            }
            // Starts at episode index 0 with the cover view, then logs u_click_drama_list with the
            // rank source and the skit id.
            PlayNavigator.startChoiceSkit(context, item, 0, binding.otherDramaIv, "hot");
            HashMap<String, String> map = new HashMap<>();
            map.put("from_source", "report_type_rank");
            map.put("id", String.valueOf(item.getTvId()));
            com.Free.Drama.ba.record.base.EventLogger.trackEvent("u_click_drama_list", map);
        }
    }


}
