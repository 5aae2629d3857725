/*
 * RecyclerView adapter that shows each channel as an image with one selected row. The selection
 * lives in two places: the selected flag on each ChannelListDTO and the selectedPosition index
 * here. selectPosition keeps the two in step and rebinds the rows affected. A tap selects its row
 * and then hands the item to the click listener.
 */
package com.torlerel.drama.link;

import com.Free.Drama.giutil.ImageLoaderUtil;
import databinding.ItemImageWdBinding;

import android.content.Context;
import com.Free.Drama.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation. It is an application context, so no Activity is kept.
     */
    private Context appContext;
    /**
     * The caller's list is held as given, not copied.
     */
    private List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> channels;
    private OnItemClickListener clickListener;
    /**
     * Index of the row that selectPosition last flagged with 1. selectPosition clears this row
     * first, so the list must not be empty when any row is selected.
     */
    private int selectedPosition = 0;

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {

        ItemImageWdBinding binding;

        public ChannelViewHolder(View itemView, ItemImageWdBinding binding) {
            super(itemView);
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                // The position is NO_POSITION while the holder is detached or awaiting a data
                // update; returning early avoids channels.get(-1).
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPosition(position);
                if (clickListener != null) {
                    clickListener.onItemClick(channels.get(position));
                }
            });
        }


    }

    public ChannelAdapter(Context context, List<FreeDramaChannelInfo.DataDTO.ChannelListDTO> list) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        channels = list;
    }

    public interface OnItemClickListener {
        void onItemClick(FreeDramaChannelInfo.DataDTO.ChannelListDTO info);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Clears the old row, flags the new one and rebinds both. For example, with row 2 selected,
     * tapping row 5 sets item 2 to 0 and item 5 to 1, then rebinds rows 2 and 5. Selecting the
     * current row clears and re-sets it, so it stays selected. An empty list throws at
     * get(selectedPosition).
     */
    public void selectPosition(int position) {
        channels.get(selectedPosition).setSelected(0);
        notifyItemChanged(selectedPosition);
        channels.get(position).setSelected(1);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    /**
     * Returns the item at the stored index whether or not its flag is set; an empty list throws.
     */
    public FreeDramaChannelInfo.DataDTO.ChannelListDTO getSelectedChannel() {
        return channels.get(selectedPosition);
    }

    @Override
    public int getItemCount() {
        if (channels == null || channels.isEmpty()) {
            return 0;
        }
        return channels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        FreeDramaChannelInfo.DataDTO.ChannelListDTO channel = channels.get(position);
        ImageLoaderUtil.loadGlideUrl(viewHolder.binding.itemImage, channel.getChannelPic(),
                R.color.cover_placeholder);

        // Only 1 shows the Synenia view. Any other value hides it, so a recycled holder never
        // keeps an earlier state.
        if (channel.getSelected() == 1) {
            viewHolder.binding.selectedFrameLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.selectedFrameLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's application context when the constructor received a null
        // context.
        Context context = appContext == null ? parent.getContext().getApplicationContext() : appContext;
        // attachToParent is false because RecyclerView attaches the item view itself.
        ItemImageWdBinding binding = ItemImageWdBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChannelViewHolder(binding.getRoot(), binding);
    }
}
