/*
 * Lists platform choices as images and marks one with a selection icon. Each entry in the list is
 * used as a drawable resource id. The selected index is kept only here, and setSelectedIndex
 * redraws every row. A click only reports the position to the listener without moving the mark, so
 * the caller must call setSelectedIndex to change it.
 */
package com.Free.Drama.page_ui.with.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;

import java.util.List;

public class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.ViewHolder> {
    private List<Integer> platforms;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Defaults to the first row; no check keeps it inside the list.
     */
    private int selectedIndex = 0;

    public PlatformAdapter(List<Integer> platforms, Context context) {
        this.platforms = platforms;
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Rebinds every row because the previously selected row is not tracked separately.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.platform_item, parent, false);

        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Integer integer = platforms.get(position);
        // The Integer is unboxed and used directly as a drawable resource id.
        holder.image.setImageResource(integer);
        if (selectedIndex == position) {
            holder.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectImage.setVisibility(View.GONE);
        }
        // A new click listener is attached on each bind and reports the position given to that
        // bind; without a listener, clicks do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){

                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return platforms == null ? 0 : platforms.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private ImageView selectImage;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_platform);
            selectImage = itemView.findViewById(R.id.img_select);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
