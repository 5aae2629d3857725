/*
 * Binds the item_task_sign_1 layout to typed references for its RelativeLayout root and four child
 * views. inflate reads the layout, adds it to a parent if asked, and passes the root to bind. bind
 * resolves the children by id in a fixed order, then either builds the binding or throws with the
 * name of the first id it could not find.
 */
package Alnevia;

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

public final class ItemTaskSignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView signMoneyLight;
    
    /**
     * Found by id under the root, so it is a separate view from rootView even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout signMoneyRoot;
    
    @NonNull
    public final AppCompatTextView signMoneyTv;
    
    @NonNull
    public final ImageView taskSignBoIv;
    
    private ItemTaskSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView signMoneyLight,
            @NonNull RelativeLayout signMoneyRoot, @NonNull AppCompatTextView signMoneyTv,
            @NonNull ImageView taskSignBoIv) {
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
    public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached item view with no parent supplied.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only informs layout parameters here; the actual attaching is the addView
        // call below.
        View root = inflater.inflate(R.layout.item_task_sign_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemTaskSignBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // If sign_money_root is absent, the search stops there with id already equal to
        // R.id.sign_money_root, and the later ids are never checked.
        missingId: {
            id = R.id.sign_money_light;
            ImageView signMoneyLight = ViewBindings.findChildViewById(rootView, R.id.sign_money_light);
            if (signMoneyLight == null) {
                break missingId;
            }
            
            id = R.id.sign_money_root;
            RelativeLayout signMoneyRoot = ViewBindings.findChildViewById(rootView, R.id.sign_money_root);
            if (signMoneyRoot == null) {
                break missingId;
            }
            
            id = R.id.sign_money_tv;
            AppCompatTextView signMoneyTv = ViewBindings.findChildViewById(rootView, R.id.sign_money_tv);
            if (signMoneyTv == null) {
                break missingId;
            }
            
            id = R.id.task_sign_bo_iv;
            ImageView taskSignBoIv = ViewBindings.findChildViewById(rootView, R.id.task_sign_bo_iv);
            if (taskSignBoIv == null) {
                break missingId;
            }
            
            // Every one of the four lookups returned a non-null view by this point.
            return new ItemTaskSignBinding((RelativeLayout) rootView, signMoneyLight, signMoneyRoot, signMoneyTv,
                taskSignBoIv);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
