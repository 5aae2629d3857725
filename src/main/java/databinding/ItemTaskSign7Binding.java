/*
 * Wraps the item_task_sign_7 layout in a binding with typed fields. inflate builds the view tree
 * and hands the root to bind. bind checks four child views by ID, in field order, and only then
 * constructs the object. Any absent view aborts with a NullPointerException that names the
 * resource, so a binding that exists always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemTaskSign7Binding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so this layout's root element must be one.
     * signMoneyRoot is a separate view found among the root's descendants, not the root itself.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView signMoneyLight;

    @NonNull
    public final RelativeLayout signMoneyRoot;

    @NonNull
    public final AppCompatTextView signMoneyTv;

    @NonNull
    public final ImageView taskSignBoIv;

    private ItemTaskSign7Binding(@NonNull RelativeLayout rootView, @NonNull ImageView signMoneyLight, @NonNull RelativeLayout signMoneyRoot, @NonNull AppCompatTextView signMoneyTv, @NonNull ImageView taskSignBoIv) {
        this.rootView = rootView;
        this.signMoneyLight = signMoneyLight;
        this.signMoneyRoot = signMoneyRoot;
        this.signMoneyTv = signMoneyTv;
        this.taskSignBoIv = taskSignBoIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskSign7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskSign7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive LayoutParams. Attachment follows by hand,
        // and passing true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_task_sign_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskSign7Binding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break leaves id naming the missing view. If
        // sign_money_tv is absent, the two earlier lookups have passed and task_sign_bo_iv is
        // never tried.
        missingId: {
            id = R.id.sign_money_light;
            ImageView signMoneyLight = ViewBindings.findChildViewById(rootView, id);
            if (signMoneyLight == null) {
                break missingId;
            }

            id = R.id.sign_money_root;
            RelativeLayout signMoneyRoot = ViewBindings.findChildViewById(rootView, id);
            if (signMoneyRoot == null) {
                break missingId;
            }

            id = R.id.sign_money_tv;
            AppCompatTextView signMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (signMoneyTv == null) {
                break missingId;
            }

            id = R.id.task_sign_bo_iv;
            ImageView taskSignBoIv = ViewBindings.findChildViewById(rootView, id);
            if (taskSignBoIv == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null views.
            return new ItemTaskSign7Binding((RelativeLayout) rootView, signMoneyLight,
                    signMoneyRoot, signMoneyTv, taskSignBoIv);
        }
        // getResourceName turns the numeric ID back into the package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
