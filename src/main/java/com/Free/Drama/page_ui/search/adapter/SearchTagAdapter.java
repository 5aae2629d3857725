/*
 * Shows search keyword tags as single-line chips in a RecyclerView laid out by a
 * FlexboxLayoutManager, and reports the tapped tag's text to one optional listener. Each chip is a
 * TextView built in code rather than inflated, and binding only sets its text from the list
 * position.
 */
package com.Free.Drama.page_ui.search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.common.Utils.ClickUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.TagViewHolder> {

    public interface OnTagClickListener {
        void onTagSelected(String keyword);
    }

    private final List<String> tags;

    private OnTagClickListener listener;

    public SearchTagAdapter(List<String> items) {
        this.tags = items;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextColor(Color.parseColor("#F2F2F2"));
        textView.setBackgroundResource(R.drawable.movie_tag_bg);
        textView.setTextSize(13f);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(DensityUtils.dp2px(8f),DensityUtils.dp2px(8f),DensityUtils.dp2px(8f),DensityUtils.dp2px(8f));
        // FlexboxLayoutManager.LayoutParams let each chip take its own content size and wrap onto
        // new lines. The 4dp margin on every side leaves an 8dp gap between neighbouring chips.
        ViewGroup.MarginLayoutParams lp = new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtils.dp2px(4f),DensityUtils.dp2px(4f),DensityUtils.dp2px(4f),DensityUtils.dp2px(4f));
        textView.setLayoutParams(lp);
        textView.setOnClickListener(v -> onTagClicked(textView,v));
        return new TagViewHolder(textView);
    }

    /**
     * The keyword is read from the view's current text, so a tap reports whatever the recycled
     * holder was last bound to. Chips are created without an id, so getId() returns View.NO_ID and
     * the fast-click check throttles all chips under one shared key. With no listener set, taps do
     * nothing.
     */
    private void onTagClicked(TextView textView,View view) {
        if (ClickUtils.isFastClick(view.getId())) return;

        if (listener != null) {
            listener.onTagSelected(textView.getText().toString());
        }
    }

    public void setOnTagClickListener(OnTagClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.tagView.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads the list without a null
        // check, is never reached.
        return tags == null ? 0 : tags.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagView;

        TagViewHolder(TextView v) {
            super(v);
            tagView = v;
        }
    }
}
