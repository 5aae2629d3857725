/*
 * Gives typed access to the views of the dialog_with_record layout: both inflate overloads build
 * the view tree and hand it to bind, which finds nine child views by id and stores them, with the
 * root, in final fields. Callers can inflate a fresh tree or bind one they already hold. Either
 * path throws a NullPointerException naming the first id that is not found, so no instance ever
 * holds a null view.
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

public final class DialogWithRecordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot hands back this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView layTitleTv;

  @NonNull
  public final RecyclerView rlvRecord;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has succeeded.
   */
  private DialogWithRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout lay, @NonNull TextView layTitleTv, @NonNull RecyclerView rlvRecord,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull LinearLayout titleLl, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lay = lay;
    this.layTitleTv = layTitleTv;
    this.rlvRecord = rlvRecord;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleLl = titleLl;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so the layout_width
    // and layout_height set on the layout's root are dropped until a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because inflating with attachToRoot true would return the parent rather
    // than the new root. Attaching is done by hand instead. If attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_with_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw, with id still holding the failing
    // view's id. The lookups run in alphabetical id order, so if title_2 and tv_hint are both
    // absent, the message names title_2.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay_title_tv;
      TextView layTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (layTitleTv == null) {
        break missingId;
      }

      id = R.id.rlv_record;
      RecyclerView rlvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecord == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogWithRecordBinding((RelativeLayout) rootView, ivClose, lay, layTitleTv,
          rlvRecord, title1, title2, title3, titleLl, tvHint);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // failing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
