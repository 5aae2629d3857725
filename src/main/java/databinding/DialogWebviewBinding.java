/*
 * Ties the dialog_webview layout to typed fields: a close image, a RelativeLayout, a title text
 * and nine numbered TextViews. inflate builds the tree from R.layout.dialog_webview and passes its
 * root to bind. bind looks up each of the twelve children by id and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor. So a returned
 * binding never holds a null field, and its root is always a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogWebviewBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot for callers that place the whole layout in a dialog
     * or container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlLay;

    @NonNull
    public final TextView titleTv;

    /**
     * tv1 to tv9 are matched to R.id.tv1 to R.id.tv9 one for one, in the same order in which bind
     * checks them.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    private DialogWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlLay, @NonNull TextView titleTv, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
            @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlLay = rlLay;
        this.titleTv = titleTv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand below rather than given to the inflater, which would
        // otherwise return parent instead of the inflated root that bind needs.
        View root = inflater.inflate(R.layout.dialog_webview, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent ends in a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so after a break it names the view that was not found. The
        // order matters only for the message: if tv3 and tv8 are both missing, tv3 is reported.
        missingId: {
            id = R.id.iv_close;
            // The generic return type is cast to the variable's type, so a view with this id but
            // of another class throws ClassCastException on assignment.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_lay;
            RelativeLayout rlLay = ViewBindings.findChildViewById(rootView, id);
            if (rlLay == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; a root of any other type throws
            // ClassCastException.
            return new DialogWebviewBinding((RelativeLayout) rootView, ivClose, rlLay, titleTv, tv1, tv2, tv3, tv4,
                    tv5, tv6, tv7, tv8, tv9);
        }
        // getResourceName converts the integer id to its resource name, so the message reads as a
        // name rather than a number.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
