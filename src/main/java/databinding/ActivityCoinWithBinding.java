/*
 * Binds the views of the activity_coin_with layout to final typed fields so callers avoid repeated
 * lookups. An instance comes from inflate, which inflates the layout and passes its root to bind,
 * or from bind called directly on an already-inflated tree. bind looks up 28 required child ids in
 * a fixed order. At the first id that is absent, it throws NullPointerException naming that
 * resource. The layout root must be a RelativeLayout, since bind casts it and getRoot returns it
 * with that type, and the private constructor sets every field once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.torlerel.drama.view.BarrageViewWd;

/**
 * Immutable after construction: each public field refers to a view found under the root given to
 * bind, and none can be null.
 */
public final class ActivityCoinWithBinding implements ViewBinding {
  /**
   * The inflated root itself; bind has already cast it to RelativeLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom BarrageViewWd child; because bind requires it, a layout lacking barrage_view fails when
   * binding rather than at first use.
   */
  @NonNull
  public final BarrageViewWd barrageView;

  @NonNull
  public final TextView cashTv;

  @NonNull
  public final LinearLayout conditionLl2;

  @NonNull
  public final LinearLayout conditionLl3;

  @NonNull
  public final TextView conditionTv;

  @NonNull
  public final TextView conditionTv1;

  @NonNull
  public final TextView conditionTv2;

  @NonNull
  public final TextView conditionTv3;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView editTv;

  /**
   * Declared as AppCompatTextView rather than TextView, so the element with gold_tv must be that
   * class or a subclass, otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView goldTv;

  /**
   * Plain View field, so a widget of any type with this id satisfies the binding; the same holds
   * for highLightView2 and statusBarPlaceholder.
   */
  @NonNull
  public final View highLightView1;

  @NonNull
  public final View highLightView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMey;

  @NonNull
  public final LinearLayout noticeLl;

  /**
   * Only looked up here; the caller still has to set an adapter and a layout manager before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView recyclerMey;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final ImageView tishiIv;

  @NonNull
  public final TextView topConditionTv;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTransferTip1;

  @NonNull
  public final TextView tvTransferTip2;

  @NonNull
  public final TextView wdNotice;

  @NonNull
  public final TextView wdSecondTv;

  @NonNull
  public final TextView wdTitleTv;

  /**
   * Private so that instances come only from bind, which has checked every argument; it stores
   * each reference as given.
   */
  private ActivityCoinWithBinding(@NonNull RelativeLayout rootView,
      @NonNull BarrageViewWd barrageView, @NonNull TextView cashTv,
      @NonNull LinearLayout conditionLl2, @NonNull LinearLayout conditionLl3,
      @NonNull TextView conditionTv, @NonNull TextView conditionTv1, @NonNull TextView conditionTv2,
      @NonNull TextView conditionTv3, @NonNull ImageView editIv, @NonNull TextView editTv,
      @NonNull AppCompatTextView goldTv, @NonNull View highLightView1,
      @NonNull View highLightView2, @NonNull ImageView ivBack, @NonNull LinearLayout llMey,
      @NonNull LinearLayout noticeLl, @NonNull RecyclerView recyclerMey,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull View statusBarPlaceholder, @NonNull ImageView tishiIv,
      @NonNull TextView topConditionTv, @NonNull TextView tvBtn, @NonNull TextView tvTransferTip1,
      @NonNull TextView tvTransferTip2, @NonNull TextView wdNotice,
      @NonNull TextView wdSecondTv, @NonNull TextView wdTitleTv) {
    this.rootView = rootView;
    this.barrageView = barrageView;
    this.cashTv = cashTv;
    this.conditionLl2 = conditionLl2;
    this.conditionLl3 = conditionLl3;
    this.conditionTv = conditionTv;
    this.conditionTv1 = conditionTv1;
    this.conditionTv2 = conditionTv2;
    this.conditionTv3 = conditionTv3;
    this.editIv = editIv;
    this.editTv = editTv;
    this.goldTv = goldTv;
    this.highLightView1 = highLightView1;
    this.highLightView2 = highLightView2;
    this.ivBack = ivBack;
    this.llMey = llMey;
    this.noticeLl = noticeLl;
    this.recyclerMey = recyclerMey;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.tishiIv = tishiIv;
    this.topConditionTv = topConditionTv;
    this.tvBtn = tvBtn;
    this.tvTransferTip1 = tvTransferTip1;
    this.tvTransferTip2 = tvTransferTip2;
    this.wdNotice = wdNotice;
    this.wdSecondTv = wdSecondTv;
    this.wdTitleTv = wdTitleTv;
  }

