/*
 * Builds a bottom-anchored popup with player settings for playback speed, resolution and a barrage
 * on/off switch. The constructor reads the three stored values from the "file_user_data"
 * preferences, then inflates the layout, wires the handlers and highlights the stored choices.
 * Each click writes the new value back to preferences first, restyles the options, and then calls
 * the matching listener if one was given. show() only attaches the window the constructor already
 * built, and dismiss() may be called whether or not it is showing.
 */
package com.torlerel.drama.page_ui.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.Free.Drama.R;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.Utils.SharedPrefs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerMorePopup {

    private final Activity activity;

    public interface SpeedListener {
        void onSpeedChanged(float speed);
    }

    public interface ResolutionListener {
        void onResolutionChanged(@NonNull String resolution);
    }

    public interface BarrageListener {
        void onBarrageChanged(boolean enabled);
    }

    private PopupWindow popupWindow;
    private View contentView;

    // Resolution section
    private View resolutionOptionsView;
    private TextView resolutionTitleView;

    // Speed options
    private TextView speed05View;
    private TextView speed10View;
    private TextView speed15View;
    private TextView speed20View;
    private TextView speed30View;
    // Resolution options
    private TextView res360View;
    private TextView res480View;
    private TextView res720View;
    private TextView res1080View;
    /**
     * A private copy of the caller's list, so entries added by the fallback in
     * updateResolutionSelection never reach the caller; a null list becomes an empty set and
     * duplicates collapse.
     */
    private final Set<String> supportedResolutions;
    /**
     * When false, the resolution title and options are hidden and the empty-set fallback in
     * updateResolutionSelection is skipped.
     */
    private final boolean showResolutionSection;
    private final SpeedListener speedListener;
    private final ResolutionListener resolutionListener;

    // Barrage
    private SwitchCompat barrageSwitch;
    private final BarrageListener barrageListener;

    // Bottom
    private View closeButton;

    // State
    private float savedSpeed;
    private String savedResolution;
    private boolean barrageViewEnabled;

    public PlayerMorePopup(@NonNull Activity activity,
                           boolean showResolutionSection,
                           @Nullable List<String> supportedResolutions,
                           @Nullable SpeedListener speedListener,
                           @Nullable ResolutionListener resolutionListener,
                           @Nullable BarrageListener barrageListener) {
        this.activity = activity;
        this.showResolutionSection = showResolutionSection;
        this.supportedResolutions = supportedResolutions == null
                ? new HashSet<>()
                : new HashSet<>(supportedResolutions);

        this.speedListener = speedListener;
        this.resolutionListener = resolutionListener;
        this.barrageListener = barrageListener;

        // Preferences must load before initViews, which uses the saved values for the initial
        // highlight and switch state.
        loadPreferences();
        initViews();
    }

    private void loadPreferences() {
        // This default is used only when no speed is stored. It is 1.25 unless the account's
        // play-speed value is "s0", which gives 1.0. Because 1.25 is not an offered option,
        // snapSpeed shows it as 1.0.
        float defaultSpeed = 1.25f;
        if ("s0".equals(UserAccountManager.getInstance().getPlaySpeedAb())){
            defaultSpeed = 1.0f;
        }
        savedSpeed = SharedPrefs.getFloat("file_user_data", "play_video_speed", defaultSpeed);
        // With nothing stored, "720" is the resolution that gets highlighted.
        savedResolution = SharedPrefs.getString("file_user_data", "resolutionDefault", "720");
        barrageViewEnabled = SharedPrefs.getBoolean("file_user_data", "play_barrage_view", true);
    }

    private void initViews() {
        // Inflated without a parent, so the window size comes from the PopupWindow created at the
        // end of this method.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_player_more, null, false);

        // Titles
        ((TextView) contentView.findViewById(R.id.tv_speed_title)).setText(UserAccountManager.getInstance().getParameterValueFromText("draw_speed_title"));
        resolutionTitleView = contentView.findViewById(R.id.tv_resolution_title);
        resolutionTitleView.setText(UserAccountManager.getInstance().getParameterValueFromText("draw_quality_title"));
        ((TextView) contentView.findViewById(R.id.tv_danmaku_title)).setText(UserAccountManager.getInstance().getParameterValueFromText("draw_pop_title"));

        // Speed options
        speed05View = contentView.findViewById(R.id.tv_speed_05);
        speed10View = contentView.findViewById(R.id.tv_speed_10);
        speed15View = contentView.findViewById(R.id.tv_speed_15);
        speed20View = contentView.findViewById(R.id.tv_speed_20);
        speed30View = contentView.findViewById(R.id.tv_speed_30);

        // Resolution options
        res360View = contentView.findViewById(R.id.tv_resolution_360);
        res480View = contentView.findViewById(R.id.tv_resolution_480);
        res720View = contentView.findViewById(R.id.tv_resolution_720);
        res1080View = contentView.findViewById(R.id.tv_resolution_1080);
        resolutionOptionsView = contentView.findViewById(R.id.ll_resolution_options);

        // Danmaku toggle
        barrageSwitch = contentView.findViewById(R.id.sw_danmaku);
        closeButton = contentView.findViewById(R.id.iv_more_popup_close);

        closeButton.setOnClickListener(v -> dismiss());

        if (!showResolutionSection) {
            resolutionTitleView.setVisibility(View.GONE);
            resolutionOptionsView.setVisibility(View.GONE);
        } else {
            updateResolutionVisibility();
        }

        // Barrage switch
        barrageSwitch.setOnCheckedChangeListener(null);
        barrageSwitch.setChecked(barrageViewEnabled);
        barrageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefs.putBoolean("file_user_data", "play_barrage_view", isChecked);
            if (barrageListener != null) {
                barrageListener.onBarrageChanged(isChecked);
            }
        });

        // Set initial selections
        updateSpeedSelection(snapSpeed(savedSpeed));

        // Speed selectors
        bindSpeedClick(speed05View, 0.5f);
        bindSpeedClick(speed10View, 1.0f);
        bindSpeedClick(speed15View, 1.5f);
        bindSpeedClick(speed20View, 2.0f);
        bindSpeedClick(speed30View, 3.0f);

        // Resolution selectors
        bindResolutionClick(res360View, "360");
        bindResolutionClick(res480View, "480");
        bindResolutionClick(res720View, "720");
        bindResolutionClick(res1080View, "1080");
        // This runs after the visibility setup. If the section is shown and the set is empty, it
        // also fills in all four resolutions.
        updateResolutionSelection(savedResolution);

        // PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    private void bindSpeedClick(TextView target, float speed) {
        // A view missing from the layout is skipped and stays without a click handler.
        if (target == null) return;
        target.setOnClickListener(v -> {
            onSpeedClick(speed, v);
        });
    }

    private void bindResolutionClick(TextView target, String resolution) {
        if (target == null) return;
        target.setOnClickListener(v -> {
            onResolutionClick(resolution, v);
        });
    }

    /**
     * The clicked value is always one of the five fixed options, so it is stored and highlighted
     * without snapping.
     */
    private void onSpeedClick(float speed, View view) {
        SharedPrefs.putFloat("file_user_data", "play_video_speed", speed);
        updateSpeedSelection(speed);
        if (speedListener != null) {
            speedListener.onSpeedChanged(speed);
        }
    }

    private void onResolutionClick(String resolution, View view) {
        SharedPrefs.putString("file_user_data", "resolutionDefault", resolution);
        updateResolutionSelection(resolution);
        if (resolutionListener != null) {
            resolutionListener.onResolutionChanged(resolution);
        }
    }

    // Maps a stored speed to the nearest offered option
    private float snapSpeed(float value) {
        // Each threshold is the midpoint between neighbouring options, and ties round down. For
        // example, 1.25 gives 1.0, 1.3 gives 1.5 and 2.6 gives 3.0. Zero or negative values give
        // 0.5.
        if (value <= 0.75f) return 0.5f;
        if (value <= 1.25f) return 1.0f;
        if (value <= 1.75f) return 1.5f;
        if (value <= 2.5f) return 2.0f;
        return 3.0f;
    }

    /**
     * Inputs here are snapSpeed results or the fixed click constants, so exactly one of the five
     * equality checks holds.
     */
    private void updateSpeedSelection(float speed) {
        setOptionSelected(speed05View, speed == 0.5f);
        setOptionSelected(speed10View, speed == 1.0f);
        setOptionSelected(speed15View, speed == 1.5f);
        setOptionSelected(speed20View, speed == 2.0f);
        setOptionSelected(speed30View, speed == 3.0f);
    }

    /**
     * Only the four labelled values matter: other strings in the set are ignored, and options
     * missing from the set are removed from the layout.
     */
    private void updateResolutionVisibility() {
        final boolean show360 = supportedResolutions.contains("360");
        final boolean show480 = supportedResolutions.contains("480");
        final boolean show720 = supportedResolutions.contains("720");
        final boolean show1080 = supportedResolutions.contains("1080");

        res360View.setVisibility(show360 ? View.VISIBLE : View.GONE);
        res480View.setVisibility(show480 ? View.VISIBLE : View.GONE);
        res720View.setVisibility(show720 ? View.VISIBLE : View.GONE);
        res1080View.setVisibility(show1080 ? View.VISIBLE : View.GONE);
    }

    private void updateResolutionSelection(@NonNull String resolution) {
        // If no supported list was given but the section is shown, all four options are added and
        // made visible so the row is never empty. The set is then non-empty, so this runs at most
        // once.
        if (supportedResolutions.isEmpty() && showResolutionSection) {
            supportedResolutions.add("360");
            supportedResolutions.add("480");
            supportedResolutions.add("720");
            supportedResolutions.add("1080");
            updateResolutionVisibility();
        }

        // A stored value outside these four leaves every option unhighlighted.
        setOptionSelected(res360View, "360".equals(resolution));
        setOptionSelected(res480View, "480".equals(resolution));
        setOptionSelected(res720View, "720".equals(resolution));
        setOptionSelected(res1080View, "1080".equals(resolution));
    }

    /**
     * A selected option gets the highlight drawable with black text, and any other option gets no
     * background with white text.
     */
    private void setOptionSelected(@Nullable TextView tv, boolean selected) {
        if (tv == null) return;
        if (selected) {
            tv.setBackgroundResource(R.drawable.bg_more_popup_option_selected);
            tv.setTextColor(0xFF000000);
        } else {
            tv.setBackground(null);
            tv.setTextColor(0xFFFFFFFF);
        }
    }

    private int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * density + 0.5f);
    }

    public void show() {
        if (popupWindow == null || contentView == null) return;
        View anchor = activity.getWindow().getDecorView();
        // Anchored to the activity's decor view with bottom gravity and no offset, so the panel
        // sits along the screen's bottom edge.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        // Any exception thrown while dismissing is swallowed, so the close button and other
        // callers never see it.
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
