/*
 * Binds the middle2_activity layout, whose root is a ConstraintLayout holding a RecyclerView and a
 * plain placeholder view. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass the root to bind. bind checks both IDs in order and either constructs the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class Middle2ActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so any view class in the layout satisfies this lookup.
     */
    @NonNull
    public final View statusBarPlaceholder;

    private Middle2ActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull View statusBarPlaceholder) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusBarPlaceholder = statusBarPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Middle2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Middle2ActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for LayoutParams but not attached by the inflater, so root is
        // the inflated view itself; attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.middle2_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Middle2ActivityBinding bind(@NonNull View rootView) {
        // Holds whichever ID is being looked up, so the exception after the labeled block names
        // the one that was not found.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_bar_placeholder;
            View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPlaceholder == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws a ClassCastException even when both children were found.
            return new Middle2ActivityBinding((ConstraintLayout) rootView, recyclerView,
                    statusBarPlaceholder);
        }
        // If recyclerView is found but status_bar_placeholder is not, id equals
        // R.id.status_bar_placeholder and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
