/*
 * Binds the firebase_big_layout4 layout to typed references for its root, one image view and two
 * text views. inflate reads the layout and passes its root to bind, which looks up the three
 * children by id and throws if any of them is absent.
 */
package Alnevia;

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

public final class FirebaseBigLayout4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout layHome;
    
    @NonNull
    public final ImageView leftIv;
    
    @NonNull
    public final TextView tvDesc;
    
    @NonNull
    public final TextView tvTitle;
    
    private FirebaseBigLayout4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layHome,
            @NonNull ImageView leftIv, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layHome = layHome;
        this.leftIv = leftIv;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FirebaseBigLayout4Binding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view with no parent; the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FirebaseBigLayout4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters; a true attachToParent needs
        // a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.firebase_big_layout4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FirebaseBigLayout4Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // The root layout itself serves as layHome
        LinearLayout layHome = (LinearLayout) rootView;
        // Lookups run in the order left_iv, tv_desc, tv_title. The id is set before each one, so a
        // break reports the first absent view.
        missingId: {
            id = R.id.left_iv;
            ImageView leftIv = ViewBindings.findChildViewById(rootView, R.id.left_iv);
            if (leftIv == null) {
                break missingId;
            }
            
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            
            // rootView is passed twice, as the root and as layHome, so both fields refer to one
            // object.
            return new FirebaseBigLayout4Binding((LinearLayout) rootView, layHome, leftIv, tvDesc, tvTitle);
        }
        // Only reachable through a break, so at this point id always holds the id of a lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
