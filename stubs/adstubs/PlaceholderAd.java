package adstubs;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the fullscreen ad stand-ins (Google Mobile Ads, the MAX app-open ad): a placeholder ad laid over the
 * Activity's window, a full-screen view with the text "Ad" whose tap closes it (tagged
 * "placeholder_ad" so a test can find and tap it).
 */
public final class PlaceholderAd {
    public static final String TAG = "placeholder_ad";

    private PlaceholderAd() {}

    /** Shows the placeholder; onClose runs once the user taps it. False when the Activity cannot show it. */
    public static boolean show(Activity activity, Runnable onClose) {
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return false;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TextView view = new TextView(activity);
        view.setTag(TAG);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> {
            decor.removeView(v);
            onClose.run();
        });
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }
}
