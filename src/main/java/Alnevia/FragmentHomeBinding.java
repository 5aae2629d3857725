/*
 * Binds the fragment_home layout to typed references so callers can reach its views without
 * repeated lookups. Instances come only from bind, called either directly on an existing view tree
 * or through the inflate overloads, which inflate the layout and then call bind. bind resolves
 * each required child ID in a fixed order and passes all results to the private constructor, so
 * every public field is assigned once and is non-null afterwards. A missing view stops binding
 * with a NullPointerException naming the first absent ID, and the nested reward toast is wrapped
 * in its own binding type rather than held as a bare view.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

import databinding.RewardCashToastBinding;
import com.Free.Drama.view.TitleView;
import com.google.android.material.tabs.TabLayout;
import com.torlerel.drama.view.CustomViewPager2;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view given to bind, cast to
     * RelativeLayout, so the layout's top element must be a RelativeLayout or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View blurBgView;

    @NonNull
    public final ImageView blurImageView1;

    @NonNull
    public final ImageView blurImageView2;

    @NonNull
    public final BlurTarget blurTarget;

    @NonNull
    public final BlurView blurView;

    /**
     * Typed as plain View, unlike blurView, so callers needing more than View methods must cast it
     * themselves.
     */
    @NonNull
    public final View blurView2;

    @NonNull
    public final CardView recentlyCardView;

    @NonNull
    public final ImageView recentlyCloseIv;

    @NonNull
    public final TextView recentlyEpisodeTv;

    @NonNull
    public final ImageView recentlyImageIv;

    @NonNull
    public final TextView recentlyNameTv;

    @NonNull
    public final RelativeLayout recentlyRl;

    /**
     * Holds a binding object, not a view: bind finds the child with this ID and wraps it with
     * RewardCashToastBinding.bind, so the toast's own views are reached through this object's
     * members.
     */
    @NonNull
    public final RewardCashToastBinding rewardCashToast;

    @NonNull
    public final RelativeLayout rlCashAnim;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final RelativeLayout searchRl;

    @NonNull
    public final ImageView smallRecentlyCloseIv;

    @NonNull
    public final ImageView smallRecentlyImageIv;

    @NonNull
    public final RelativeLayout smallRecentlyRl;

    @NonNull
    public final AppCompatTextView smallWatchBtn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final CustomViewPager2 viewPager;

    @NonNull
    public final AppCompatTextView watchBtn;

    /**
     * Private so that bind is the only way to construct an instance; it stores each argument
     * without checks because bind has already rejected every null lookup before calling it.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull View blurBgView,
            @NonNull ImageView blurImageView1, @NonNull ImageView blurImageView2,
            @NonNull BlurTarget blurTarget, @NonNull BlurView blurView, @NonNull View blurView2,
            @NonNull CardView recentlyCardView, @NonNull ImageView recentlyCloseIv,
            @NonNull TextView recentlyEpisodeTv, @NonNull ImageView recentlyImageIv,
            @NonNull TextView recentlyNameTv, @NonNull RelativeLayout recentlyRl,
            @NonNull RewardCashToastBinding rewardCashToast, @NonNull RelativeLayout rlCashAnim,
            @NonNull ImageView searchIv, @NonNull RelativeLayout searchRl,
            @NonNull ImageView smallRecentlyCloseIv, @NonNull ImageView smallRecentlyImageIv,
            @NonNull RelativeLayout smallRecentlyRl, @NonNull AppCompatTextView smallWatchBtn,
            @NonNull TabLayout tabLayout, @NonNull TitleView titleView,
            @NonNull CustomViewPager2 viewPager, @NonNull AppCompatTextView watchBtn) {
        this.rootView = rootView;
        this.blurBgView = blurBgView;
        this.blurImageView1 = blurImageView1;
        this.blurImageView2 = blurImageView2;
        this.blurTarget = blurTarget;
        this.blurView = blurView;
        this.blurView2 = blurView2;
        this.recentlyCardView = recentlyCardView;
        this.recentlyCloseIv = recentlyCloseIv;
        this.recentlyEpisodeTv = recentlyEpisodeTv;
        this.recentlyImageIv = recentlyImageIv;
        this.recentlyNameTv = recentlyNameTv;
        this.recentlyRl = recentlyRl;
        this.rewardCashToast = rewardCashToast;
        this.rlCashAnim = rlCashAnim;
        this.searchIv = searchIv;
        this.searchRl = searchRl;
        this.smallRecentlyCloseIv = smallRecentlyCloseIv;
        this.smallRecentlyImageIv = smallRecentlyImageIv;
        this.smallRecentlyRl = smallRecentlyRl;
        this.smallWatchBtn = smallWatchBtn;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.watchBtn = watchBtn;
    }

    /**
     * Returns the same view that was passed to bind; after inflate this is the inflated layout's
     * top view, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the layout's top-level layout attributes have
     * no parent to build LayoutParams from; the caller is responsible for placing the returned
     * root.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets LayoutInflater build matching LayoutParams for the root, while
        // passing false makes it return the inflated root itself rather than the parent, which is
        // what bind needs; attachToParent set to true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the inflated view while
            // still adding it to the parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing ID still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup currently being tried, so when a lookup fails and the
        // labeled block is left, it names exactly the view that was missing.
        int id;
        missingId: {
            id = R.id.blur_bg_view;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and the result is cast to the declared variable type, so a view of the wrong
            // class under this ID fails with a ClassCastException here.
            View blurBgView = ViewBindings.findChildViewById(rootView, id);
            if (blurBgView == null) {
                break missingId;
            }

            id = R.id.blur_image_view1;
            ImageView blurImageView1 = ViewBindings.findChildViewById(rootView, id);
            if (blurImageView1 == null) {
                break missingId;
            }

            id = R.id.blur_image_view2;
            ImageView blurImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (blurImageView2 == null) {
                break missingId;
            }

            id = R.id.blur_target;
            BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
            if (blurTarget == null) {
                break missingId;
            }

            id = R.id.blur_view;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.blur_view2;
            View blurView2 = ViewBindings.findChildViewById(rootView, id);
            if (blurView2 == null) {
                break missingId;
            }

            id = R.id.recently_card_view;
            CardView recentlyCardView = ViewBindings.findChildViewById(rootView, id);
            if (recentlyCardView == null) {
                break missingId;
            }

            id = R.id.recently_close_iv;
            ImageView recentlyCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyCloseIv == null) {
                break missingId;
            }

            id = R.id.recently_episode_tv;
            TextView recentlyEpisodeTv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyEpisodeTv == null) {
                break missingId;
            }

            id = R.id.recently_image_iv;
            ImageView recentlyImageIv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyImageIv == null) {
                break missingId;
            }

            id = R.id.recently_name_tv;
            TextView recentlyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (recentlyNameTv == null) {
                break missingId;
            }

            id = R.id.recently_rl;
            RelativeLayout recentlyRl = ViewBindings.findChildViewById(rootView, id);
            if (recentlyRl == null) {
                break missingId;
            }

            id = R.id.reward_cash_toast;
            View rewardCashToast = ViewBindings.findChildViewById(rootView, id);
            if (rewardCashToast == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind never receives null;
            // that call can itself throw if the toast layout lacks one of its own required views.
            RewardCashToastBinding binding_rewardCashToast = RewardCashToastBinding.bind(rewardCashToast);

            id = R.id.rl_cash_anim;
            RelativeLayout rlCashAnim = ViewBindings.findChildViewById(rootView, id);
            if (rlCashAnim == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_rl;
            RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
            if (searchRl == null) {
                break missingId;
            }

            id = R.id.small_recently_close_iv;
            ImageView smallRecentlyCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (smallRecentlyCloseIv == null) {
                break missingId;
            }

            id = R.id.small_recently_image_iv;
            ImageView smallRecentlyImageIv = ViewBindings.findChildViewById(rootView, id);
            if (smallRecentlyImageIv == null) {
                break missingId;
            }

            id = R.id.small_recently_rl;
            RelativeLayout smallRecentlyRl = ViewBindings.findChildViewById(rootView, id);
            if (smallRecentlyRl == null) {
                break missingId;
            }

            id = R.id.small_watch_btn;
            AppCompatTextView smallWatchBtn = ViewBindings.findChildViewById(rootView, id);
            if (smallWatchBtn == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.watch_btn;
            AppCompatTextView watchBtn = ViewBindings.findChildViewById(rootView, id);
            if (watchBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the argument order must follow the
            // constructor's parameter list exactly, because many arguments share a type (several
            // ImageView and RelativeLayout values), and a swap would compile but bind fields to
            // the wrong views.
            return new FragmentHomeBinding((RelativeLayout) rootView, blurBgView, blurImageView1,
                    blurImageView2, blurTarget, blurView, blurView2, recentlyCardView,
                    recentlyCloseIv, recentlyEpisodeTv, recentlyImageIv, recentlyNameTv,
                    recentlyRl, binding_rewardCashToast, rlCashAnim, searchIv, searchRl,
                    smallRecentlyCloseIv, smallRecentlyImageIv, smallRecentlyRl, smallWatchBtn,
                    tabLayout, titleView, viewPager, watchBtn);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns
        // the numeric ID into its full package:type/entry name. For example, if every view up to
        // recently_name_tv is found but recently_rl is missing, id equals R.id.recently_rl and the
        // message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookup order above decides which ID is reported when several views are missing: only
        // the first absent one appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
