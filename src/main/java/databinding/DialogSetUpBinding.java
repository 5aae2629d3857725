/*
 * Gives typed access to the views of the dialog_set_up layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order. It
 * builds the binding only when every child is found; otherwise it throws a NullPointerException
 * naming the first id that was missing. Each field is final and set once, in the private
 * constructor.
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

/**
 * Typed references to the nine views of dialog_set_up, the settings dialog. None of them is null
 * after a successful bind.
 */
public final class DialogSetUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView servicePrivacyPolicyTv;

  @NonNull
  public final TextView servicePropertiesTv;

  @NonNull
  public final TextView setUpIdTv;

  @NonNull
  public final ImageView setUpProfileIv;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView versionTv;

  /**
   * The constructor is private, so an instance comes only from bind, after each view has been
   * found.
   */
  private DialogSetUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView servicePrivacyPolicyTv, @NonNull TextView servicePropertiesTv,
      @NonNull TextView setUpIdTv, @NonNull ImageView setUpProfileIv, @NonNull TextView tvContact,
      @NonNull TextView tvLevel, @NonNull TextView tvSwitch, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.servicePrivacyPolicyTv = servicePrivacyPolicyTv;
    this.servicePropertiesTv = servicePropertiesTv;
    this.setUpIdTv = setUpIdTv;
    this.setUpProfileIv = setUpProfileIv;
    this.tvContact = tvContact;
    this.tvLevel = tvLevel;
    this.tvSwitch = tvSwitch;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added to the parent afterwards.
    // This way bind gets the layout's own root rather than the parent, which inflate would return
    // if asked to attach. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.service_privacy_policy_tv;
      TextView servicePrivacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (servicePrivacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.service_properties_tv;
      TextView servicePropertiesTv = ViewBindings.findChildViewById(rootView, id);
      if (servicePropertiesTv == null) {
        break missingId;
      }

      id = R.id.set_up_id_tv;
      TextView setUpIdTv = ViewBindings.findChildViewById(rootView, id);
      if (setUpIdTv == null) {
        break missingId;
      }

      id = R.id.set_up_profile_iv;
      ImageView setUpProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (setUpProfileIv == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogSetUpBinding((RelativeLayout) rootView, ivClose, servicePrivacyPolicyTv,
          servicePropertiesTv, setUpIdTv, setUpProfileIv, tvContact, tvLevel, tvSwitch, versionTv);
    }
    // getResourceName gives the full package:type/entry form. For example, with tv_level missing,
    // the message ends in ":id/tv_level".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
