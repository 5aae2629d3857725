/*
 * Binds hot-skit entries to item_banner pages in a zhpan banner. Each page shows the title, the
 * cover rounded to 12 dp and an optional badge. A tap passes a fast-click filter and then reaches
 * the listener with the page position and the cover image view.
 */
package com.Free.Drama.page_ui.home.tab.adapter;

import Alnevia.ItemBannerBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.DensityUtils;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.Free.Drama.page_ui.home.tab.bean.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<BannerBean.DataDTO.HotSkitDTO> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(@NonNull BaseViewHolder<BannerBean.DataDTO.HotSkitDTO> holder, @NonNull BannerBean.DataDTO.HotSkitDTO data, int position, int pageSize) {
        // Only holders made by createViewHolder are BannerHolder, so any other holder type is left
        // unbound.
        if(holder instanceof BannerHolder){
            ((BannerHolder)holder).binding.itemTv.setText(data.getTitle());
            ImageLoaderUtil.loadRounded(((BannerHolder)holder).binding.itemIv,data.getCoverImage(), DensityUtils.dp2px(12.0F), R.drawable.default_big_image);
            // The click handler is attached only if a listener is already set at bind time. Pages
            // bound earlier stay without one.
            if(listener != null){
                ((BannerHolder)holder).binding.getRoot().setOnClickListener(v ->{
                    onItemClicked(position,((BannerHolder)holder),v);
                });
            }
            // The popular flag wins when both flags are 1. The explicit GONE branch matters
            // because page views are reused, and a badge would otherwise carry over.
            if(data.getPopular_flag() == 1){
                ((BannerHolder)holder).binding.bqTv.setVisibility(View.VISIBLE);
                ((BannerHolder)holder).binding.bqTv.setBackgroundResource(R.drawable.tag_hot_bq);
                ((BannerHolder)holder).binding.bqTv.setText("🔥HOT");
            }else if(data.getNew_flag() == 1){
                ((BannerHolder)holder).binding.bqTv.setVisibility(View.VISIBLE);
                ((BannerHolder)holder).binding.bqTv.setBackgroundResource(R.drawable.tag_new_bq);
                ((BannerHolder)holder).binding.bqTv.setText("NEW");
            }else{
                ((BannerHolder)holder).binding.bqTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseViewHolder<BannerBean.DataDTO.HotSkitDTO> createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType) {
        // itemView is already inflated from getLayoutId, so it is only bound here, not inflated.
        ItemBannerBinding binding = ItemBannerBinding.bind(itemView);
        return new BannerHolder(binding);
    }

    public class BannerHolder extends BaseViewHolder<BannerBean.DataDTO.HotSkitDTO> {

        public final ItemBannerBinding binding;

        public BannerHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    /**
     * position is the value captured when the page was bound. Clicks that ClickUtils judges too
     * fast for the same view id are dropped.
     */
    private void onItemClicked(int position, BannerHolder holder, View v) {
        if(ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if(listener != null){
            listener.onItemClick(position,holder.binding.itemIv);
        }
    }
    /**
     * Optional; when null, binding skips click handlers and clicks do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
