/*
 * Binds the item_withdraw_final layout to twelve typed child views under a RelativeLayout root,
 * including an SVGAImageView from the SVGA player library. The inflate overloads build the tree
 * and pass its root to bind. bind checks the twelve ids in declaration order and constructs the
 * binding only when every one resolves. A failure on any id throws a NullPointerException that
 * names the first missing resource, so no partly bound instance is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemWithdrawFinalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it from the view it receives, only once all twelve lookups
   * have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView descIv1;

  @NonNull
  public final ImageView descIv3;

  @NonNull
  public final LinearLayout descLl1;

  @NonNull
  public final LinearLayout descLl3;

  /**
   * Typed as plain View, so the layout may use any view class at line_view1 without breaking the
   * cast in bind.
   */
  @NonNull
  public final View lineView1;

  /**
   * bind casts the lookup to SVGAImageView, so the element at lotttie_liuguang must be that class
   * or a subclass.
   */
  @NonNull
  public final SVGAImageView lotttieLiuguang;

  /**
   * Looked up by id below the root like every other child. It is not the root view itself.
   */
  @NonNull
  public final ImageView rootIv;

  @NonNull
  public final TextView withdrawCompanyTv;

  @NonNull
  public final RelativeLayout withdrawCondition1;

  /**
   * Unlike the plain TextView fields, this one requires an AppCompatTextView; any other class at
   * withdraw_money_tv fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView withdrawMoneyTv;

  @NonNull
  public final RelativeLayout withdrawRl1;

  @NonNull
  public final TextView withdrawTxt3;

  private ItemWithdrawFinalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView descIv1,
      @NonNull ImageView descIv3, @NonNull LinearLayout descLl1, @NonNull LinearLayout descLl3,
      @NonNull View lineView1, @NonNull SVGAImageView lotttieLiuguang, @NonNull ImageView rootIv,
      @NonNull TextView withdrawCompanyTv, @NonNull RelativeLayout withdrawCondition1,
      @NonNull AppCompatTextView withdrawMoneyTv, @NonNull RelativeLayout withdrawRl1,
      @NonNull TextView withdrawTxt3) {
    this.rootView = rootView;
    this.descIv1 = descIv1;
    this.descIv3 = descIv3;
    this.descLl1 = descLl1;
    this.descLl3 = descLl3;
    this.lineView1 = lineView1;
    this.lotttieLiuguang = lotttieLiuguang;
    this.rootIv = rootIv;
    this.withdrawCompanyTv = withdrawCompanyTv;
    this.withdrawCondition1 = withdrawCondition1;
    this.withdrawMoneyTv = withdrawMoneyTv;
    this.withdrawRl1 = withdrawRl1;
    this.withdrawTxt3 = withdrawTxt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, the addView below does it, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_withdraw_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawFinalBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // The lookups run strictly in this order, and each null check breaks out before later ids
      // are tried.
      id = R.id.desc_iv1;
      ImageView descIv1 = ViewBindings.findChildViewById(rootView, id);
      if (descIv1 == null) {
        break missingId;
      }

      id = R.id.desc_iv3;
      ImageView descIv3 = ViewBindings.findChildViewById(rootView, id);
      if (descIv3 == null) {
        break missingId;
      }

      id = R.id.desc_ll1;
      LinearLayout descLl1 = ViewBindings.findChildViewById(rootView, id);
      if (descLl1 == null) {
        break missingId;
      }

      id = R.id.desc_ll3;
      LinearLayout descLl3 = ViewBindings.findChildViewById(rootView, id);
      if (descLl3 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lotttie_liuguang;
      SVGAImageView lotttieLiuguang = ViewBindings.findChildViewById(rootView, id);
      if (lotttieLiuguang == null) {
        break missingId;
      }

      id = R.id.root_iv;
      ImageView rootIv = ViewBindings.findChildViewById(rootView, id);
      if (rootIv == null) {
        break missingId;
      }

      id = R.id.withdraw_company_tv;
      TextView withdrawCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCompanyTv == null) {
        break missingId;
      }

      id = R.id.withdraw_condition_1;
      RelativeLayout withdrawCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCondition1 == null) {
        break missingId;
      }

      id = R.id.withdraw_money_tv;
      AppCompatTextView withdrawMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoneyTv == null) {
        break missingId;
      }

      // For example, if withdraw_rl_1 is absent, the break below leaves id as R.id.withdraw_rl_1,
      // and withdraw_txt3 is never searched.
      id = R.id.withdraw_rl_1;
      RelativeLayout withdrawRl1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRl1 == null) {
        break missingId;
      }

      id = R.id.withdraw_txt3;
      TextView withdrawTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTxt3 == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A non-RelativeLayout root with every child present
      // still fails here with ClassCastException.
      return new ItemWithdrawFinalBinding((RelativeLayout) rootView, descIv1, descIv3, descLl1,
          descLl3, lineView1, lotttieLiuguang, rootIv, withdrawCompanyTv, withdrawCondition1,
          withdrawMoneyTv, withdrawRl1, withdrawTxt3);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
