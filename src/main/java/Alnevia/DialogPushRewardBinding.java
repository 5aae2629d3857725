/*
 * Wraps the reward dialog layout and holds direct references to its nine child views, so callers
 * can use them without looking them up. Each inflate overload reads the dialog_push_reward layout
 * and passes the root to bind, which finds each child by id and builds the instance. bind can also
 * be called on a view that was inflated somewhere else. The binding keeps no state beyond these
 * final references. A layout that lacks any listed id fails inside bind, with an exception that
 * names that id.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torlerel.drama.view.BarrageView3;

public final class DialogPushRewardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final BarrageView3 barrageView1;
    
    @NonNull
    public final LinearLayout btnLl;
    
    @NonNull
    public final RelativeLayout centerLl;
    
    @NonNull
    public final AppCompatTextView descTv;
    
    @NonNull
    public final TextView dialogRoundEndTitle;
    
    @NonNull
    public final AppCompatTextView moneyTv;
    
    @NonNull
    public final AppCompatTextView tvBtn;
    
    @NonNull
    public final TextView tvReceive;
    
    @NonNull
    public final ProgressBar wdProgress;
    
    private DialogPushRewardBinding(@NonNull RelativeLayout rootView, @NonNull BarrageView3 barrageView1,
            @NonNull LinearLayout btnLl, @NonNull RelativeLayout centerLl, @NonNull AppCompatTextView descTv,
            @NonNull TextView dialogRoundEndTitle, @NonNull AppCompatTextView moneyTv, @NonNull AppCompatTextView tvBtn,
            @NonNull TextView tvReceive, @NonNull ProgressBar wdProgress) {
        this.rootView = rootView;
        this.barrageView1 = barrageView1;
        this.btnLl = btnLl;
        this.centerLl = centerLl;
        this.descTv = descTv;
        this.dialogRoundEndTitle = dialogRoundEndTitle;
        this.moneyTv = moneyTv;
        this.tvBtn = tvBtn;
        this.tvReceive = tvReceive;
        this.wdProgress = wdProgress;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static DialogPushRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the addView branch in the other overload
        // is never reached on this path.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogPushRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters for
        // the root and attaching stays under this method's control. If attachToParent is true and
        // parent is null, the call to addView below fails.
        View root = inflater.inflate(R.layout.dialog_push_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogPushRewardBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // Each lookup sets id before it runs, so a break out of this block leaves id holding the
        // first view that was not found. Views are checked in the order listed, and the first
        // absent one stops the search.
        missingId: {
            id = R.id.barrage_view1;
            BarrageView3 barrageView1 = ViewBindings.findChildViewById(rootView, R.id.barrage_view1);
            if (barrageView1 == null) {
                break missingId;
            }
            
            id = R.id.btn_ll;
            LinearLayout btnLl = ViewBindings.findChildViewById(rootView, R.id.btn_ll);
            if (btnLl == null) {
                break missingId;
            }
            
            id = R.id.center_ll;
            RelativeLayout centerLl = ViewBindings.findChildViewById(rootView, R.id.center_ll);
            if (centerLl == null) {
                break missingId;
            }
            
            id = R.id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, R.id.desc_tv);
            if (descTv == null) {
                break missingId;
            }
            
            id = R.id.dialog_round_end_title;
            TextView dialogRoundEndTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_round_end_title);
            if (dialogRoundEndTitle == null) {
                break missingId;
            }
            
            id = R.id.money_tv;
            AppCompatTextView moneyTv = ViewBindings.findChildViewById(rootView, R.id.money_tv);
            if (moneyTv == null) {
                break missingId;
            }
            
            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, R.id.tv_btn);
            if (tvBtn == null) {
                break missingId;
            }
            
            id = R.id.tv_receive;
            TextView tvReceive = ViewBindings.findChildViewById(rootView, R.id.tv_receive);
            if (tvReceive == null) {
                break missingId;
            }
            
            id = R.id.wd_progress;
            ProgressBar wdProgress = ViewBindings.findChildViewById(rootView, R.id.wd_progress);
            if (wdProgress == null) {
                break missingId;
            }
            
            // Reached only when all nine lookups succeeded; the cast still throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogPushRewardBinding((RelativeLayout) rootView, barrageView1, btnLl, centerLl, descTv,
                dialogRoundEndTitle, moneyTv, tvBtn, tvReceive, wdProgress);
        }
        // Reached only through a break. For example, if btn_ll is absent, id holds R.id.btn_ll and
        // the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
