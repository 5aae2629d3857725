/*
 * Binds the title_view layout to typed references for its RelativeLayout root and seventeen child
 * views. These include text and image views, nested RelativeLayout containers, one LinearLayout
 * and two plain View fields. inflate reads the layout and passes the root to bind, which resolves
 * every child by id before it builds the binding, so callers never get a partly filled instance.
 * The lookups run in the same order as the fields, and the first id that cannot be found ends the
 * search with an exception naming it. The binding has no behaviour of its own beyond exposing
 * these views.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class TitleViewBinding implements ViewBinding {
    /**
     * The only private reference; callers reach it through getRoot, which returns it typed as a
     * RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Typed as a plain View, so only the base View API is available without a cast; the same holds
     * for statusBarPlaceholder.
     */
    @NonNull
    public final View centerView;
    
    @NonNull
    public final ImageView ivCoin;
    
    @NonNull
    public final ImageView ivMm;
    
    @NonNull
    public final RelativeLayout popCoin;
    
    @NonNull
    public final RelativeLayout popMm;
    
    @NonNull
    public final RelativeLayout rlCoin;
    
    @NonNull
    public final RelativeLayout rlCoinRl;
    
    @NonNull
    public final RelativeLayout rlMm;
    
    @NonNull
    public final RelativeLayout rlMmLm;
    
    @NonNull
    public final View statusBarPlaceholder;
    
    @NonNull
    public final AppCompatTextView tipsTitleNormal;
    
    @NonNull
    public final RelativeLayout titleTipPopView;
    
    @NonNull
    public final LinearLayout titleViewLl;
    
    /**
     * Like tvCoin and tvPopCoin, this is an AppCompatTextView, while tvPopMm is a plain TextView.
     * If a view's class changes in the layout, its field type and its lookup here must change too.
     */
    @NonNull
    public final AppCompatTextView tvCash;
    
    @NonNull
    public final AppCompatTextView tvCoin;
    
    @NonNull
    public final AppCompatTextView tvPopCoin;
    
    @NonNull
    public final TextView tvPopMm;
    
    /**
     * Private, so bind is the only way to build an instance, and bind ensures every field is
     * non-null.
     */
    private TitleViewBinding(@NonNull RelativeLayout rootView, @NonNull View centerView, @NonNull ImageView ivCoin,
            @NonNull ImageView ivMm, @NonNull RelativeLayout popCoin, @NonNull RelativeLayout popMm,
            @NonNull RelativeLayout rlCoin, @NonNull RelativeLayout rlCoinRl, @NonNull RelativeLayout rlMm,
            @NonNull RelativeLayout rlMmLm, @NonNull View statusBarPlaceholder,
            @NonNull AppCompatTextView tipsTitleNormal, @NonNull RelativeLayout titleTipPopView,
            @NonNull LinearLayout titleViewLl, @NonNull AppCompatTextView tvCash, @NonNull AppCompatTextView tvCoin,
            @NonNull AppCompatTextView tvPopCoin, @NonNull TextView tvPopMm) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.ivCoin = ivCoin;
        this.ivMm = ivMm;
        this.popCoin = popCoin;
        this.popMm = popMm;
        this.rlCoin = rlCoin;
        this.rlCoinRl = rlCoinRl;
        this.rlMm = rlMm;
        this.rlMmLm = rlMmLm;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.tipsTitleNormal = tipsTitleNormal;
        this.titleTipPopView = titleTipPopView;
        this.titleViewLl = titleViewLl;
        this.tvCash = tvCash;
        this.tvCoin = tvCoin;
        this.tvPopCoin = tvPopCoin;
        this.tvPopMm = tvPopMm;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, with no wrapping.
        return rootView;
    }
    
    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. If attaching is requested, the addView call
        // below does it, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static TitleViewBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // There are seventeen lookups, and the id assigned just before each call is what lets the
        // single throw below say which one failed. For example, if the first seven succeed and
        // rl_mm is absent, id is R.id.rl_mm when the break happens.
        missingId: {
            id = R.id.center_view;
            View centerView = ViewBindings.findChildViewById(rootView, R.id.center_view);
            if (centerView == null) {
                break missingId;
            }
            
            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, R.id.iv_coin);
            if (ivCoin == null) {
                break missingId;
            }
            
            id = R.id.iv_mm;
            ImageView ivMm = ViewBindings.findChildViewById(rootView, R.id.iv_mm);
            if (ivMm == null) {
                break missingId;
            }
            
            id = R.id.pop_coin;
            RelativeLayout popCoin = ViewBindings.findChildViewById(rootView, R.id.pop_coin);
            if (popCoin == null) {
                break missingId;
            }
            
            id = R.id.pop_mm;
            RelativeLayout popMm = ViewBindings.findChildViewById(rootView, R.id.pop_mm);
            if (popMm == null) {
                break missingId;
            }
            
            id = R.id.rl_coin;
            RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, R.id.rl_coin);
            if (rlCoin == null) {
                break missingId;
            }
            
            id = R.id.rl_coin_rl;
            RelativeLayout rlCoinRl = ViewBindings.findChildViewById(rootView, R.id.rl_coin_rl);
            if (rlCoinRl == null) {
                break missingId;
            }
            
            id = R.id.rl_mm;
            RelativeLayout rlMm = ViewBindings.findChildViewById(rootView, R.id.rl_mm);
            if (rlMm == null) {
                break missingId;
            }
            
            id = R.id.rl_mm_lm;
            RelativeLayout rlMmLm = ViewBindings.findChildViewById(rootView, R.id.rl_mm_lm);
            if (rlMmLm == null) {
                break missingId;
            }
            
            // Checked after the nine lookups above; the status bar placeholder is required like
            // every other view here.
            id = R.id.status_bar_placeholder;
            View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, R.id.status_bar_placeholder);
            if (statusBarPlaceholder == null) {
                break missingId;
            }
            
            id = R.id.tips_title_normal;
            AppCompatTextView tipsTitleNormal = ViewBindings.findChildViewById(rootView, R.id.tips_title_normal);
            if (tipsTitleNormal == null) {
                break missingId;
            }
            
            id = R.id.title_tip_pop_view;
            RelativeLayout titleTipPopView = ViewBindings.findChildViewById(rootView, R.id.title_tip_pop_view);
            if (titleTipPopView == null) {
                break missingId;
            }
            
            // The only LinearLayout looked up; if the layout used another type for this element,
            // the assignment would throw ClassCastException rather than give null.
            id = R.id.title_view_ll;
            LinearLayout titleViewLl = ViewBindings.findChildViewById(rootView, R.id.title_view_ll);
            if (titleViewLl == null) {
                break missingId;
            }
            
            id = R.id.tv_cash;
            AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, R.id.tv_cash);
            if (tvCash == null) {
                break missingId;
            }
            
            id = R.id.tv_coin;
            AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.tv_coin);
            if (tvCoin == null) {
                break missingId;
            }
            
            id = R.id.tv_pop_coin;
            AppCompatTextView tvPopCoin = ViewBindings.findChildViewById(rootView, R.id.tv_pop_coin);
            if (tvPopCoin == null) {
                break missingId;
            }
            
            id = R.id.tv_pop_mm;
            TextView tvPopMm = ViewBindings.findChildViewById(rootView, R.id.tv_pop_mm);
            if (tvPopMm == null) {
                break missingId;
            }
            
            // The argument order must match the constructor's parameter order. Many arguments
            // share the RelativeLayout type, so swapping two of them would still compile but bind
            // the wrong views.
            return new TitleViewBinding((RelativeLayout) rootView, centerView, ivCoin, ivMm, popCoin, popMm, rlCoin,
                rlCoinRl, rlMm, rlMmLm, statusBarPlaceholder, tipsTitleNormal, titleTipPopView, titleViewLl, tvCash,
                tvCoin, tvPopCoin, tvPopMm);
        }
        // Reached only through a break, never after the return above; getResourceName resolves the
        // id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
