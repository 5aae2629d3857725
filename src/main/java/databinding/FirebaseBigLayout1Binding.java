/*
 * Binds the firebase_big_layout1 layout to typed fields. inflate creates the tree and passes it to
 * bind, which collects three TextViews by ID and stores the root LinearLayout both as the private
 * root and as layHome, so getRoot() and layHome return the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class FirebaseBigLayout1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layHome;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private FirebaseBigLayout1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layHome, @NonNull TextView tvBtn, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layHome = layHome;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirebaseBigLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirebaseBigLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to build LayoutParams. Attaching is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.firebase_big_layout1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirebaseBigLayout1Binding bind(@NonNull View rootView) {
        int id;
        // layHome is not searched for, because findChildViewById looks only below the root and
        // could never match the root's own ID. Taking the root directly makes the cast the first
        // step that can fail, with a ClassCastException if the root is not a LinearLayout.
        missingId: {
            // The root view itself serves as layHome.
            LinearLayout layHome = (LinearLayout) rootView;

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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same LinearLayout is passed twice, once as the root and once as layHome.
            return new FirebaseBigLayout1Binding(layHome, layHome, tvBtn,
                    tvDesc, tvTitle);
        }
        // id holds the last ID tried. A missing tv_desc yields a message naming tv_desc, and
        // tv_title is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
