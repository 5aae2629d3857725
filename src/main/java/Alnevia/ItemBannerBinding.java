/*
 * Holds typed references to the four child views of the item_banner layout, whose root must be a
 * RelativeLayout. The static inflate methods read that layout and hand it to bind. bind resolves
 * each child by id in declaration order, then either returns a complete binding or throws with the
 * name of the first id it could not find.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemBannerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final TextView bqTv;
    
    @NonNull
    public final ImageView itemIv;
    
    @NonNull
    public final AppCompatTextView itemTv;
    
    @NonNull
    public final ImageView normalImageLl;
    
    private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView bqTv, @NonNull ImageView itemIv,
            @NonNull AppCompatTextView itemTv, @NonNull ImageView normalImageLl) {
        this.rootView = rootView;
        this.bqTv = bqTv;
        this.itemIv = itemIv;
        this.itemTv = itemTv;
        this.normalImageLl = normalImageLl;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached view; the caller attaches getRoot to a hierarchy if
        // needed.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        // Attaching happens after inflation, so the parent must be non-null whenever this flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // On success the return inside this block exits the method, so control only falls out of
        // the block through a break.
        missingId: {
            id = R.id.bq_tv;
            TextView bqTv = ViewBindings.findChildViewById(rootView, R.id.bq_tv);
            if (bqTv == null) {
                break missingId;
            }
            
            id = R.id.item_iv;
            ImageView itemIv = ViewBindings.findChildViewById(rootView, R.id.item_iv);
            if (itemIv == null) {
                break missingId;
            }
            
            id = R.id.item_tv;
            AppCompatTextView itemTv = ViewBindings.findChildViewById(rootView, R.id.item_tv);
            if (itemTv == null) {
                break missingId;
            }
            
            id = R.id.normal_image_ll;
            ImageView normalImageLl = ViewBindings.findChildViewById(rootView, R.id.normal_image_ll);
            if (normalImageLl == null) {
                break missingId;
            }
            
            // The cast throws ClassCastException if bind got a root that is not a RelativeLayout,
            // even when all four children were found.
            return new ItemBannerBinding((RelativeLayout) rootView, bqTv, itemIv, itemTv, normalImageLl);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
