/*
 * Binds the jz_play_video_layout view tree to sixteen typed fields plus a RelativeLayout root.
 * inflate creates the tree, and bind looks up each child by ID in field order and builds the
 * binding only when all of them are present. The first missing view aborts with a
 * NullPointerException that carries its resource name, so callers never see a partly filled
 * binding. Most IDs come from the app's R class, but a few are read from other packages' R
 * classes, and the lookup and error message work the same way for those.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class JzPlayVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Typed as plain View, so no widget-specific method is available through this field without a
     * cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView retryBtn;

    @NonNull
    public final LinearLayout retryLayout;

    @NonNull
    public final LinearLayout seekbarParent;

    @NonNull
    public final ImageView start;

    @NonNull
    public final RelativeLayout startLayout;

    @NonNull
    public final ImageView startOther;

    @NonNull
    public final FrameLayout surfaceContainer;

    /**
     * Private, so the only path to an instance is bind, after every argument has been checked.
     */
    private JzPlayVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny, @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull View line, @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull LinearLayout seekbarParent, @NonNull ImageView start, @NonNull RelativeLayout startLayout, @NonNull ImageView startOther, @NonNull FrameLayout surfaceContainer) {
        this.rootView = rootView;
        this.backTiny = backTiny;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.line = line;
        this.loading = loading;
        this.poster = poster;
        this.replayText = replayText;
        this.retryBtn = retryBtn;
        this.retryLayout = retryLayout;
        this.seekbarParent = seekbarParent;
        this.start = start;
        this.startLayout = startLayout;
        this.startOther = startOther;
        this.surfaceContainer = surfaceContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JzPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only LayoutParams during inflation. Attaching happens by hand
        // afterwards, and attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.jz_play_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JzPlayVideoLayoutBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.back_tiny;
            // findChildViewById searches below rootView only and returns null on no match, which
            // the check after each lookup turns into a break.
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // This ID is read from a different R class than its neighbours. The lookup simply
            // compares the integer ID, so it matches only if the inflated layout carries a view
            // with that same ID value.
            id = sg.bigo.ads.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView poster = ViewBindings.findChildViewById(rootView, id);
            if (poster == null) {
                break missingId;
            }

            id = R.id.replay_text;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.retry_layout;
            LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
            if (retryLayout == null) {
                break missingId;
            }

            id = R.id.seekbar_parent;
            LinearLayout seekbarParent = ViewBindings.findChildViewById(rootView, id);
            if (seekbarParent == null) {
                break missingId;
            }

            id = sg.bigo.ads.R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            // Also taken from another package's R class. If the view is missing, getResourceName
            // below still resolves the value into a readable name for the message.
            id = cn.jzvd.R.id.start_layout;
            RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.start_other;
            ImageView startOther = ViewBindings.findChildViewById(rootView, id);
            if (startOther == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast requires the layout root
            // to be a RelativeLayout, otherwise a ClassCastException is thrown here.
            return new JzPlayVideoLayoutBinding((RelativeLayout) rootView, backTiny,
                    bottomSeekProgress, clarity, fullscreen, layoutBottom, line, loading, poster,
                    replayText, retryBtn, retryLayout, seekbarParent, start, startLayout,
                    startOther, surfaceContainer);
        }
        // Because lookups run in field order, if both poster and retry_btn are absent only poster
        // is named in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
