/*
 * Holds typed references to the views of the cash_record_item layout: a LinearLayout container,
 * amount and time texts, three status texts and a plain view. inflate only creates the hierarchy
 * and hands its root to bind. bind looks up each child by ID and throws at the first one that is
 * absent. Otherwise it casts the root to RelativeLayout and stores every reference in final
 * fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class CashRecordItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout recordLl;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvStatusDitinjau;

    @NonNull
    public final AppCompatTextView tvStatusFali;

    @NonNull
    public final TextView tvStatusSuccess;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final View view;

    private CashRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout recordLl,
            @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvStatusDitinjau,
            @NonNull AppCompatTextView tvStatusFali, @NonNull TextView tvStatusSuccess,
            @NonNull AppCompatTextView tvTime, @NonNull View view) {
        this.rootView = rootView;
        this.recordLl = recordLl;
        this.tvAmount = tvAmount;
        this.tvStatusDitinjau = tvStatusDitinjau;
        this.tvStatusFali = tvStatusFali;
        this.tvStatusSuccess = tvStatusSuccess;
        this.tvTime = tvTime;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row; nothing adds the result anywhere, so the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies LayoutParams here, and attaching waits so bind gets the
        // same root either way. With attachToParent true and a null parent, addView fails.
        View root = inflater.inflate(R.layout.cash_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashRecordItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        // Lookups run in order, and the first null breaks out with id still holding that lookup's
        // ID. For example, if record_ll is found but tv_amount is not, id is R.id.tv_amount and
        // the message names that entry.
        missingId: {
            id = R.id.record_ll;
            LinearLayout recordLl = ViewBindings.findChildViewById(rootView, id);
            if (recordLl == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            // The generic lookup returns whatever view has this ID; if it is not an
            // AppCompatTextView, this assignment throws ClassCastException instead of reaching the
            // missing-ID path.
            AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_status_ditinjau;
            AppCompatTextView tvStatusDitinjau = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDitinjau == null) {
                break missingId;
            }

            id = R.id.tv_status_fali;
            AppCompatTextView tvStatusFali = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusFali == null) {
                break missingId;
            }

            id = R.id.tv_status_success;
            TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusSuccess == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view;
            // A bare View accepts any view type, so only the presence of this ID is checked.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout
            // throws at this cast.
            return new CashRecordItemBinding((RelativeLayout) rootView, recordLl, tvAmount,
                    tvStatusDitinjau, tvStatusFali, tvStatusSuccess, tvTime, view);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, which makes the
        // exception text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
