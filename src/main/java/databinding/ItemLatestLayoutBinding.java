/*
 * Turns the item_latest_layout layout into an object that holds its RelativeLayout root plus a
 * CardView, an ImageView and four text views. inflate hands the inflated root to bind. bind builds
 * the instance only after finding every child and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemLatestLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bqTv;

    /**
     * Comes from androidx CardView; the typed lookup in bind throws ClassCastException if the view
     * under R.id.card_bg is another class.
     */
    @NonNull
    public final CardView cardBg;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView meyTitleTv;

    /**
     * Both meyTv and tvTitle are typed as AppCompatTextView rather than TextView, so bind requires
     * that class, or a subclass, under R.id.mey_tv and R.id.tv_title.
     */
    @NonNull
    public final AppCompatTextView meyTv;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only with non-null views, so every field is filled on each
     * instance.
     */
    private ItemLatestLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bqTv,
            @NonNull CardView cardBg, @NonNull ImageView imageIv, @NonNull TextView meyTitleTv,
            @NonNull AppCompatTextView meyTv, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bqTv = bqTv;
        this.cardBg = cardBg;
        this.imageIv = imageIv;
        this.meyTitleTv = meyTitleTv;
        this.meyTv = meyTv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. Attaching happens by addView
     * when attachToParent is true, so that case needs a non-null parent.
     */
    @NonNull
    public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_latest_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order (bq_tv first, tv_title last), and the first absent view ends
     * the search.
     */
    @NonNull
    public static ItemLatestLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup so the error path below knows which one failed.
            id = R.id.bq_tv;
            TextView bqTv = ViewBindings.findChildViewById(rootView, id);
            if (bqTv == null) {
                break missingId;
            }

            id = R.id.card_bg;
            CardView cardBg = ViewBindings.findChildViewById(rootView, id);
            if (cardBg == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.mey_title_tv;
            TextView meyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (meyTitleTv == null) {
                break missingId;
            }

            id = R.id.mey_tv;
            AppCompatTextView meyTv = ViewBindings.findChildViewById(rootView, id);
            if (meyTv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemLatestLayoutBinding((RelativeLayout) rootView, bqTv, cardBg, imageIv, meyTitleTv, meyTv,
                    tvTitle);
        }
        // Example: with bq_tv and card_bg present and image_iv absent, id holds R.id.image_iv and
        // the message ends in a name of the form package:id/image_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
