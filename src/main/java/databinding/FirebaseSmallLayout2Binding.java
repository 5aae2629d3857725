/*
 * Ties the firebase_small_layout2 layout to typed fields. inflate builds the tree from
 * R.layout.firebase_small_layout2, and bind collects the root plus four children by id. The root
 * must be a LinearLayout, because it serves both as the binding root and as the layHome field. If
 * any child is missing, bind throws and no binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class FirebaseSmallLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. getRoot and layHome are interchangeable references to the
     * layout's top view.
     */
    @NonNull
    public final LinearLayout layHome;

    @NonNull
    public final ImageView leftIv;

    @NonNull
    public final TextView noticeTv;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private FirebaseSmallLayout2Binding(@NonNull LinearLayout rootView1, @NonNull LinearLayout layHome,
            @NonNull ImageView leftIv, @NonNull TextView noticeTv, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView1;
        this.layHome = layHome;
        this.leftIv = leftIv;
        this.noticeTv = noticeTv;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FirebaseSmallLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirebaseSmallLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root; the optional attach
        // happens separately below.
        View root = inflater.inflate(R.layout.firebase_small_layout2, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirebaseSmallLayout2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Taken from the root by a cast instead of a lookup: findChildViewById only searches
            // the root's descendants and would not match the root's own id. A non-LinearLayout
            // root throws ClassCastException here, before any id is checked.
            LinearLayout layHome = (LinearLayout) rootView;

            // id is first set here, and each later step reassigns it before searching, so after a
            // break it holds the id that was missing.
            id = R.id.left_iv;
            ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
            if (leftIv == null) {
                break missingId;
            }

            id = R.id.notice_tv;
            TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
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

            return new FirebaseSmallLayout2Binding((LinearLayout) rootView, layHome, leftIv, noticeTv, tvDesc,
                    tvTitle);
        }
        // Reached only by a break; the numeric id is turned into its resource name for the
        // exception message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
