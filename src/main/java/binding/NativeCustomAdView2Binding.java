/*
 * Gives typed access to the thirteen child views of the native_custom_ad_view2 layout under a
 * ConstraintLayout root. The children are text views, an AppCompatButton, a FrameLayout container,
 * image views and several LinearLayout groups. inflate creates the hierarchy, optionally adds it
 * to a parent and passes its root to bind. bind searches the root for each ID in alphabetical
 * order of the ID names and throws on the first one absent. Only a fully resolved set produces an
 * instance, and its fields are all final.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class NativeCustomAdView2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final LinearLayout btnCardViewGray;

    @NonNull
    public final ImageView collectionIv;

    @NonNull
    public final LinearLayout collectionLl;

    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final ImageView episodeIv;

    @NonNull
    public final LinearLayout itemViewPagerRightLl;

    @NonNull
    public final FrameLayout mediaViewContainer;

    @NonNull
    public final TextView skipAdTv;

    @NonNull
    public final ImageView tempHd;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView tvBtnGray;

    private NativeCustomAdView2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bodyTextView, @NonNull LinearLayout bottomLl,
            @NonNull LinearLayout btnCardViewGray, @NonNull ImageView collectionIv,
            @NonNull LinearLayout collectionLl, @NonNull AppCompatButton ctaButton,
            @NonNull ImageView episodeIv, @NonNull LinearLayout itemViewPagerRightLl,
            @NonNull FrameLayout mediaViewContainer, @NonNull TextView skipAdTv,
            @NonNull ImageView tempHd, @NonNull TextView titleTextView, @NonNull TextView tvBtnGray) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.bottomLl = bottomLl;
        this.btnCardViewGray = btnCardViewGray;
        this.collectionIv = collectionIv;
        this.collectionLl = collectionLl;
        this.ctaButton = ctaButton;
        this.episodeIv = episodeIv;
        this.itemViewPagerRightLl = itemViewPagerRightLl;
        this.mediaViewContainer = mediaViewContainer;
        this.skipAdTv = skipAdTv;
        this.tempHd = tempHd;
        this.titleTextView = titleTextView;
        this.tvBtnGray = tvBtnGray;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeCustomAdView2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached hierarchy. Without a parent, the root element's layout_ width and
        // height have nothing to build params from until the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeCustomAdView2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root parent-specific
        // LayoutParams, while the returned view stays the layout root that bind casts to
        // ConstraintLayout. attachToParent true needs a non-null parent, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.native_custom_ad_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeCustomAdView2Binding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource ID for the error message.
        int id;
        // Each step overwrites id before its lookup, so a break always leaves id pointing at the
        // missing view. For example, if only media_view_container is absent, the first eight
        // lookups pass, id becomes R.id.media_view_container, and the ninth check breaks out.
        missingId: {
            id = R.id.body_text_view;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.btn_card_view_gray;
            LinearLayout btnCardViewGray = ViewBindings.findChildViewById(rootView, id);
            if (btnCardViewGray == null) {
                break missingId;
            }

            id = R.id.collection_iv;
            ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
            if (collectionIv == null) {
                break missingId;
            }

            id = R.id.collection_ll;
            LinearLayout collectionLl = ViewBindings.findChildViewById(rootView, id);
            if (collectionLl == null) {
                break missingId;
            }

            id = R.id.cta_button;
            // The generic lookup returns whatever view has cta_button; if it is not an
            // AppCompatButton, this assignment throws ClassCastException rather than reaching the
            // missing-ID path.
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.episode_iv;
            ImageView episodeIv = ViewBindings.findChildViewById(rootView, id);
            if (episodeIv == null) {
                break missingId;
            }

            id = R.id.item_view_pager_right_ll;
            LinearLayout itemViewPagerRightLl = ViewBindings.findChildViewById(rootView, id);
            if (itemViewPagerRightLl == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            // Any view type with this ID other than FrameLayout also fails here by cast, not by
            // the null check.
            FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.skip_ad_tv;
            TextView skipAdTv = ViewBindings.findChildViewById(rootView, id);
            if (skipAdTv == null) {
                break missingId;
            }

            id = R.id.temp_hd;
            ImageView tempHd = ViewBindings.findChildViewById(rootView, id);
            if (tempHd == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_btn_gray;
            TextView tvBtnGray = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnGray == null) {
                break missingId;
            }

            // All thirteen children were found. The root is cast to ConstraintLayout, so a layout
            // whose top element has another type fails here.
            return new NativeCustomAdView2Binding((ConstraintLayout) rootView, bodyTextView,
                    bottomLl, btnCardViewGray, collectionIv, collectionLl, ctaButton, episodeIv,
                    itemViewPagerRightLl, mediaViewContainer, skipAdTv, tempHd, titleTextView,
                    tvBtnGray);
        }
        // getResourceName yields the package:type/entry string of the failed ID. That string is
        // appended to the fixed message, and the failure is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
