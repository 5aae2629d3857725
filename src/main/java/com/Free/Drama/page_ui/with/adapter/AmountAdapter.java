/*
 * Shows withdrawal amount choices in a RecyclerView and keeps one marked as selected. Selection is
 * held both in selectedPosition and in each item's selected flag (1 selected, 0 not).
 * onBindViewHolder reads the flag to set the text color and the frame. A row click first calls
 * select, which updates both and redraws the old and new rows, then forwards the position to the
 * optional listener.
 */
package com.Free.Drama.page_ui.with.adapter;

import Alnevia.ItemWithdrawBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.page_ui.with.entity.ExtractEntity;

import java.util.List;

public class AmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; onCreateViewHolder then takes the parent's context on first use and keeps it.
     */
    private Context context;
    private OnAmountClickListener listener;

    public void setOnItemClickListener(OnAmountClickListener listener) {
        this.listener = listener;
    }

    private List<ExtractEntity.DataDTO.InfoDTO> items;

    public AmountAdapter(Context context, List<ExtractEntity.DataDTO.InfoDTO> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Starts at 0 without touching any item flag, so the item flags must agree with this index
     * before select is used.
     */
    private int selectedPosition = 0;

    /**
     * Clears the flag on the previous row, sets it on pos and refreshes only those two rows;
     * picking the current row does nothing. Example: with selectedPosition 0, select(2) sets item
     * 0 to 0, sets item 2 to 1, redraws rows 0 and 2 and stores 2. An index outside the list
     * throws from items.get.
     */
    public void select(int pos) {

        if (pos == selectedPosition) {
            return;
        }
        items.get(selectedPosition).setSelected(0);
        notifyItemChanged(selectedPosition);
        items.get(pos).setSelected(1);
        notifyItemChanged(pos);
        selectedPosition = pos;
    }

    /**
     * Moves only the index, with no flag update or redraw.
     */
    public void setSelectedPosition(int pos) { selectedPosition = pos; }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AmountViewHolder holder1 = (AmountViewHolder) holder;
        ExtractEntity.DataDTO.InfoDTO infoDTO = items.get(position);
        holder1.binding.withdrawMoneyTv.setText(FormatUtils.formatMoney(infoDTO.getMoney()));
        if (infoDTO.getSelected() == 1) {
            holder1.binding.withdrawMoneyTv.setTextColor(Color.parseColor("#00B22C"));
            holder1.binding.selectedFrameLayout.setVisibility(View.VISIBLE);
        } else {
            holder1.binding.withdrawMoneyTv.setTextColor(Color.parseColor("#1D1F29"));
            holder1.binding.selectedFrameLayout.setVisibility(View.GONE);
        }
        // The extra label shows for any status above zero and hides for zero or below.
        holder1.binding.yanzhengTv.setVisibility(infoDTO.getStatus() > 0 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        ItemWithdrawBinding binding = ItemWithdrawBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AmountViewHolder(binding.getRoot(), binding);
    }

    public final class AmountViewHolder extends RecyclerView.ViewHolder {
        ItemWithdrawBinding binding;

        public AmountViewHolder(View convertView, ItemWithdrawBinding binding) {
            super(convertView);
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // The position is NO_POSITION while the row is being removed or not yet laid out;
                // the click is then ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                select(position);
                if (listener != null) {
                    listener.onAmountClick(position);
                }
            });
        }
    }

    public interface OnAmountClickListener {
        void onAmountClick(int position);
    }
}
