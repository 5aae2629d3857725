/*
 * Shows a list of InLimitedTimeInfo items in a RecyclerView, each row an
 * ItemWdInlimitedtimeBinding whose wdMeyTv text is the item's mey value passed through
 * FormatUtils.formatMoney. The adapter keeps the list reference it is given and reads it directly,
 * so changes to that list show only after the caller notifies the adapter. Each holder wires a
 * click on wdMeyTx once, at creation, and reports the row position to whatever OnItemClickListener
 * is set at click time.
 */
package com.torlerel.drama.page_ui.with.adapter;

import Alnevia.ItemWdInlimitedtimeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.common.Utils.FormatUtils;
import com.torlerel.drama.page_ui.with.entity.InLimitedTimeInfo;

import java.util.List;

public class InLimitedTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InLimitedTimeInfo> items;
    private Context context;

    public InLimitedTimeAdapter(Context mContext, List<InLimitedTimeInfo> list) {
        this.context = mContext;
        items = list;
    }

    private InLimitedTimeAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(InLimitedTimeAdapter.OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never indexes into it.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        InLimitedTimeInfo temp = items.get(position);
        itemViewHolder.binding.wdMeyTv.setText(FormatUtils.formatMoney(temp.getMey()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null context from the constructor is replaced by the parent's, and that one is kept
        // for later inflations.
        if (context == null) {
            context = parent.getContext();
        }
        ItemWdInlimitedtimeBinding binding = ItemWdInlimitedtimeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new InLimitedTimeAdapter.ItemViewHolder(
                binding.getRoot(), binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemWdInlimitedtimeBinding binding;

        public ItemViewHolder(View convertView, ItemWdInlimitedtimeBinding binding) {
            super(convertView);
            this.binding = binding;
            binding.wdMeyTx.setOnClickListener(view -> {
                // The position is read at click time rather than captured at creation, so a
                // recycled holder reports its current row; the range check drops NO_POSITION (-1)
                // while an update is pending.
                int position = getBindingAdapterPosition();
                if (position >= 0 && position < items.size()) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
