/*
 * Ties the guide_5_rl layout to typed fields: a button row with its text and a seconds counter,
 * three images, a covering view and a TitleView. inflate builds the tree from R.layout.guide_5_rl
 * and passes the root to bind. bind finds all eight children by id before it calls the private
 * constructor. So every public field of a returned binding is non-null. The root must be a
 * RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;
import com.Free.Drama.view.TitleView;

public final class Guide5RlBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnLl;

    /**
     * Typed as plain View, so bind accepts any view class with this id.
     */
    @NonNull
    public final View coverClickView;

    @NonNull
    public final ImageView guide5ArrowIv;

    @NonNull
    public final ImageView guide5Iv;

    @NonNull
    public final ImageView handGuideIv;

    /**
     * A TitleView from the app's own view package. The lookup below fails with ClassCastException
     * if the view with this id is of another class.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Declared as AppCompatTextView, unlike tvBtnSeconds; the view under R.id.tv_btn must be that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final TextView tvBtnSeconds;

    private Guide5RlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLl,
            @NonNull View coverClickView, @NonNull ImageView guide5ArrowIv, @NonNull ImageView guide5Iv,
            @NonNull ImageView handGuideIv, @NonNull TitleView titleView, @NonNull AppCompatTextView tvBtn,
            @NonNull TextView tvBtnSeconds) {
        this.rootView = rootView;
        this.btnLl = btnLl;
        this.coverClickView = coverClickView;
        this.guide5ArrowIv = guide5ArrowIv;
        this.guide5Iv = guide5Iv;
        this.handGuideIv = handGuideIv;
        this.titleView = titleView;
        this.tvBtn = tvBtn;
        this.tvBtnSeconds = tvBtnSeconds;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Guide5RlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Guide5RlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false so that it returns the inflated root instead of parent;
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.guide_5_rl, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Guide5RlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first view not
        // found. The checks run from btn_ll to tv_btn_seconds: with hand_guide_iv and tv_btn both
        // missing, the message names hand_guide_iv.
        missingId: {
            id = R.id.btn_ll;
            // findChildViewById searches below the root and returns null when no descendant has
            // the id. Its generic result is cast to the variable's type.
            LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
            if (btnLl == null) {
                break missingId;
            }

            id = R.id.cover_click_view;
            View coverClickView = ViewBindings.findChildViewById(rootView, id);
            if (coverClickView == null) {
                break missingId;
            }

            id = R.id.guide_5_arrow_iv;
            ImageView guide5ArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (guide5ArrowIv == null) {
                break missingId;
            }

            id = R.id.guide_5_iv;
            ImageView guide5Iv = ViewBindings.findChildViewById(rootView, id);
            if (guide5Iv == null) {
                break missingId;
            }

            id = R.id.hand_guide_iv;
            ImageView handGuideIv = ViewBindings.findChildViewById(rootView, id);
            if (handGuideIv == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_btn_seconds;
            TextView tvBtnSeconds = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSeconds == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a
            // RelativeLayout.
            return new Guide5RlBinding((RelativeLayout) rootView, btnLl, coverClickView, guide5ArrowIv, guide5Iv,
                    handGuideIv, titleView, tvBtn, tvBtnSeconds);
        }
        // Only reached through a break; getResourceName gives the readable name of the missing id
        // for the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
