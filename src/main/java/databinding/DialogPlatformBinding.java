/*
 * Ties the dialog_platform layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_platform and passes its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor. A binding exists only once all six children are
 * found, so callers can read the public fields without null checks. The root must be a
 * RelativeLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogPlatformBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; the root
     * is not among the looked-up children, because bind takes it as given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout lay;

    @NonNull
    public final TextView platformTitleTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlWhite;

    @NonNull
    public final TextView tvBtn;

    private DialogPlatformBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout lay, @NonNull TextView platformTitleTv, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlWhite, @NonNull TextView tvBtn) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.lay = lay;
        this.platformTitleTv = platformTitleTv;
        this.recyclerView = recyclerView;
        this.rlWhite = rlWhite;
        this.tvBtn = tvBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and adding the view by hand keeps root as the inflated layout itself;
        // with true the inflater would return the parent instead. Passing parent still lets the
        // inflater build matching layout params.
        View root = inflater.inflate(R.layout.dialog_platform, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlatformBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first missing
        // view. The checks run in a fixed order: if both lay and tv_btn are absent, the message
        // names lay.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lay;
            RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.platform_title_tv;
            TextView platformTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (platformTitleTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_white;
            RelativeLayout rlWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlWhite == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not a RelativeLayout.
            return new DialogPlatformBinding((RelativeLayout) rootView, ivClose, lay, platformTitleTv, recyclerView,
                    rlWhite, tvBtn);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