  /**
   * Returns the same root passed to bind, narrowed to RelativeLayout through the covariant return
   * that ViewBinding allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params have no container to resolve against;
   * the caller attaches the result, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityCoinWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityCoinWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_coin_with, parent, false);
    // Attaching by hand after inflation means bind always receives the inflated root, whether or
    // not a parent is used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a tree rooted at a RelativeLayout that contains all 28 ids below; the views may sit
   * at any depth under the root.
   */
  @NonNull
  public static ActivityCoinWithBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed and
    // skips the constructor call, so reaching the code after the block always means a view was
    // missing.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      id = R.id.barrage_view;
      BarrageViewWd barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only one id is ever reported: if both barrage_view and
      // cash_tv are absent, the message names barrage_view.
      id = R.id.cash_tv;
      TextView cashTv = ViewBindings.findChildViewById(rootView, id);
      if (cashTv == null) {
        break missingId;
      }

      id = R.id.condition_ll2;
      LinearLayout conditionLl2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionLl2 == null) {
        break missingId;
      }

      id = R.id.condition_ll3;
      LinearLayout conditionLl3 = ViewBindings.findChildViewById(rootView, id);
      if (conditionLl3 == null) {
        break missingId;
      }

      id = R.id.condition_tv;
      TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.condition_tv1;
      TextView conditionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv1 == null) {
        break missingId;
      }

      id = R.id.condition_tv2;
      TextView conditionTv2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv2 == null) {
        break missingId;
      }

      id = R.id.condition_tv3;
      TextView conditionTv3 = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv3 == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.gold_tv;
      AppCompatTextView goldTv = ViewBindings.findChildViewById(rootView, id);
      if (goldTv == null) {
        break missingId;
      }

      id = R.id.high_light_view1;
      View highLightView1 = ViewBindings.findChildViewById(rootView, id);
      if (highLightView1 == null) {
        break missingId;
      }

      id = R.id.high_light_view2;
      View highLightView2 = ViewBindings.findChildViewById(rootView, id);
      if (highLightView2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_mey;
      LinearLayout llMey = ViewBindings.findChildViewById(rootView, id);
      if (llMey == null) {
        break missingId;
      }

      id = R.id.notice_ll;
      LinearLayout noticeLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeLl == null) {
        break missingId;
      }

      id = R.id.recycler_mey;
      RecyclerView recyclerMey = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMey == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.top_condition_tv;
      TextView topConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (topConditionTv == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tip1;
      TextView tvTransferTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip1 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tip2;
      TextView tvTransferTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip2 == null) {
        break missingId;
      }

      id = R.id.wd_notice;
      TextView wdNotice = ViewBindings.findChildViewById(rootView, id);
      if (wdNotice == null) {
        break missingId;
      }

      id = R.id.wd_second_tv;
      TextView wdSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (wdSecondTv == null) {
        break missingId;
      }

      id = R.id.wd_title_tv;
      TextView wdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wdTitleTv == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityCoinWithBinding((RelativeLayout) rootView, barrageView, cashTv,
          conditionLl2, conditionLl3, conditionTv, conditionTv1, conditionTv2, conditionTv3,
          editIv, editTv, goldTv, highLightView1, highLightView2, ivBack, llMey, noticeLl,
          recyclerMey, rlTitle, scrollView, statusBarPlaceholder, tishiIv, topConditionTv, tvBtn,
          tvTransferTip1, tvTransferTip2, wdNotice, wdSecondTv, wdTitleTv);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
