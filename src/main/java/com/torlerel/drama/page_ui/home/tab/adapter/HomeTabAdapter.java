/*
 * Binds skit entries into ItemLatestLayoutBinding rows with cover, title, one badge and an episode
 * count, and forwards taps to an optional listener. Each row's outer margins depend on its
 * position, so the first and last rows get a wider edge gap. The holder's click handler reads the
 * listener field of the enclosing adapter, so a listener set after the holders exist still
 * receives taps.
 */
package com.torlerel.drama.page_ui.home.tab.adapter;

import databinding.ItemLatestLayoutBinding;
import episode.EpisodeFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.entry.ItemImageBean.DataDTO.ChoiceSkitsDTO;

import java.util.ArrayList;

/**
 * 首页Tab列表适配器
 */
public class HomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ChoiceSkitsDTO> dataList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private int type; //适配器的类型

    public HomeTabAdapter(Context mContext, ArrayList<ChoiceSkitsDTO> mList, int type) {
        context = mContext;
        dataList = mList;
        this.type = type;
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( dataList == null || dataList.isEmpty() || position < 0){
            return;
        }
        ChoiceSkitsDTO bean = dataList.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageLoaderUtil.loadGlideUrl(viewHolder.binding.imageIv, bean.getCoverImage(), R.color.cover_placeholder);
        viewHolder.binding.tvTitle.setText(bean.getTitle());

        // First row uses 10dp left and 3dp right, last row 3dp and 10dp, middle rows 3dp each, so
        // neighbours sit 6dp apart; a single-item list takes the first-row branch.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) viewHolder.binding.getRoot().getLayoutParams();
        if (position == 0){
            params.leftMargin = DensityUtils.dp2px(10);
            params.rightMargin = DensityUtils.dp2px(3);
        }else if (position == dataList.size() -1){
            params.leftMargin = DensityUtils.dp2px(3);
            params.rightMargin = DensityUtils.dp2px(10);
        }else {
            params.leftMargin = DensityUtils.dp2px(3);
            params.rightMargin = DensityUtils.dp2px(3);
        }
        //设置推荐标志
        if (bean.getPopular_flag() == 1){
            viewHolder.binding.bqTv.setVisibility(View.VISIBLE);
            viewHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_hot_bq);
            viewHolder.binding.bqTv.setText("🔥HOT");
        }else if (bean.getNew_flag() == 1){
            viewHolder.binding.bqTv.setVisibility(View.VISIBLE);
            viewHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_new_bq);
            viewHolder.binding.bqTv.setText("NEW");
        } else if (bean.getRecommend_flag() == 1) {
            viewHolder.binding.bqTv.setVisibility(View.VISIBLE);
            viewHolder.binding.bqTv.setBackgroundResource(R.drawable.tag_recommend_bq);
            viewHolder.binding.bqTv.setText("PICK");
        }else {
            viewHolder.binding.bqTv.setVisibility(View.GONE);
        }

        //设置集数
        EpisodeFormatter.showTotal(bean.getTotal() != null ? bean.getTotal() : 0, viewHolder.binding.meyTv);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            // Falls back to the parent's context when the adapter was built with a null one.
            context = parent.getContext();
        }
        ItemLatestLayoutBinding binding = ItemLatestLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemLatestLayoutBinding binding;
        public ItemViewHolder(View itemView, ItemLatestLayoutBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> onClick(binding, v));
        }
        private void onClick(ItemLatestLayoutBinding binding, View view) {
            // Taps are throttled per view id, and the listener receives the cover image view
            // together with the position.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getAbsoluteAdapterPosition(), binding.imageIv);
            }
        }
    }


}
