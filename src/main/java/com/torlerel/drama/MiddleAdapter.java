/*
 * Renders a MiddleBean list as rows showing the country name, language name and flag image, with a
 * selected or normal style taken from each bean's isSelected flag. The adapter keeps the caller's
 * list reference, so the caller changes selection on the beans and then calls notifyItemChanged.
 * Row clicks only report the position to the registered listener.
 */
package com.torlerel.drama;

import databinding.ItemLaungesBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.giutil.ImageLoaderUtil;

import java.util.List;

public class MiddleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MiddleBean> items;

    private Context context;

    public MiddleAdapter(Context context, List<MiddleBean> items) {
        this.context=context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if(items == null || items.isEmpty()){
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MiddleBean bean = items.get(position);

        itemViewHolder.binding.itemTitle1.setText(bean.getCountry_name());

        itemViewHolder.binding.itemTitle2.setText(bean.getLanguage_name());

        ImageLoaderUtil.loadSimple(itemViewHolder.binding.itemLeftIv, bean.getFlag_url());

        // Both branches set visibility, text color and background because holders are recycled. A
        // branch that skipped any of these would keep the previous row's look.
        if (bean.isSelected()) {
            itemViewHolder.binding.selectedRl.setVisibility(View.VISIBLE);
            itemViewHolder.binding.normalIv.setVisibility(View.GONE);

            itemViewHolder.binding.itemTitle1.setTextColor(Color.BLACK);
            itemViewHolder.binding.getRoot().setBackgroundResource(R.drawable.launges_shape1);
        } else {
            itemViewHolder.binding.selectedRl.setVisibility(View.GONE);
            itemViewHolder.binding.normalIv.setVisibility(View.VISIBLE);

            itemViewHolder.binding.itemTitle1.setTextColor(Color.WHITE);
            itemViewHolder.binding.getRoot().setBackgroundResource(R.drawable.launges_shape2);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Without a constructor context, the parent's context is used and kept for later rows.
        if(context==null){
            context = parent.getContext();
        }

        ItemLaungesBinding binding = ItemLaungesBinding.inflate(LayoutInflater.from(context), parent,false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder{
        ItemLaungesBinding binding;

        public ItemViewHolder(View itemView, ItemLaungesBinding binding) {
            super(itemView);
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                // NO_POSITION occurs while a row is being removed or before layout assigns it a
                // position, and such clicks are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener is read at click time, so one set after rows exist still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
