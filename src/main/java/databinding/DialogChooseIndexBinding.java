/*
 * Turns the dialog_choose_index layout into one object holding typed references to its root
 * FrameLayout and eighteen child views. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each child by ID and only then calls the private constructor, and it can
 * also be called directly on a tree inflated elsewhere. Every reference is final and set once, so
 * a binding keeps pointing at the tree it was made from. A missing child stops binding with an
 * exception instead of producing a partly filled object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.Free.Drama.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogChooseIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows the return type to FrameLayout, so
   * callers get the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseDescTv;

  @NonNull
  public final LinearLayout chooseIndexTopLl;

  /**
   * Looked up as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View chooseTab1Iv;

  @NonNull
  public final RelativeLayout chooseTab1Rl;

  @NonNull
  public final TextView chooseTab1Tv;

  @NonNull
  public final View chooseTab2Iv;

  @NonNull
  public final RelativeLayout chooseTab2Rl;

  @NonNull
  public final TextView chooseTab2Tv;

  @NonNull
  public final RelativeLayout chooseTabRl2;

  @NonNull
  public final ScrollView chooseTabSc1;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatTextView itemCollectBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvShortplayDesc;

  @NonNull
  public final TextView tvShortplayTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to create an instance. By then every argument has passed
   * a null check, which is what makes the NonNull field annotations hold.
   */
  private DialogChooseIndexBinding(@NonNull FrameLayout rootView, @NonNull TextView chooseDescTv,
      @NonNull LinearLayout chooseIndexTopLl, @NonNull View chooseTab1Iv,
      @NonNull RelativeLayout chooseTab1Rl, @NonNull TextView chooseTab1Tv,
      @NonNull View chooseTab2Iv, @NonNull RelativeLayout chooseTab2Rl,
      @NonNull TextView chooseTab2Tv, @NonNull RelativeLayout chooseTabRl2,
      @NonNull ScrollView chooseTabSc1, @NonNull CardView cvCover,
      @NonNull AppCompatTextView itemCollectBtn, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull TabLayout tabLayout, @NonNull TextView tvShortplayDesc,
      @NonNull TextView tvShortplayTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chooseDescTv = chooseDescTv;
    this.chooseIndexTopLl = chooseIndexTopLl;
    this.chooseTab1Iv = chooseTab1Iv;
    this.chooseTab1Rl = chooseTab1Rl;
    this.chooseTab1Tv = chooseTab1Tv;
    this.chooseTab2Iv = chooseTab2Iv;
    this.chooseTab2Rl = chooseTab2Rl;
    this.chooseTab2Tv = chooseTab2Tv;
    this.chooseTabRl2 = chooseTabRl2;
    this.chooseTabSc1 = chooseTabSc1;
    this.cvCover = cvCover;
    this.itemCollectBtn = itemCollectBtn;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tabLayout = tabLayout;
    this.tvShortplayDesc = tvShortplayDesc;
    this.tvShortplayTitle = tvShortplayTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. This makes inflate return the layout's own root rather than parent, which is what bind
    // needs; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_choose_index, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseIndexBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error code below while id still
    // holds the ID that failed. For example, if choose_desc_tv is found but choose_index_top_ll is
    // not, id equals R.id.choose_index_top_ll when the block is left, and the message names that
    // resource.
    missingId: {
      id = R.id.choose_desc_tv;
      // findChildViewById searches the children beneath rootView, so the root's own ID is never
      // matched by these lookups.
      TextView chooseDescTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDescTv == null) {
        break missingId;
      }

      id = R.id.choose_index_top_ll;
      LinearLayout chooseIndexTopLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseIndexTopLl == null) {
        break missingId;
      }

      id = R.id.choose_tab1_iv;
      View chooseTab1Iv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab1Iv == null) {
        break missingId;
      }

      id = R.id.choose_tab1_rl;
      RelativeLayout chooseTab1Rl = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab1Rl == null) {
        break missingId;
      }

      id = R.id.choose_tab1_tv;
      TextView chooseTab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab1Tv == null) {
        break missingId;
      }

      id = R.id.choose_tab2_iv;
      View chooseTab2Iv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab2Iv == null) {
        break missingId;
      }

      id = R.id.choose_tab2_rl;
      RelativeLayout chooseTab2Rl = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab2Rl == null) {
        break missingId;
      }

      id = R.id.choose_tab2_tv;
      TextView chooseTab2Tv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab2Tv == null) {
        break missingId;
      }

      id = R.id.choose_tab_rl2;
      RelativeLayout chooseTabRl2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseTabRl2 == null) {
        break missingId;
      }

      id = R.id.choose_tab_sc1;
      ScrollView chooseTabSc1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseTabSc1 == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.item_collect_btn;
      AppCompatTextView itemCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_shortplay_desc;
      TextView tvShortplayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortplayDesc == null) {
        break missingId;
      }

      id = R.id.tv_shortplay_title;
      TextView tvShortplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortplayTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires rootView to be a
      // FrameLayout; any other root type throws ClassCastException even though every child was
      // found.
      return new DialogChooseIndexBinding((FrameLayout) rootView, chooseDescTv, chooseIndexTopLl, chooseTab1Iv,
          chooseTab1Rl, chooseTab1Tv, chooseTab2Iv, chooseTab2Rl, chooseTab2Tv, chooseTabRl2,
          chooseTabSc1, cvCover, itemCollectBtn, ivClose, ivCover, tabLayout, tvShortplayDesc,
          tvShortplayTitle, viewPager);
    }
    // Turns the numeric ID into its full package:type/name form for the message. Only the first
    // missing view is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
