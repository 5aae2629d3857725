/*
 * Binds a list of VideoPlayData to paged items, each showing title, description, episode total,
 * cover, collection icon, speed label and a player set up from the item's URL. Collected state,
 * speed and control mode are single values for the whole adapter. setData replaces everything,
 * while setCollected and setMode send Boolean or Integer payloads that the payload-aware bind
 * applies without touching the player. Holders toggle collection through CollectionDao and report
 * episode navigation to an ItemActionListener.
 */
package com.torlerel.drama.video.adapter;

import databinding.ItemViewPagerBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import dao.CollectionDao;
import com.Free.Drama.page_ui.home.util.SkitUtils;
import episode.EpisodeTextHelper;

import com.Free.Drama.R;
import com.Free.Drama.common.Utils.ToastUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.giutil.ImageLoaderUtil;
import com.torlerel.drama.video.entity.VideoPlayData;
import com.torlerel.drama.video.util.JZIjkMediaPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TVVideoAdapter";
    private final List<VideoPlayData> items = new ArrayList<>();
    private Context context;
    private ItemActionListener listener;
    /**
     * One flag shared by every item, not tracked per video, so toggling it on any page changes the
     * icon on all pages.
     */
    private boolean isCollected = false;
    /**
     * Defaults to 0, which shows the controls; only 1 hides them, see updateControls.
     */
    private int mode = 0;
    /**
     * Shown as speed followed by "x", so 1.5 gives "1.5x" and the default 0 gives "0.0x".
     */
    private float speed = 0;


    public VideoAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * 设置新数据
     *
     * @param data          新数据
     * @param isCollected   是否已收藏
     * @param currentSpeeds 当前倍速
     */
    public void setData(List<VideoPlayData> data, boolean isCollected, float currentSpeeds) {
        // An empty list is ignored entirely: the old items stay, and the collected flag and speed
        // are not updated either.
        if (!data.isEmpty()) {
            this.isCollected = isCollected;
            this.speed = currentSpeeds;
            int oldSize = items.size();
            items.clear();
            // Removal is announced with the old count before insertion, e.g. going from 3 to 5
            // items removes range 0..2, then inserts 0..4.
            notifyItemRangeRemoved(0, oldSize);
            items.addAll(data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * 设置收藏状态
     *
     * @param isCollected 是否已收藏
     */
    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
        // The Boolean payload routes each bound holder to the partial bind, which only swaps the
        // collection icon.
        notifyItemRangeChanged(0, items.size(), isCollected);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置播放器模式
     *
     * @param mode 播放器模式，为 1 时隐藏控件
     */
    public void setMode(int mode) {
        this.mode = mode;
        // The Integer payload makes the partial bind rerun updateControls without rebinding text
        // or video.
        notifyItemRangeChanged(0, items.size(), mode);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (items.isEmpty()) {
            return;
        }
        if (holder instanceof ItemViewHolder) {
            VideoPlayData data = items.get(position);
            ItemViewHolder h = (ItemViewHolder) holder;
            h.binding.tvOverlayDramaName.setText(data.getTitle());
            h.binding.tvOverlayDramaDesc.setText(data.getDesc());
            EpisodeTextHelper.setTotal(data.getTotal(), h.binding.tvOverlayChooseIndexTitle);
            // Static call made on every full bind, before the player is set up with the
            // JZIjkMediaPlayer class.
            JZIjkMediaPlayer.setType(1);
            ImageLoaderUtil.loadSimple(h.binding.videoLayout.posterImageView, data.getCoverImage());
            h.binding.collectionIv.setImageResource(isCollected ? R.drawable.collected : R.drawable.collect);
            h.binding.tvSpeed.setText(speed + "x");
            // Each holder remembers the URL it last set up, so setUp and the first-item start run
            // only when this URL differs from the one this holder already has.
            String currentUrlPrefix = data.getUrlPrefix();
            //地址相同时跳过重复设置
            if (!h.boundUrlPrefix.equals(currentUrlPrefix)) {
                h.boundUrlPrefix = currentUrlPrefix;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("高清", currentUrlPrefix);
                // The source holds a single entry, so the player gets one quality option under
                // that label.
                JZDataSource jzDataSource = new JZDataSource(linkedHashMap, "");
                //设置不循环播放
                jzDataSource.looping = false;
                h.binding.videoLayout.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL, JZIjkMediaPlayer.class);
                // Only the item at position 0 starts by itself, and only when its holder has just
                // been set up with a new URL; rebinding the same URL never restarts it.
                if (position == 0) {
                    h.binding.videoLayout.startVideo();
                }
            }

            // Runs on every full bind, even when the URL was unchanged, so a recycled holder picks
            // up the current mode.
            updateControls(mode, h.binding);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            // Falls back to the parent's context when the adapter was built with a null one; the
            // toasts in the holder use this field too.
            context = parent.getContext();
        }
        ItemViewPagerBinding binding = ItemViewPagerBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ItemViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise each payload is handled by its
        // runtime type.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // RecyclerView can merge several pending payloads for one holder, so all are applied
            // in order and a later one of the same type overrides an earlier one.
            Iterator<Object> iterator = payloads.iterator();
            while (iterator.hasNext()) {
                Object param = iterator.next();
                if (param instanceof Boolean) {
                    // 处理收藏状态
                    boolean isCollected = (Boolean) param;
                    ((ItemViewHolder) holder).binding.collectionIv.setImageResource(isCollected ? R.drawable.collected : R.drawable.collect);
                } else if (param instanceof Float) {
                    // 处理倍速状态
                    float currentSpeeds = (Float) param;
                    ((ItemViewHolder) holder).binding.tvSpeed.setText(currentSpeeds + "x");
                } else if (param instanceof Integer) {
                    // 处理播放器模式状态
                    updateControls((Integer) param, ((ItemViewHolder) holder).binding);
                }
            }
        }
    }

    /**
     * Mode 1 hides both panels and the speed label and makes the seek bar container invisible, so
     * it still takes space; other modes show the panels and seek bar, keep the speed label hidden
     * and also hide the speed cover.
     */
    private void updateControls(int mode, ItemViewPagerBinding binding) {
        if (mode == 1) {
            binding.itemViewPagerRightLl.setVisibility(View.GONE);
            binding.itemViewPagerLl.setVisibility(View.GONE);
            binding.tvSpeed.setVisibility(View.GONE);
            binding.videoLayout.seekbarParent.setVisibility(View.INVISIBLE);
        } else {
            binding.itemViewPagerRightLl.setVisibility(View.VISIBLE);
            binding.itemViewPagerLl.setVisibility(View.VISIBLE);
            binding.tvSpeed.setVisibility(View.GONE);
            binding.speedCoverFrameLayout.setVisibility(View.GONE);
            binding.videoLayout.seekbarParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page passed to the callback is the item's 1-based position, e.g. position 0 is reported
     * as page 1.
     */
    public interface ItemActionListener {
        /**
         * 集数操作回调
         *
         * @param data      当前视频数据
         * @param page      当前播放页
         * @param direction 集数调整方向  需要增加则往后拨1，减少则往前拨1，选集为0，1|-1|0
         */
        void onItemAction(VideoPlayData data, int page, int direction);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewPagerBinding binding;
        /**
         * URL last given to this holder's player; onBindViewHolder compares against it to skip
         * repeated setUp calls.
         */
        private String boundUrlPrefix = "";

        @SuppressLint("ClickableViewAccessibility")
        public ItemViewHolder(View itemView, ItemViewPagerBinding binding) {
            super(itemView);
            this.binding = binding;
            this.binding.collectionLl.setOnClickListener(v -> {
                // NO_POSITION means the holder is no longer bound to an item, so the click is
                // dropped.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Flips the shared flag, then either deletes the current item's record by its tv
                // id or saves a new collection item built from it.
                isCollected = !isCollected;
                if (!isCollected) {
                    //取消收藏时添加取消收藏打点
                    EventLogger.trackEvent("u_drama_click_un_collection_btn", null);
                    CollectionDao.delete(items.get(position).getTvId());
                    ToastUtils.show(context, context.getResources().getString(R.string.cancel_succeed), Toast.LENGTH_SHORT);
                } else {
                    //点击收藏时添加收藏打点
                    EventLogger.trackEvent("u_drama_click_add_collection_btn", null);
                    CollectionDao.CollectionItem item = new CollectionDao.CollectionItem();
                    VideoPlayData data = items.get(position);
                    item.shortPlay = SkitUtils.toVideoShortPlay(data);
                    // isTest is copied only when present; otherwise the item keeps
                    // CollectionItem's own default.
                    if (data.getIsTest() != null) {
                        item.isTest = data.getIsTest();
                    }
                    item.skitId = data.getSkitId();
                    CollectionDao.save(item);
                    ToastUtils.show(context, context.getResources().getString(R.string.add_succeed), Toast.LENGTH_SHORT);

                }
                // Notifies every item, not just this one, because the flag is shared; the Boolean
                // payload limits this to an icon update.
                notifyItemRangeChanged(0, items.size(), isCollected);
            });
            // The choose-index area moves forward one episode, the episode icon moves back one,
            // and the description opens episode choice with direction 0.
            this.binding.llChooseIndex.setOnClickListener(this::onIncreaseClick);
            this.binding.episodeIv.setOnClickListener(this::onDecreaseClick);
            this.binding.tvOverlayDramaDesc.setOnClickListener(this::onSkitClick);
        }

        private void onSkitClick(View v) {
            // 选集
            EventLogger.trackEvent("u_drama_click_choice_skits_with_desc", null);
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemAction(items.get(position), position + 1, 0);
            }
        }

        private void onDecreaseClick(View v) {
            EventLogger.trackEvent("u_drama_click_choice_skits", null);
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemAction(items.get(position), position + 1, -1);
            }
        }

        private void onIncreaseClick(View v) {
            EventLogger.trackEvent("u_drama_click_choice_skits", null);
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemAction(items.get(position), position + 1, 1);
            }
        }

    }
}
