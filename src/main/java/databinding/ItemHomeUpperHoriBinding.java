/*
 * Turns the item_home_upper_hori layout, whose root is a LinearLayout, into an object exposing two
 * TextViews and a HorizontalRecyclerView. The inflate overloads lead into bind, which constructs
 * it only if all three children are found. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package databinding;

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
import com.torlerel.drama.view.HorizontalRecyclerView;

public final class ItemHomeUpperHoriBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sectionMoreTv;

    /**
     * The lookup in bind must yield this project class or a subclass; a view of another class
     * under R.id.section_recycler throws ClassCastException there.
     */
    @NonNull
    public final HorizontalRecyclerView sectionRecycler;

    @NonNull
    public final TextView sectionTitleTv;

    /**
     * Private, so every instance comes from bind with all three children present.
     */
    private ItemHomeUpperHoriBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionMoreTv,
            @NonNull HorizontalRecyclerView sectionRecycler, @NonNull TextView sectionTitleTv) {
        this.rootView = rootView;
        this.sectionMoreTv = sectionMoreTv;
        this.sectionRecycler = sectionRecycler;
        this.sectionTitleTv = sectionTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeUpperHoriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; addView runs when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static ItemHomeUpperHoriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_upper_hori, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeUpperHoriBinding bind(@NonNull View rootView) {
        int id;
        // Checks section_more_tv, then section_recycler, then section_title_tv. The first null
        // breaks out with id still set to that view's id.
        missingId: {
            id = R.id.section_more_tv;
            TextView sectionMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (sectionMoreTv == null) {
                break missingId;
            }

            id = R.id.section_recycler;
            HorizontalRecyclerView sectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecycler == null) {
                break missingId;
            }

            id = R.id.section_title_tv;
            TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitleTv == null) {
                break missingId;
            }

            return new ItemHomeUpperHoriBinding((LinearLayout) rootView, sectionMoreTv, sectionRecycler,
                    sectionTitleTv);
        }
        // Resolves the failed id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
