/*
 * Turns the dialog_round_end_with_coin layout into an object that holds its RelativeLayout root
 * and its named child views as final fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by resource id and hands them all to the
 * private constructor, so an instance exists only when every lookup succeeded. If any child is
 * absent, bind throws a NullPointerException naming the first id it failed to find, and the rest
 * are not checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.airbnb.lottie.LottieAnimationView;

public final class DialogRoundEndWithCoinBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it was given to
     * RelativeLayout, so a layout whose top view is of another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once from the view bind found under the matching id (bottomLl from
     * R.id.bottom_ll, and so on). bind throws before constructing if any lookup returns null, so
     * none of these is null on an instance.
     */
    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final LinearLayout btnLl;

    @NonNull
    public final TextView coinTv;

    @NonNull
    public final ImageView dialogLightCoinIv;

    @NonNull
    public final ImageView dialogLightIv;

    @NonNull
    public final ImageView dialogRoundEndTitle;

    /**
     * Typed as the Lottie library's LottieAnimationView. The generic lookup in bind casts to the
     * declared type, so a view of another class under R.id.lotttie_caidai makes that assignment
     * throw ClassCastException rather than yield null.
     */
    @NonNull
    public final LottieAnimationView lotttieCaidai;

    @NonNull
    public final LinearLayout meyLl;

    @NonNull
    public final TextView meyTv;

    @NonNull
    public final ImageView roundCoinIv;

    @NonNull
    public final ImageView roundIv;

    @NonNull
    public final RelativeLayout taskDialogCoinLightRl;

    @NonNull
    public final RelativeLayout taskDialogLightRl;

    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final ProgressBar wdProgress;

    @NonNull
    public final TextView wdTopTv;

    /**
     * Private, so bind is the only path that builds an instance; it stores the arguments as given
     * and checks nothing itself.
     */
    private DialogRoundEndWithCoinBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
            @NonNull LinearLayout btnLl, @NonNull TextView coinTv,
            @NonNull ImageView dialogLightCoinIv, @NonNull ImageView dialogLightIv,
            @NonNull ImageView dialogRoundEndTitle, @NonNull LottieAnimationView lotttieCaidai,
            @NonNull LinearLayout meyLl, @NonNull TextView meyTv, @NonNull ImageView roundCoinIv,
            @NonNull ImageView roundIv, @NonNull RelativeLayout taskDialogCoinLightRl,
            @NonNull RelativeLayout taskDialogLightRl, @NonNull AppCompatTextView tvBtn,
            @NonNull TextView tvReceive, @NonNull ProgressBar wdProgress, @NonNull TextView wdTopTv) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.btnLl = btnLl;
        this.coinTv = coinTv;
        this.dialogLightCoinIv = dialogLightCoinIv;
        this.dialogLightIv = dialogLightIv;
        this.dialogRoundEndTitle = dialogRoundEndTitle;
        this.lotttieCaidai = lotttieCaidai;
        this.meyLl = meyLl;
        this.meyTv = meyTv;
        this.roundCoinIv = roundCoinIv;
        this.roundIv = roundIv;
        this.taskDialogCoinLightRl = taskDialogCoinLightRl;
        this.taskDialogLightRl = taskDialogLightRl;
        this.tvBtn = tvBtn;
        this.tvReceive = tvReceive;
        this.wdProgress = wdProgress;
        this.wdTopTv = wdTopTv;
    }

    /**
     * Returns the exact view that bind received, cast to RelativeLayout, so changes made through
     * the fields show up under this root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add it itself.
     */
    @NonNull
    public static DialogRoundEndWithCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build the root's layout params; attaching is
     * always refused there and done by hand with addView. A true flag therefore needs a non-null
     * parent, since addView is called on it directly.
     */
    @NonNull
    public static DialogRoundEndWithCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_round_end_with_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated from this layout by other means. It checks children in a
     * fixed order and stops at the first one that is absent.
     */
    @NonNull
    public static DialogRoundEndWithCoinBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the child that
        // was missing.
        int id;
        // Labeled block: each break jumps past the return to the error code below, so reaching the
        // return means every lookup found its view.
        missingId: {
            id = R.id.bottom_ll;
            // Searches beneath rootView for a view with this id; null means the layout has no such
            // child.
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.btn_ll;
            LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
            if (btnLl == null) {
                break missingId;
            }

            id = R.id.coin_tv;
            TextView coinTv = ViewBindings.findChildViewById(rootView, id);
            if (coinTv == null) {
                break missingId;
            }

            id = R.id.dialog_light_coin_iv;
            ImageView dialogLightCoinIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogLightCoinIv == null) {
                break missingId;
            }

            id = R.id.dialog_light_iv;
            ImageView dialogLightIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogLightIv == null) {
                break missingId;
            }

            id = R.id.dialog_round_end_title;
            ImageView dialogRoundEndTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogRoundEndTitle == null) {
                break missingId;
            }

            id = R.id.lotttie_caidai;
            LottieAnimationView lotttieCaidai = ViewBindings.findChildViewById(rootView, id);
            if (lotttieCaidai == null) {
                break missingId;
            }

            id = R.id.mey_ll;
            LinearLayout meyLl = ViewBindings.findChildViewById(rootView, id);
            if (meyLl == null) {
                break missingId;
            }

            id = R.id.mey_tv;
            TextView meyTv = ViewBindings.findChildViewById(rootView, id);
            if (meyTv == null) {
                break missingId;
            }

            id = R.id.round_coin_iv;
            ImageView roundCoinIv = ViewBindings.findChildViewById(rootView, id);
            if (roundCoinIv == null) {
                break missingId;
            }

            id = R.id.round_iv;
            ImageView roundIv = ViewBindings.findChildViewById(rootView, id);
            if (roundIv == null) {
                break missingId;
            }

            id = R.id.task_dialog_coin_light_rl;
            RelativeLayout taskDialogCoinLightRl = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogCoinLightRl == null) {
                break missingId;
            }

            id = R.id.task_dialog_light_rl;
            RelativeLayout taskDialogLightRl = ViewBindings.findChildViewById(rootView, id);
            if (taskDialogLightRl == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_receive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvReceive == null) {
                break missingId;
            }

            id = R.id.wd_progress;
            ProgressBar wdProgress = ViewBindings.findChildViewById(rootView, id);
            if (wdProgress == null) {
                break missingId;
            }

            id = R.id.wd_top_tv;
            TextView wdTopTv = ViewBindings.findChildViewById(rootView, id);
            if (wdTopTv == null) {
                break missingId;
            }

            // The cast of the root happens only here, after every child has been found.
            return new DialogRoundEndWithCoinBinding((RelativeLayout) rootView, bottomLl, btnLl, coinTv, dialogLightCoinIv,
                    dialogLightIv, dialogRoundEndTitle, lotttieCaidai, meyLl, meyTv, roundCoinIv,
                    roundIv, taskDialogCoinLightRl, taskDialogLightRl, tvBtn, tvReceive, wdProgress,
                    wdTopTv);
        }
        // Worked case: bottom_ll is found but btn_ll is not, so id still holds R.id.btn_ll.
        // getResourceName turns it into a string of the form package:id/btn_ll, and that string
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind are not forced to
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
