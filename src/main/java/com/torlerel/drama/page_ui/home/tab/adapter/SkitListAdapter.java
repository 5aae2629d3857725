/*
 * Lists skits in ItemShortplayBinding rows and always appends one footer row whose look is set by
 * footerState through ViewStateHelper. The footer is always the last position, so the count is the
 * data size plus one, and a null list yields the footer alone. Callers change the footer through
 * setFooterState, which rebinds only that last row; item taps go to an optional listener with the
 * cover view.
 */
package com.torlerel.drama.page_ui.home.tab.adapter;

import databinding.ItemShortplayBinding;
import Alnevia.ItemFooterBinding;

import android.content.Context;
import com.Free.Drama.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.entry.ItemImageBean.DataDTO.ChoiceSkitsDTO;
import episode.EpisodeFormatter;
import com.Free.Drama.utils.ViewStateHelper;

import java.util.List;

public class SkitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    private Context context;
    private List<ChoiceSkitsDTO> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * State code passed unchanged to ViewStateHelper.updateVisibility when the footer is bound.
     */
    private int footerState = 0;

    public SkitListAdapter(Context mContext, List<ChoiceSkitsDTO> mDatas) {
        this.context = mContext;
        this.dataList = mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
    public void setFooterState(int state){
        this.footerState = state;
        // The footer is always at getItemCount() - 1, so only that row is redrawn.
        notifyItemChanged(getItemCount()-1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 5 skits give 6 rows, and a null list gives 1.
        return dataList != null ? dataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer whatever the data holds, so item positions run from 0 to
        // size - 1.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item rows are skipped when there is no data, but the footer is still bound so its state
        // shows on an empty list.
        if (!(holder instanceof FooterViewHolder) && ( dataList == null || dataList.isEmpty() || position < 0)){
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            ViewStateHelper.updateVisibility(viewHolder.binding, footerState);

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            ChoiceSkitsDTO bean = dataList.get(position);
            ImageLoaderUtil.loadGlideUrl(viewHolder.binding.ivCover, bean.getCoverImage(), R.color.cover_placeholder);
            viewHolder.binding.tvTitle.setText(bean.getTitle());

            //设置集数
            EpisodeFormatter.showTotal(bean.getTotal() != null ? bean.getTotal() : 0, viewHolder.binding.tvCount);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == TYPE_FOOTER) {
            ItemFooterBinding binding = ItemFooterBinding.inflate(LayoutInflater.from(context), parent, false);
            return new FooterViewHolder(binding.getRoot(), binding);
        } else {
            ItemShortplayBinding binding = ItemShortplayBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ItemViewHolder(binding.getRoot(), binding);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemShortplayBinding binding;
        public ItemViewHolder(View itemView, ItemShortplayBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> onClick(binding, v));
        }
        private void onClick(ItemShortplayBinding binding, View view) {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            int position = getAbsoluteAdapterPosition();
            // A row that has already left the adapter reports NO_POSITION, and that tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, binding.ivCover);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public ItemFooterBinding binding;
        public FooterViewHolder(View itemView, ItemFooterBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }



}
