/*
 * Profile screen fragment that shows the coin balance, the play count and a horizontal strip of
 * watch history, and sends taps to the settings dialog or to the collections, withdraw and history
 * screens. The context is captured in onAttach, the binding is created in onCreateView, and
 * initViews wires listeners and the adapter during onViewCreated. Each onResume re-reads history
 * from HistoryDao and the balance and play count from the UserAccountManager singleton, so the
 * screen picks up changes made elsewhere. A tip popup with a full-screen cover is opened by the
 * tip icon and closed by touching the cover.
 */
package com.Free.Drama.page_ui.profile;

import dao.HistoryDao;
import dao.HistoryDao.HistoryItem;

import databinding.FragmentProfileBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.ClickUtils;
import com.Free.Drama.common.Utils.FormatUtils;
import com.Free.Drama.ba.record.base.EventLogger;
import com.Free.Drama.page_ui.base.BaseFragment;
import com.Free.Drama.page_ui.collections.CollectionsActivity;
import com.Free.Drama.page_ui.history.HistoryActivity;
import com.Free.Drama.page_ui.history.adapter.HistoryAdapter;
import com.Free.Drama.page_ui.pop.DialogHelper;
import com.Free.Drama.page_ui.with.WithDrawActivity;
import com.Free.Drama.utils.TouchFeedback;
import com.torlerel.drama.utils.PlayNavigator;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private FragmentProfileBinding binding;

    private Context context;

    private HistoryAdapter historyAdapter;

    /**
     * Handed to HistoryAdapter in initViews, then refilled in place by loadingHistories, which
     * sends the matching notify calls.
     */
    private ArrayList<HistoryItem> historyItems = new ArrayList<>();

    @Override
    protected String getPageName() {
        return "p_profile";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later callbacks: title bar setup, the adapter, string lookup and activity
        // launches.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach to the container; the returned root
        // becomes the fragment's view.
        binding = FragmentProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(context, view);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingHistories();
        // Runs on every resume, so returning from the withdraw or other screens refreshes the
        // formatted balance.
        binding.tvMoney.setText(FormatUtils.formatCoin(UserAccountManager.getInstance().getBubbleBalance()));
        // The play count is passed as a string argument to the episode_total format resource.
        binding.tvTotal.setText(context.getString(R.string.episode_total, String.valueOf(UserAccountManager.getInstance().getPlayCount())));
    }

    private void initViews() {
        // Tapping the overlay hides the tip popup
        binding.coverView.setOnTouchListener((view, motionEvent) -> {
            if (binding.rlMoney.getVisibility() == View.VISIBLE) {
                binding.rlMoney.setVisibility(View.GONE);
                binding.coverView.setVisibility(View.GONE);
            }
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs after the popup is hidden.
            return false;
        });

        TouchFeedback.applyPressFeedback(binding.mySettingLl);
        binding.mySettingLl.setOnClickListener(this);
        binding.mySaveLl.setOnClickListener(this);

        binding.profileTxTv.setOnClickListener(this);
        binding.watchHistoryLl.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.profileRecyclerView.setLayoutManager(linearLayoutManager);

        // With no item animator, the remove-then-insert in loadingHistories updates at once,
        // without animated changes.
        binding.profileRecyclerView.setItemAnimator(null);

        historyAdapter = new HistoryAdapter(context, historyItems);
        // The clicked position indexes into historyItems, so it stays valid only while the list
        // and the adapter agree.
        historyAdapter.setOnItemClickListener((position, view) -> onHistoryItemClick(position, view));
        binding.profileRecyclerView.setAdapter(historyAdapter);

        TouchFeedback.applyPressFeedback(binding.tishiIv);
        binding.tishiIv.setOnClickListener(this);
    }

    /**
     * Re-reads history from HistoryDao. When it returns an empty list, the rows already shown
     * are kept rather than cleared.
     */
    private void loadingHistories() {
        ArrayList<HistoryItem> newItems = HistoryDao.getAll();
        if (!newItems.isEmpty()) {
            // The list scrolls back to its first item before the rows are replaced.
            binding.profileRecyclerView.scrollToPosition(0);
            int oldSize = historyItems.size();
            historyItems.clear();
            // Removal is reported with the old size before the insert. For example, with 3 old and
            // 5 new items, positions 0–2 are removed and then 0–4 are inserted, which keeps the
            // adapter's count consistent.
            historyAdapter.notifyItemRangeRemoved(0, oldSize);
            historyItems.addAll(newItems);
            historyAdapter.notifyItemRangeInserted(0, newItems.size());
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id that ClickUtils judges too fast are dropped, so a
        // screen or dialog is not opened twice.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.my_setting_ll: {
                DialogHelper.showSettingDialog(context);
                break;
            }
            case R.id.my_save_ll: {
                EventLogger.trackEvent("u_click_collection_btn", null);
                CollectionsActivity.startActivity(context);
                break;
            }
            case R.id.profile_tx_tv: {
                WithDrawActivity.startActivity(context, 0);
                break;
            }
            case R.id.watch_history_ll: {
                EventLogger.trackEvent("u_click_history_btn", null);
                HistoryActivity.startActivity(context);
                break;
            }
            case R.id.tishi_iv: {
                // Both views become visible together; the cover's touch listener in initViews
                // hides them together.
                binding.rlMoney.setVisibility(View.VISIBLE);
                binding.coverView.setVisibility(View.VISIBLE);
                EventLogger.trackEvent("u_show_wd_watch_drama_pop", null);
                break;
            }
        }
    }

    private void onHistoryItemClick(int position, View view ){
        // Starts playback from the tapped history entry, passing the tapped view and the "history"
        // source label.
        PlayNavigator.startFromHistory(context, historyItems.get(position), 0, view, "history");
    }
}
