/*
 * Binds the guide_task_rl layout, whose RelativeLayout root must contain an ImageView with ID
 * hand_guide_iv. The inflate overloads inflate the layout and hand its root to bind, which looks
 * up that single child and either builds the binding or throws a NullPointerException naming the
 * missing ID.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class GuideTaskRlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView handGuideIv;

    private GuideTaskRlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handGuideIv) {
        this.rootView = rootView;
        this.handGuideIv = handGuideIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideTaskRlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideTaskRlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for LayoutParams but attaches manually, so root is the inflated
        // view; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_task_rl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideTaskRlBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hand_guide_iv;
            ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
            if (handGuideIv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new GuideTaskRlBinding((RelativeLayout) rootView, handGuideIv);
        }
        // Only reached when the lookup failed, so id is always R.id.hand_guide_iv here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
