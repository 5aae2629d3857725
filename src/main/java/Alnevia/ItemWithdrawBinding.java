/*
 * Binds the item_withdraw layout, whose RelativeLayout root must contain a FrameLayout and two
 * text views. The inflate overloads inflate the layout, optionally attach it to a parent, and pass
 * the root to bind. bind looks up the three IDs in order and either builds the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemWithdrawBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout selectedFrameLayout;

    @NonNull
    public final AppCompatTextView withdrawMoneyTv;

    @NonNull
    public final TextView yanzhengTv;

    /**
     * Private, so bind is the only constructor path, and every field is non-null once it returns.
     */
    private ItemWithdrawBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout selectedFrameLayout, @NonNull AppCompatTextView withdrawMoneyTv,
            @NonNull TextView yanzhengTv) {
        this.rootView = rootView;
        this.selectedFrameLayout = selectedFrameLayout;
        this.withdrawMoneyTv = withdrawMoneyTv;
        this.yanzhengTv = yanzhengTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; attaching is done manually so root stays
        // the inflated view, and attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWithdrawBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so a failed one can be named after leaving the
        // labeled block.
        int id;
        missingId: {
            id = R.id.selected_frame_layout;
            FrameLayout selectedFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedFrameLayout == null) {
                break missingId;
            }

            id = R.id.withdraw_money_tv;
            // Declared as AppCompatTextView, so the layout must use that class or a subclass under
            // this ID, or the assignment throws a ClassCastException.
            AppCompatTextView withdrawMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawMoneyTv == null) {
                break missingId;
            }

            id = R.id.yanzheng_tv;
            TextView yanzhengTv = ViewBindings.findChildViewById(rootView, id);
            if (yanzhengTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemWithdrawBinding((RelativeLayout) rootView, selectedFrameLayout,
                    withdrawMoneyTv, yanzhengTv);
        }
        // Reached only via break; for example, a layout with selected_frame_layout but no
        // withdraw_money_tv reports R.id.withdraw_money_tv by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
