/*
 * Builds one single-line chip per category for a Flexbox-managed list and reports taps to one
 * listener. onCreateViewHolder makes each chip entirely in code, onBindViewHolder picks its colors
 * and background from the shared SkitUtils.category, and the holder's click handler maps the
 * tapped chip back to its list item before calling the listener set through
 * setOnItemClickListener.
 */
package com.torlerel.drama.page_ui.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * Adapter for category tags laid out by a FlexboxLayoutManager. A tag shows as selected when its
 * name matches SkitUtils.category.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ShortPlay.ShortPlayCategory item);
    }

    /**
     * Kept by reference, not copied, so changes the caller makes to this list show up at the next
     * bind or click, provided the adapter is notified.
     */
    private final List<ShortPlay.ShortPlayCategory> items;
    private OnItemClickListener listener;

    public TagAdapter(List<ShortPlay.ShortPlayCategory> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TagAdapter.TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chip is created without an XML layout, so its look is set here: one line of text,
        // ellipsized at the end, with 8dp padding inside.
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.parseColor("#DDDDDD"));
        textView.setBackgroundResource(R.drawable.home_tag_bg);
        textView.setTextSize(14);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        textView.setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(8), DensityUtils.dp2px(8));

        // Wrap-content Flexbox params with 4dp margins let each chip size to its text, so the
        // layout manager can pack several chips per row.
        FlexboxLayoutManager.LayoutParams params = new FlexboxLayoutManager.LayoutParams(
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(4), DensityUtils.dp2px(4), DensityUtils.dp2px(4), DensityUtils.dp2px(4));
        textView.setLayoutParams(params);

        return new TagViewHolder(textView);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(TagAdapter.TagViewHolder holder, int position) {
        ShortPlay.ShortPlayCategory item = items.get(position);
        holder.label.setText(item.name);
        // Both branches set color and background because holders are recycled; without the else
        // branch a chip bound once as selected would keep that style. When SkitUtils.category is
        // null, every chip takes the unselected style.
        if (SkitUtils.category != null && SkitUtils.category.name.equals(item.name)) {
            holder.label.setTextColor(Color.parseColor("#FFE400"));
            holder.label.setBackgroundResource(R.drawable.home_tag_se_bg);
        } else {
            holder.label.setTextColor(Color.parseColor("#DDDDDD"));
            holder.label.setTextColor(Color.WHITE);
            holder.label.setBackgroundResource(R.drawable.home_tag_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items instead of failing.
        return items == null ? 0 : items.size();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        TagViewHolder(TextView view) {
            super(view);
            label = view;
            view.setOnClickListener(v -> {
                // A click that ClickUtils.isFastClick flags for this view id is dropped before any
                // lookup happens.
                if (ClickUtils.isFastClick(v.getId())) {
                    return;
                }
                if (items.isEmpty()) {
                    return;
                }
                // The position is read at click time, not captured at bind time, so it follows
                // later moves; NO_POSITION, which occurs for a holder that is not currently bound,
                // makes the click a no-op.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items.get(position));
                }
            });
        }
    }

}
