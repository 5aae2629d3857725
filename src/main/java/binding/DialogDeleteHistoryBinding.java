/*
 * Binds the dialog_delete_history layout and exposes its cancel and confirm text views over a
 * LinearLayout root. inflate creates the views, optionally attaches them to a parent, then hands
 * the root to bind. bind finds both buttons by ID in a fixed order. It either returns the holder
 * or throws, naming the first ID it could not find.
 */
package binding;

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

public final class DialogDeleteHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    private DialogDeleteHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, and bind needs that root to cast to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_delete_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteHistoryBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        missingId: {
            // btn_cancel is checked first, so if both buttons are absent the exception names
            // btn_cancel, not btn_confirm.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Both lookups succeeded here; a root of any type other than LinearLayout throws
            // ClassCastException.
            return new DialogDeleteHistoryBinding((LinearLayout) rootView, btnCancel, btnConfirm);
        }
        // Reached only through a break; id then holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
