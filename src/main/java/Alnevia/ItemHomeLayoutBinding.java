/*
 * Holds ready references to the seven views of item_home_layout, obtained through inflate or bind.
 * bind looks each id up under the given root in a fixed order and throws a NullPointerException
 * naming the first one absent. Only when all seven are found does it build the holder, whose
 * fields never change afterward.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class ItemHomeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bqTv;

    @NonNull
    public final CardView cardBg;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView meyTitleTv;

    /**
     * Declared as AppCompatTextView, so the view under mey_tv must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView meyTv;

    @NonNull
    public final AppCompatTextView tvCash;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView bqTv,
            @NonNull CardView cardBg, @NonNull ImageView imageIv, @NonNull TextView meyTitleTv,
            @NonNull AppCompatTextView meyTv, @NonNull AppCompatTextView tvCash,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bqTv = bqTv;
        this.cardBg = cardBg;
        this.imageIv = imageIv;
        this.meyTitleTv = meyTitleTv;
        this.meyTv = meyTv;
        this.tvCash = tvCash;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, as in the one-argument form, the root stays detached but
        // still gets layout parameters from parent when one is given; true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup searches only under rootView, so tv_title here resolves within this
            // layout even though DialogInputWithinfoBinding uses the same id name.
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

            id = R.id.tv_cash;
            AppCompatTextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven checks pass; the cast makes a root that is not a
            // RelativeLayout throw ClassCastException.
            return new ItemHomeLayoutBinding((RelativeLayout) rootView, bqTv, cardBg, imageIv,
                    meyTitleTv, meyTv, tvCash, tvTitle);
        }
        // Converts id, still holding the first missing view, into its package:id/entry name; a
        // missing image_iv, for example, gives a message ending in id/image_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
