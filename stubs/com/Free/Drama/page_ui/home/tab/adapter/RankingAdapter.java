// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree
// com/Free/Drama/page_ui/home/tab/adapter/RankingAdapter (home issue): one text row per top-charts drama.
package com.Free.Drama.page_ui.home.tab.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Free.Drama.page_ui.home.entry.ItemImageBean;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ItemImageBean.DataDTO.ChoiceSkitsDTO> mDatas;

    public RankingAdapter(Context mContext, List<ItemImageBean.DataDTO.ChoiceSkitsDTO> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDatas.get(position).getTitle());
    }
}
