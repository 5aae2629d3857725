/*
 * Binds the item_search_result layout: a RelativeLayout root holding a card, an image and three
 * text views. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up the five child IDs in order, stopping at the first one absent,
 * and on success passes them to the private constructor, so every public field is non-null once an
 * instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemSearchResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView dramaCardView;

    @NonNull
    public final TextView otherDramaDescTv;

    @NonNull
    public final ImageView otherDramaIv;

    @NonNull
    public final TextView otherDramaMoneyTv;

    @NonNull
    public final TextView otherDramaTitleTv;

    /**
     * Only bind calls this; it stores the views unchecked since bind has already rejected nulls.
     */
    private ItemSearchResultBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView dramaCardView, @NonNull TextView otherDramaDescTv,
            @NonNull ImageView otherDramaIv, @NonNull TextView otherDramaMoneyTv,
            @NonNull TextView otherDramaTitleTv) {
        this.rootView = rootView;
        this.dramaCardView = dramaCardView;
        this.otherDramaDescTv = otherDramaDescTv;
        this.otherDramaIv = otherDramaIv;
        this.otherDramaMoneyTv = otherDramaMoneyTv;
        this.otherDramaTitleTv = otherDramaTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams while false keeps the inflated view as the return
        // value; attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the exception after the labeled block can name the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.drama_card_view;
            // Each lookup searches the descendants of rootView and casts to the declared type, so
            // a view of another class under this ID throws a ClassCastException rather than
            // reaching the null check.
            CardView dramaCardView = ViewBindings.findChildViewById(rootView, id);
            if (dramaCardView == null) {
                break missingId;
            }

            id = R.id.other_drama_desc_tv;
            TextView otherDramaDescTv = ViewBindings.findChildViewById(rootView, id);
            if (otherDramaDescTv == null) {
                break missingId;
            }

            id = R.id.other_drama_iv;
            ImageView otherDramaIv = ViewBindings.findChildViewById(rootView, id);
            if (otherDramaIv == null) {
                break missingId;
            }

            id = R.id.other_drama_money_tv;
            TextView otherDramaMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (otherDramaMoneyTv == null) {
                break missingId;
            }

            id = R.id.other_drama_title_tv;
            TextView otherDramaTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (otherDramaTitleTv == null) {
                break missingId;
            }

            // Three arguments are TextViews, so their order must match the constructor's
            // parameters exactly or the description, money and title fields would silently hold
            // each other's views.
            return new ItemSearchResultBinding((RelativeLayout) rootView, dramaCardView,
                    otherDramaDescTv, otherDramaIv, otherDramaMoneyTv, otherDramaTitleTv);
        }
        // For example, if drama_card_view and other_drama_desc_tv are found but other_drama_iv is
        // not, id equals R.id.other_drama_iv and the message ends with that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
