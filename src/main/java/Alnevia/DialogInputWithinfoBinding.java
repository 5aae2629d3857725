/*
 * Holds ready references to the twenty required views of the dialog_input_withinfo layout. inflate
 * builds the view tree from that layout and passes its root to bind, and bind can also be called
 * on a view already inflated elsewhere. bind resolves each id in declaration order, stops at the
 * first one not found and throws a NullPointerException naming it; otherwise it builds an
 * immutable holder. None of the views here are included layouts, so every field is a plain view
 * with no nested binding.
 */
package Alnevia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.Free.Drama.R;

public final class DialogInputWithinfoBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout. getRoot returns it, and a root of any other
     * type makes bind fail with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView btnCardView;

    /**
     * The four radio buttons are only stored here; this class sets no checked state, grouping or
     * listeners on them.
     */
    @NonNull
    public final RadioButton btnDana;

    @NonNull
    public final RadioButton btnGoPay;

    @NonNull
    public final RadioButton btnOvo;

    @NonNull
    public final RadioButton btnShopeePay;

    @NonNull
    public final RelativeLayout dialogTopRl;

    /**
     * The two text inputs keep whatever content the layout gives them at inflation; nothing here
     * reads or clears them.
     */
    @NonNull
    public final EditText edInfo;

    @NonNull
    public final EditText edName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout lay;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final RelativeLayout rlBlue;

    @NonNull
    public final RelativeLayout rlWhite;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances only come from bind, after each of the twenty arguments has been
     * checked for null.
     */
    private DialogInputWithinfoBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView btnCardView, @NonNull RadioButton btnDana,
            @NonNull RadioButton btnGoPay, @NonNull RadioButton btnOvo,
            @NonNull RadioButton btnShopeePay, @NonNull RelativeLayout dialogTopRl,
            @NonNull EditText edInfo, @NonNull EditText edName, @NonNull ImageView ivClose,
            @NonNull RelativeLayout lay, @NonNull LinearLayout lin, @NonNull LinearLayout lin2,
            @NonNull RelativeLayout rlBlue, @NonNull RelativeLayout rlWhite,
            @NonNull TextView tvAccount, @NonNull TextView tvBtn, @NonNull TextView tvDesc,
            @NonNull TextView tvName, @NonNull TextView tvTel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCardView = btnCardView;
        this.btnDana = btnDana;
        this.btnGoPay = btnGoPay;
        this.btnOvo = btnOvo;
        this.btnShopeePay = btnShopeePay;
        this.dialogTopRl = dialogTopRl;
        this.edInfo = edInfo;
        this.edName = edName;
        this.ivClose = ivClose;
        this.lay = lay;
        this.lin = lin;
        this.lin2 = lin2;
        this.rlBlue = rlBlue;
        this.rlWhite = rlWhite;
        this.tvAccount = tvAccount;
        this.tvBtn = tvBtn;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTel = tvTel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputWithinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, no parent-derived layout
        // parameters and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputWithinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters. Attaching is handled by
        // the branch below, so the view is added once even when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_input_withinfo, parent, false);
        if (attachToParent) {
            // parent is annotated nullable but must be non-null on this path, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the add, so a missing view throws with the root already placed in
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogInputWithinfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups search the descendants of rootView. Because the first failing check breaks
            // out, a layout missing both btn_card_view and tv_title reports only btn_card_view.
            id = R.id.btn_card_view;
            CardView btnCardView = ViewBindings.findChildViewById(rootView, id);
            if (btnCardView == null) {
                break missingId;
            }

            id = R.id.btn_dana;
            // The lookup result is cast to RadioButton on assignment, so a view with this id of
            // another type throws ClassCastException, not the missing-view error.
            RadioButton btnDana = ViewBindings.findChildViewById(rootView, id);
            if (btnDana == null) {
                break missingId;
            }

            id = R.id.btn_go_pay;
            RadioButton btnGoPay = ViewBindings.findChildViewById(rootView, id);
            if (btnGoPay == null) {
                break missingId;
            }

            id = R.id.btn_ovo;
            RadioButton btnOvo = ViewBindings.findChildViewById(rootView, id);
            if (btnOvo == null) {
                break missingId;
            }

            id = R.id.btn_shopee_pay;
            RadioButton btnShopeePay = ViewBindings.findChildViewById(rootView, id);
            if (btnShopeePay == null) {
                break missingId;
            }

            id = R.id.dialog_top_rl;
            RelativeLayout dialogTopRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogTopRl == null) {
                break missingId;
            }

            id = R.id.ed_info;
            EditText edInfo = ViewBindings.findChildViewById(rootView, id);
            if (edInfo == null) {
                break missingId;
            }

            id = R.id.ed_name;
            EditText edName = ViewBindings.findChildViewById(rootView, id);
            if (edName == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lay;
            RelativeLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.lin;
            LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
            if (lin == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.rl_blue;
            RelativeLayout rlBlue = ViewBindings.findChildViewById(rootView, id);
            if (rlBlue == null) {
                break missingId;
            }

            id = R.id.rl_white;
            RelativeLayout rlWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlWhite == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tel;
            TextView tvTel = ViewBindings.findChildViewById(rootView, id);
            if (tvTel == null) {
                break missingId;
            }

            // Last required view. Once it is found, the block falls through to the return and the
            // throw below is skipped.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All twenty lookups succeeded here, so every argument is non-null, matching the
            // NonNull fields.
            return new DialogInputWithinfoBinding((RelativeLayout) rootView, btnCardView, btnDana,
                    btnGoPay, btnOvo, btnShopeePay, dialogTopRl, edInfo, edName, ivClose, lay, lin,
                    lin2, rlBlue, rlWhite, tvAccount, tvBtn, tvDesc, tvName, tvTel, tvTitle);
        }
        // getResourceName maps the int id to a package:id/entry string, so the message for the
        // btn_card_view example above ends in id/btn_card_view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null return keeps callers from receiving a partly
        // bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
