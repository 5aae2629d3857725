/*
 * Gives code typed, non-null references to the views of the dialog_sign_reward layout, so they
 * need no repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also wrap a tree inflated elsewhere. It looks up thirteen child views by
 * resource ID in a fixed order and passes them, with the root, to the private constructor. All
 * fields are final, so a binding describes one view tree for its whole life, and a missing view
 * stops creation with an exception instead of leaving a null field.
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

public final class DialogSignRewardBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the given root to RelativeLayout, so a layout whose
     * root has another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final LinearLayout btnLl;

    @NonNull
    public final ImageView dialogLightIv;

    @NonNull
    public final ImageView dialogRoundEndTitle;

    @NonNull
    public final LottieAnimationView lotttieCaidai;

    @NonNull
    public final TextView maxIv;

    @NonNull
    public final TextView moneyTv;

    @NonNull
    public final RelativeLayout taskDialogLightRl;

    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final ProgressBar wdProgress;

    @NonNull
    public final TextView wdProgressTv;

    @NonNull
    public final TextView wdTopTv;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private DialogSignRewardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLl,
            @NonNull LinearLayout btnLl, @NonNull ImageView dialogLightIv,
            @NonNull ImageView dialogRoundEndTitle, @NonNull LottieAnimationView lotttieCaidai,
            @NonNull TextView maxIv, @NonNull TextView moneyTv,
            @NonNull RelativeLayout taskDialogLightRl, @NonNull AppCompatTextView tvBtn,
            @NonNull TextView tvReceive, @NonNull ProgressBar wdProgress,
            @NonNull TextView wdProgressTv, @NonNull TextView wdTopTv) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.btnLl = btnLl;
        this.dialogLightIv = dialogLightIv;
        this.dialogRoundEndTitle = dialogRoundEndTitle;
        this.lotttieCaidai = lotttieCaidai;
        this.maxIv = maxIv;
        this.moneyTv = moneyTv;
        this.taskDialogLightRl = taskDialogLightRl;
        this.tvBtn = tvBtn;
        this.tvReceive = tvReceive;
        this.wdProgress = wdProgress;
        this.wdProgressTv = wdProgressTv;
        this.wdTopTv = wdTopTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
        // container until the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but never attaches through the inflater, so LayoutParams can be built from
        // the parent's type while attachment stays under this method's control. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_sign_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignRewardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after any break it
        // still holds the ID of the view that was not found.
        int id;
        missingId: {
            id = R.id.bottom_ll;
            // findChildViewById searches the root's children and their descendants but not
            // rootView itself, and returns null when nothing matches.
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.btn_ll;
            LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
            if (btnLl == null) {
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

            id = R.id.max_iv;
            TextView maxIv = ViewBindings.findChildViewById(rootView, id);
            if (maxIv == null) {
                break missingId;
            }

            id = R.id.money_tv;
            TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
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

            id = R.id.wd_progress_tv;
            TextView wdProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (wdProgressTv == null) {
                break missingId;
            }

            id = R.id.wd_top_tv;
            TextView wdTopTv = ViewBindings.findChildViewById(rootView, id);
            if (wdTopTv == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded, which is why every constructor
            // argument is non-null.
            return new DialogSignRewardBinding((RelativeLayout) rootView, bottomLl, btnLl,
                    dialogLightIv, dialogRoundEndTitle, lotttieCaidai, maxIv, moneyTv,
                    taskDialogLightRl, tvBtn, tvReceive, wdProgress, wdProgressTv, wdTopTv);
        }
        // Turns the failing ID into its full resource name. For example, if btn_ll is absent, id
        // still holds R.id.btn_ll and the message ends with the package name followed by
        // :id/btn_ll. Lookups run in field order, so when several views are missing only the first
        // in that order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
