/*
 * Binds the popup_player_more layout: an ImageView, a SwitchCompat, three LinearLayout containers
 * and twelve TextViews under a LinearLayout root. The TextViews include titles and option texts
 * for resolution and speed. inflate builds the hierarchy, attaches it only on request and forwards
 * the root to bind. bind resolves seventeen children by ID in a fixed order and throws an
 * exception naming the first one absent. It also stores the root a second time under its own
 * field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class PopupPlayerMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMorePopupClose;

    @NonNull
    public final LinearLayout llDanmakuRow;

    @NonNull
    public final LinearLayout llResolutionOptions;

    @NonNull
    public final LinearLayout llSpeedOptions;

    /**
     * Same object as rootView. It is the root cast, not a looked-up child, so it is present
     * whenever bind succeeds.
     */
    @NonNull
    public final LinearLayout popupPlayerMoreRoot;

    @NonNull
    public final SwitchCompat swDanmaku;

    @NonNull
    public final TextView tvDanmakuTitle;

    @NonNull
    public final TextView tvResolution1080;

    @NonNull
    public final TextView tvResolution360;

    @NonNull
    public final TextView tvResolution480;

    @NonNull
    public final TextView tvResolution720;

    @NonNull
    public final TextView tvResolutionTitle;

    @NonNull
    public final TextView tvSpeed05;

    @NonNull
    public final TextView tvSpeed10;

    @NonNull
    public final TextView tvSpeed15;

    @NonNull
    public final TextView tvSpeed20;

    @NonNull
    public final TextView tvSpeed30;

    @NonNull
    public final TextView tvSpeedTitle;

    /**
     * Arguments are positional and many share the TextView type, so swapping two compiles but
     * binds the wrong view. bind passes them in the same order as the fields are declared.
     */
    private PopupPlayerMoreBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMorePopupClose, @NonNull LinearLayout llDanmakuRow,
            @NonNull LinearLayout llResolutionOptions, @NonNull LinearLayout llSpeedOptions,
            @NonNull LinearLayout popupPlayerMoreRoot, @NonNull SwitchCompat swDanmaku,
            @NonNull TextView tvDanmakuTitle, @NonNull TextView tvResolution1080,
            @NonNull TextView tvResolution360, @NonNull TextView tvResolution480,
            @NonNull TextView tvResolution720, @NonNull TextView tvResolutionTitle,
            @NonNull TextView tvSpeed05, @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed15,
            @NonNull TextView tvSpeed20, @NonNull TextView tvSpeed30, @NonNull TextView tvSpeedTitle) {
        this.rootView = rootView;
        this.ivMorePopupClose = ivMorePopupClose;
        this.llDanmakuRow = llDanmakuRow;
        this.llResolutionOptions = llResolutionOptions;
        this.llSpeedOptions = llSpeedOptions;
        this.popupPlayerMoreRoot = popupPlayerMoreRoot;
        this.swDanmaku = swDanmaku;
        this.tvDanmakuTitle = tvDanmakuTitle;
        this.tvResolution1080 = tvResolution1080;
        this.tvResolution360 = tvResolution360;
        this.tvResolution480 = tvResolution480;
        this.tvResolution720 = tvResolution720;
        this.tvResolutionTitle = tvResolutionTitle;
        this.tvSpeed05 = tvSpeed05;
        this.tvSpeed10 = tvSpeed10;
        this.tvSpeed15 = tvSpeed15;
        this.tvSpeed20 = tvSpeed20;
        this.tvSpeed30 = tvSpeed30;
        this.tvSpeedTitle = tvSpeedTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPlayerMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPlayerMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root even when a parent is
        // given; bind casts and searches that root. attachToParent true without a parent fails at
        // addView.
        View root = inflater.inflate(R.layout.popup_player_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPlayerMoreBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        // Each lookup first overwrites id, so a break leaves it naming the failed lookup. For
        // example, if tv_resolution_480 is the only missing ID, lookups one through eight pass and
        // the ninth breaks with id set to R.id.tv_resolution_480.
        missingId: {
            id = R.id.iv_more_popup_close;
            ImageView ivMorePopupClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMorePopupClose == null) {
                break missingId;
            }

            id = R.id.ll_danmaku_row;
            LinearLayout llDanmakuRow = ViewBindings.findChildViewById(rootView, id);
            if (llDanmakuRow == null) {
                break missingId;
            }

            id = R.id.ll_resolution_options;
            LinearLayout llResolutionOptions = ViewBindings.findChildViewById(rootView, id);
            if (llResolutionOptions == null) {
                break missingId;
            }

            id = R.id.ll_speed_options;
            LinearLayout llSpeedOptions = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedOptions == null) {
                break missingId;
            }

            // This field is not looked up; the root itself fills it. If the root is not a
            // LinearLayout, this cast throws ClassCastException before the remaining lookups run.
            // id is left unchanged.
            LinearLayout popupPlayerMoreRoot = (LinearLayout) rootView;

            id = R.id.sw_danmaku;
            // findChildViewById is generic, so a view with this ID that is not a SwitchCompat
            // throws ClassCastException at this assignment instead of producing the missing-ID
            // message.
            SwitchCompat swDanmaku = ViewBindings.findChildViewById(rootView, id);
            if (swDanmaku == null) {
                break missingId;
            }

            id = R.id.tv_danmaku_title;
            TextView tvDanmakuTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDanmakuTitle == null) {
                break missingId;
            }

            // The four resolution texts and the five speed texts are each checked on their own, so
            // removing any one of them from the layout makes the whole bind fail.
            id = R.id.tv_resolution_1080;
            TextView tvResolution1080 = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution1080 == null) {
                break missingId;
            }

            id = R.id.tv_resolution_360;
            TextView tvResolution360 = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution360 == null) {
                break missingId;
            }

            id = R.id.tv_resolution_480;
            TextView tvResolution480 = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution480 == null) {
                break missingId;
            }

            id = R.id.tv_resolution_720;
            TextView tvResolution720 = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution720 == null) {
                break missingId;
            }

            id = R.id.tv_resolution_title;
            TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResolutionTitle == null) {
                break missingId;
            }

            id = R.id.tv_speed_05;
            TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed05 == null) {
                break missingId;
            }

            id = R.id.tv_speed_10;
            TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed10 == null) {
                break missingId;
            }

            id = R.id.tv_speed_15;
            TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed15 == null) {
                break missingId;
            }

            id = R.id.tv_speed_20;
            TextView tvSpeed20 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed20 == null) {
                break missingId;
            }

            id = R.id.tv_speed_30;
            TextView tvSpeed30 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed30 == null) {
                break missingId;
            }

            id = R.id.tv_speed_title;
            TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the root is passed twice, once as
            // rootView and once as popupPlayerMoreRoot.
            return new PopupPlayerMoreBinding((LinearLayout) rootView, ivMorePopupClose,
                    llDanmakuRow, llResolutionOptions, llSpeedOptions, popupPlayerMoreRoot,
                    swDanmaku, tvDanmakuTitle, tvResolution1080, tvResolution360, tvResolution480,
                    tvResolution720, tvResolutionTitle, tvSpeed05, tvSpeed10, tvSpeed15, tvSpeed20,
                    tvSpeed30, tvSpeedTitle);
        }
        // Converts the stored ID to its package:type/entry name for the message; apart from the
        // return above, this throw is bind's only exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
