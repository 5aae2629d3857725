/*
 * Text view that, when the theme's line-height flag allows it, takes a line height from a text
 * appearance. Each constructor wraps the context with a Material theme overlay and then calls
 * applyLineHeight. That method keeps a lineHeight set on the view itself and otherwise copies the
 * one from the view's textAppearance. Later setTextAppearance calls apply the new appearance's
 * line height on top of whatever the view already has. All attribute reads share
 * getFirstLineHeight, which tries the platform attribute before the Material one.
 */
package Quanorel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A TextView that supports the use of lineHeight or the lineHeight from a {@code TextAppearance}
 */
public class LineHeightTextView extends AppCompatTextView {

    /**
     * Null attrs means only the default style and the theme are read for lineHeight and
     * textAppearance.
     */
    public LineHeightTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The default argument is true, so the feature stays on unless a theme sets the attribute to
     * false.
     */
    private static boolean isLineHeightEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(
                context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    /**
     * The order matters: a lineHeight resolved for the view returns early, so a text appearance
     * never overrides an explicit value.
     */
    private void applyLineHeight(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        if (!isLineHeightEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();
        if (hasLineHeight(context, theme, attrs, defStyleAttr, defStyleRes)) {
            return;
        }

        int textAppearanceResId = getTextAppearanceId(theme, attrs, defStyleAttr, defStyleRes);
        // -1 is the sentinel that getTextAppearanceId returns when no textAppearance attribute
        // resolves.
        if (textAppearanceResId != -1) {
            applyTextAppearanceLineHeight(theme, textAppearanceResId);
        }
    }

    /** Returns true if the lineHeight attribute is found. */
    private static boolean hasLineHeight(
            @NonNull Context context,
            @NonNull Resources.Theme theme,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // Values resolve from the XML attributes first, then the style named by defStyleAttr, then
        // defStyleRes.
        TypedArray a =
                theme.obtainStyledAttributes(
                        attrs,
                        R.styleable.MaterialTextView,
                        defStyleAttr,
                        defStyleRes);
        int lineHeight =
                getFirstLineHeight(
                        context,
                        a,
                        R.styleable.MaterialTextView_android_lineHeight,
                        R.styleable.MaterialTextView_lineHeight);
        // The TypedArray is recycled before returning and must not be read afterwards.
        a.recycle();
        return lineHeight != -1;
    }

    /**
     * Returns the first lineHeight that is found using the array of {@code
     * lineHeightAttributes}. Will return -1 if none is found.
     */
    private static int getFirstLineHeight(
            @NonNull Context context, @NonNull TypedArray a, @NonNull @StyleableRes int... lineHeightAttributes) {
        int result = -1;
        // The loop stops at the first non-negative size. For example, if android:lineHeight gives
        // 24 px, the Material attribute is never read. If it gives -1, the second index is tried,
        // and -1 comes back when both are absent.
        for (int i = 0; i < lineHeightAttributes.length && result < 0; i++) {
            result = MaterialResources.getDimensionPixelSize(context, a, lineHeightAttributes[i], -1);
        }
        return result;
    }

    /**
     * Only the style resource is read here, with no AttributeSet. A resolved 0 is still applied
     * because the check is >= 0.
     */
    private void applyTextAppearanceLineHeight(@NonNull Resources.Theme theme, int textAppearanceResId) {
        TypedArray a =
                theme.obtainStyledAttributes(
                        textAppearanceResId, R.styleable.MaterialTextAppearance);
        int lineHeight =
                getFirstLineHeight(
                        getContext(),
                        a,
                        R.styleable.MaterialTextAppearance_android_lineHeight,
                        R.styleable.MaterialTextAppearance_lineHeight);
        a.recycle();
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /** Returns the {@code textAppearance} attribute resource id if present, otherwise -1. */
    private static int getTextAppearanceId(
            @NonNull Resources.Theme theme, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                theme.obtainStyledAttributes(
                        attrs,
                        R.styleable.MaterialTextView,
                        defStyleAttr,
                        defStyleRes);
        int textAppearanceId =
                a.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        a.recycle();
        return textAppearanceId;
    }

    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        // super runs first so the rest of the appearance is in place. The view's own lineHeight is
        // not checked here, so an appearance that defines one replaces it.
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyTextAppearanceLineHeight(context.getTheme(), resId);
        }
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // applyLineHeight runs after super, so getContext() already returns the overlay-wrapped
        // context.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyLineHeight(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // defStyleRes reaches the overlay and the line-height lookup but not the three-argument
        // super call.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        applyLineHeight(attrs, defStyleAttr, defStyleRes);
    }
}
