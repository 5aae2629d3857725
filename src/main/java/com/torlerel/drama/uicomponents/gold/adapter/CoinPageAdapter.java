/*
 * Lists CoinPageEntity.DataDTO.InfoDTO entries as ItemCoinBinding rows, showing the title and a
 * formatted grade line, and tracks one highlighted row through each item's selected flag plus
 * selectedPosition. A tap on a row only reports the item and its position to the
 * OnItemClickListener; the highlight moves when the caller then calls select, which rebinds the
 * old and new rows. onBindViewHolder decides from each item's state whether the row shows as
 * locked or selectable.
 */
package com.torlerel.drama.uicomponents.gold.adapter;

import binding.ItemCoinBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.torlerel.drama.uicomponents.gold.entry.CoinPageEntity;

import java.util.List;

public class CoinPageAdapter extends RecyclerView.Adapter<CoinPageAdapter.ItemViewHolder> {

    private Context context;

    private List<CoinPageEntity.DataDTO.InfoDTO> items;

    /**
     * Index of the item whose selected flag select last set to 1; it starts at 0 whatever flags
     * the list arrived with, so the first select clears item 0.
     */
    private int selectedPosition = 0;

    public CoinPageAdapter(Context mContext, List<CoinPageEntity.DataDTO.InfoDTO> list) {
        this.context = mContext;
        this.items = list;
    }

    @NonNull
    @Override
    public  CoinPageAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemCoinBinding binding = ItemCoinBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CoinPageAdapter.ItemViewHolder(
                binding.getRoot(), binding);
    }

    /**
     * Needs both selectedPosition and position to be within items. Example: with selectedPosition
     * 0, select(2) sets item 0 to 0 and item 2 to 1, rebinds rows 0 and 2, and stores 2. Calling
     * it with the current index clears and then sets the same item, so it stays selected.
     */
    public void select(int position) {
        items.get(selectedPosition).setSelected(0);
        notifyItemChanged(selectedPosition);
        items.get(position).setSelected(1);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CoinPageAdapter.ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CoinPageEntity.DataDTO.InfoDTO temp = items.get(position);
        holder.binding.wdMeyTv.setText(temp.getTitle());
        // The grade is turned into a String by concatenation before filling coin_rate_limit, so a
        // grade of 5 is passed as "5".
        holder.binding.coinItemBottomTv.setText(String.format(context.getString(R.string.coin_rate_limit), (temp.getGrade() + "")));
        // Only states 1, 3 and 5 can show the selected highlight. Other states show Synenia and
        // Achakzai, always in the normal color, even when selected is 1.
        if (temp.getState() == 1 || temp.getState() == 3 || temp.getState() == 5) {
            // Unlocked rows hide the lock overlay and the grade line; here the selected flag only
            // picks the text color and whether the selection frame shows.
            holder.binding.lockFrameLayout.setVisibility(View.GONE);
            holder.binding.coinItemBottomTv.setVisibility(View.GONE);
            if (temp.getSelected() == 1) {
                holder.binding.wdMeyTv.setTextColor(Color.parseColor("#00B22C"));
                holder.binding.selectedFrameLayout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.wdMeyTv.setTextColor(Color.parseColor("#1D1F29"));
                holder.binding.selectedFrameLayout.setVisibility(View.GONE);
            }
        } else {
            // Every view touched in the other branch is set again here, because a recycled holder
            // keeps whatever a previous item left on it.
            holder.binding.lockFrameLayout.setVisibility(View.VISIBLE);
            holder.binding.wdMeyTv.setTextColor(Color.parseColor("#1D1F29"));
            holder.binding.selectedFrameLayout.setVisibility(View.GONE);
            holder.binding.coinItemBottomTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemCoinBinding binding;

        public ItemViewHolder(View itemView, ItemCoinBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // Drops NO_POSITION (-1) and any index beyond a list that shrank before the click
                // was handled.
                if (position < 0 || position >= items.size()) {
                    return;
                }
                CoinPageEntity.DataDTO.InfoDTO temp = items.get(position);
                if (listener != null) {
                    listener.onItemClick(temp, position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CoinPageEntity.DataDTO.InfoDTO temp, int position);
    }

}
