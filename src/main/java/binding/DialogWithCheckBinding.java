/*
 * Wraps the dialog_with_check layout, which exposes no child views, so the binding carries only
 * its RelativeLayout root. inflate builds the hierarchy and optionally attaches it, and bind does
 * a single null check and cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.Free.Drama.R;

public final class DialogWithCheckBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private DialogWithCheckBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_with_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithCheckBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the one failure bind checks itself; the message is
        // only the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout throws ClassCastException here.
        return new DialogWithCheckBinding((RelativeLayout) rootView);
    }
}
