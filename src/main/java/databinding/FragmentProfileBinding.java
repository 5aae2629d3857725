/*
 * Turns the fragment_profile layout into an object that holds its RelativeLayout root and its
 * named child views. Either inflate overload inflates the layout and calls bind. bind finds each
 * required child by id, in a fixed order, and builds the instance through the private constructor
 * only after all of them are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It comes from a cast in bind, so the layout's top view must be
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so a view of any class under R.id.cover_view satisfies the lookup in
     * bind; statusBarPlaceholder works the same way.
     */
    @NonNull
    public final View coverView;

    /**
     * Each public field is assigned once from the child bind found under its matching id.
     * Construction never happens with a null lookup result, so callers need no null checks.
     */
    @NonNull
    public final LinearLayout mySaveLl;

    @NonNull
    public final LinearLayout mySettingLl;

    /**
     * The view under R.id.profile_recycler_view must be a RecyclerView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView profileRecyclerView;

    @NonNull
    public final LinearLayout profileTopLl;

    @NonNull
    public final TextView profileTxTv;

    @NonNull
    public final RelativeLayout rlMoney;

    @NonNull
    public final TextView rlMoneyTv;

    @NonNull
    public final View statusBarPlaceholder;

    @NonNull
    public final ImageView tishiIv;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvPutar;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final LinearLayout watchHistoryLl;

    /**
     * Reachable only from bind, which has already rejected every missing view; it copies
     * references and does no checks.
     */
    private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull View coverView,
            @NonNull LinearLayout mySaveLl, @NonNull LinearLayout mySettingLl,
            @NonNull RecyclerView profileRecyclerView, @NonNull LinearLayout profileTopLl,
            @NonNull TextView profileTxTv, @NonNull RelativeLayout rlMoney,
            @NonNull TextView rlMoneyTv, @NonNull View statusBarPlaceholder,
            @NonNull ImageView tishiIv, @NonNull TextView tvMoney, @NonNull TextView tvPutar,
            @NonNull TextView tvTotal, @NonNull LinearLayout watchHistoryLl) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.mySaveLl = mySaveLl;
        this.mySettingLl = mySettingLl;
        this.profileRecyclerView = profileRecyclerView;
        this.profileTopLl = profileTopLl;
        this.profileTxTv = profileTxTv;
        this.rlMoney = rlMoney;
        this.rlMoneyTv = rlMoneyTv;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.tishiIv = tishiIv;
        this.tvMoney = tvMoney;
        this.tvPutar = tvPutar;
        this.tvTotal = tvTotal;
        this.watchHistoryLl = watchHistoryLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no container layout params until the caller adds it
     * somewhere.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to derive the root's layout params; attachment is
     * refused there and done with addView when attachToParent is true, so true requires a non-null
     * parent.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in declaration order and reports only the first one missing; later ids are
     * not examined after a failure.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it identifies the id that
        // failed.
        int id;
        // Any break skips the return and falls to the exception code after the block.
        missingId: {
            id = R.id.cover_view;
            // Checked first, so a layout missing both cover_view and a later id reports
            // cover_view.
            View coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.my_save_ll;
            LinearLayout mySaveLl = ViewBindings.findChildViewById(rootView, id);
            if (mySaveLl == null) {
                break missingId;
            }

            id = R.id.my_setting_ll;
            LinearLayout mySettingLl = ViewBindings.findChildViewById(rootView, id);
            if (mySettingLl == null) {
                break missingId;
            }

            id = R.id.profile_recycler_view;
            RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (profileRecyclerView == null) {
                break missingId;
            }

            id = R.id.profile_top_ll;
            LinearLayout profileTopLl = ViewBindings.findChildViewById(rootView, id);
            if (profileTopLl == null) {
                break missingId;
            }

            id = R.id.profile_tx_tv;
            TextView profileTxTv = ViewBindings.findChildViewById(rootView, id);
            if (profileTxTv == null) {
                break missingId;
            }

            id = R.id.rl_money;
            RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
            if (rlMoney == null) {
                break missingId;
            }

            id = R.id.rl_money_tv;
            TextView rlMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (rlMoneyTv == null) {
                break missingId;
            }

            id = R.id.status_bar_placeholder;
            View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPlaceholder == null) {
                break missingId;
            }

            id = R.id.tishi_iv;
            ImageView tishiIv = ViewBindings.findChildViewById(rootView, id);
            if (tishiIv == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_putar;
            TextView tvPutar = ViewBindings.findChildViewById(rootView, id);
            if (tvPutar == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.watch_history_ll;
            LinearLayout watchHistoryLl = ViewBindings.findChildViewById(rootView, id);
            if (watchHistoryLl == null) {
                break missingId;
            }

            return new FragmentProfileBinding((RelativeLayout) rootView, coverView, mySaveLl, mySettingLl,
                    profileRecyclerView, profileTopLl, profileTxTv, rlMoney, rlMoneyTv,
                    statusBarPlaceholder, tishiIv, tvMoney, tvPutar, tvTotal, watchHistoryLl);
        }
        // Example: if every lookup through rl_money succeeds and rl_money_tv is absent, id is
        // R.id.rl_money_tv here. The message then ends in a name of the form
        // package:id/rl_money_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
