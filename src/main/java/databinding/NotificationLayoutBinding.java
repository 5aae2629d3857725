/*
 * Binds the notification_layout tree to typed fields. inflate creates the tree and passes it to
 * bind. bind finds the image and two text views by ID and reuses the root RelativeLayout as
 * layHome, so getRoot() and layHome return the same object. A missing child aborts with a
 * NullPointerException naming its resource.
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

public final class NotificationLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout layHome;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    private NotificationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo, @NonNull RelativeLayout layHome, @NonNull TextView tvBtn, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.layHome = layHome;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. When attachToParent is true, the view is added by
        // hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // img_logo is checked before the root is cast. If it is missing, the NullPointerException
        // comes first, even when the root is not a RelativeLayout.
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // The root view itself serves as layHome.
            RelativeLayout layHome = (RelativeLayout) rootView;

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The same root object fills both the root and layHome parameters.
            return new NotificationLayoutBinding(layHome, imgLogo, layHome,
                    tvBtn, tvDesc);
        }
        // id still holds the last ID tried. A missing tv_btn yields a message naming tv_btn, and
        // tv_desc is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
