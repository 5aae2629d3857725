/*
 * Binds a two-child layout, an image and a text view, to typed fields. inflate builds the tree and
 * passes it to bind, which checks both ids in order and constructs the binding only when both are
 * found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogBarrageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barrageImg;

  @NonNull
  public final TextView barrageNum;

  private DialogBarrageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barrageImg,
      @NonNull TextView barrageNum) {
    this.rootView = rootView;
    this.barrageImg = barrageImg;
    this.barrageNum = barrageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is left to the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBarrageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id keeps the last id tried, so a break carries the missing one to the error below.
    missingId: {
      id = R.id.barrage_img;
      ImageView barrageImg = ViewBindings.findChildViewById(rootView, id);
      if (barrageImg == null) {
        break missingId;
      }

      id = R.id.barrage_num;
      TextView barrageNum = ViewBindings.findChildViewById(rootView, id);
      if (barrageNum == null) {
        break missingId;
      }

      // Casts the root, so the layout root must be a RelativeLayout.
      return new DialogBarrageBinding((RelativeLayout) rootView, barrageImg, barrageNum);
    }
    // For example, if barrage_img is present but barrage_num is not, id is R.id.barrage_num and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
