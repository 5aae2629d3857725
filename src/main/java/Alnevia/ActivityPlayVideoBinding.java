/*
 * Holds ready references to the views of the activity_play_video layout so callers can reach them
 * without repeated lookups. An instance comes from bind, either directly on an already inflated
 * view or through the inflate methods, which inflate the layout and pass its root to bind. bind
 * looks up fifteen required children in a fixed order and wraps the five included layouts in their
 * own binding objects. It then either builds the holder or throws, naming the first id it could
 * not find. Every field is set once in the private constructor and never reassigned.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import databinding.Guide3RlBinding;
import databinding.IncludeBarrageLlBinding;
import databinding.Guide5RlBinding;
import databinding.RewardCashToastBinding;
import databinding.VideoDetailBinding;
import com.Free.Drama.common.mineview.RoundView;
import com.Free.Drama.common.mineview.StrokeTextView;
import com.Free.Drama.view.TitleView;

public final class ActivityPlayVideoBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the very view passed to bind, cast to RelativeLayout, so a root
     * of any other type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Included layouts are exposed as their own binding objects rather than raw views, so their
     * inner children are reached through this field.
     */
    @NonNull
    public final IncludeBarrageLlBinding barrageInclude;

    @NonNull
    public final Guide3RlBinding guide3Include;

    @NonNull
    public final Guide5RlBinding guide5Include;

    @NonNull
    public final Button pauseBtn;

    @NonNull
    public final View playTopView;

    @NonNull
    public final VideoDetailBinding playVideoInclude;

    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final RelativeLayout rlGoldAnim;

    @NonNull
    public final RoundView roundView;

    @NonNull
    public final Button startBtn;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView topBackTv;

    @NonNull
    public final StrokeTextView tvWxAnimation;

    @NonNull
    public final RecyclerView videoAnswerRecyclerview;

    /**
     * Private, so every instance comes out of bind after each argument has passed its null check.
     */
    private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeBarrageLlBinding barrageInclude,
            @NonNull Guide3RlBinding guide3Include, @NonNull Guide5RlBinding guide5Include,
            @NonNull Button pauseBtn, @NonNull View playTopView,
            @NonNull VideoDetailBinding playVideoInclude, @NonNull RewardCashToastBinding rewardCashToast,
            @NonNull RelativeLayout rlCashAnim, @NonNull RelativeLayout rlGoldAnim,
            @NonNull RoundView roundView, @NonNull Button startBtn,
            @NonNull TitleView titleView, @NonNull TextView topBackTv,
            @NonNull StrokeTextView tvWxAnimation, @NonNull RecyclerView videoAnswerRecyclerview) {
        this.rootView = rootView;
        this.barrageInclude = barrageInclude;
        this.guide3Include = guide3Include;
        this.guide5Include = guide5Include;
        this.pauseBtn = pauseBtn;
        this.playTopView = playTopView;
        this.playVideoInclude = playVideoInclude;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.rlGoldAnim = rlGoldAnim;
        this.roundView = roundView;
        this.startBtn = startBtn;
        this.titleView = titleView;
        this.topBackTv = topBackTv;
        this.tvWxAnimation = tvWxAnimation;
        this.videoAnswerRecyclerview = videoAnswerRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is left detached and gets no layout parameters derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters suited
        // to the parent without adding the view, and the add is done separately below. When
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_play_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so when attachToParent is true a missing view throws
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.barrage_include;
            // findChildViewById searches the root's descendants for the id. If, say, every view up
            // to play_top_view exists but that one does not, the block exits at its check with id
            // holding R.id.play_top_view, and none of the later lookups run.
            View barrageInclude = ViewBindings.findChildViewById(rootView, id);
            if (barrageInclude == null) {
                break missingId;
            }
            IncludeBarrageLlBinding binding_barrageInclude = IncludeBarrageLlBinding.bind(barrageInclude);

            id = R.id.guide_3_include;
            View guide3Include = ViewBindings.findChildViewById(rootView, id);
            if (guide3Include == null) {
                break missingId;
            }
            Guide3RlBinding binding_guide3Include = Guide3RlBinding.bind(guide3Include);

            id = R.id.guide_5_include;
            View guide5Include = ViewBindings.findChildViewById(rootView, id);
            if (guide5Include == null) {
                break missingId;
            }
            Guide5RlBinding binding_guide5Include = Guide5RlBinding.bind(guide5Include);

            id = R.id.pause_btn;
            // The generic lookup result is cast to the declared type on assignment, so a view with
            // this id that is not a Button fails with ClassCastException rather than reaching the
            // missing-id path.
            Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (pauseBtn == null) {
                break missingId;
            }

            id = R.id.play_top_view;
            View playTopView = ViewBindings.findChildViewById(rootView, id);
            if (playTopView == null) {
                break missingId;
            }

            id = R.id.play_video_include;
            View playVideoInclude = ViewBindings.findChildViewById(rootView, id);
            if (playVideoInclude == null) {
                break missingId;
            }
            VideoDetailBinding binding_playVideoInclude = VideoDetailBinding.bind(playVideoInclude);

            id = R.id.reward_cash_toast;
            View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToast == null) {
                break missingId;
            }
            RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            id = R.id.rl_gold_anim;
            RelativeLayout rlGoldAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlGoldAnim == null) {
                break missingId;
            }

            id = R.id.round_view;
            RoundView roundView = ViewBindings.findChildViewById(rootView, id);
            if (roundView == null) {
                break missingId;
            }

            id = R.id.start_btn;
            Button startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.top_back_tv;
            TextView topBackTv = ViewBindings.findChildViewById(rootView, id);
            if (topBackTv == null) {
                break missingId;
            }

            id = R.id.tv_wx_animation;
            StrokeTextView tvWxAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tvWxAnimation == null) {
                break missingId;
            }

            id = R.id.video_answer_recyclerview;
            RecyclerView videoAnswerRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (videoAnswerRecyclerview == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the constructor receives the
            // wrapped include bindings, not the raw include views.
            return new ActivityPlayVideoBinding((RelativeLayout) rootView, binding_barrageInclude,
                    binding_guide3Include,
                    binding_guide5Include, pauseBtn, playTopView, binding_playVideoInclude,
                    binding_rewardCashToast, rlCashAnim, rlGoldAnim, roundView, startBtn, titleView,
                    topBackTv, tvWxAnimation, videoAnswerRecyclerview);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry, so a
        // missing pause button yields a message ending in id/pause_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
