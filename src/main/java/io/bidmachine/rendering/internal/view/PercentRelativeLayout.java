/*
 * Lays out children like a RelativeLayout, but before each measure pass it rescales any child
 * whose PercentLayoutParams carry a fraction strictly between 0 and 1. The scaled size is computed
 * from the width and height given at construction, not from the current params, so repeated passes
 * do not compound. Match-parent sizes follow the parent's padded size and wrap-content sizes
 * follow the child's last measured size. PercentLayoutParams also turns ElementLayoutParams into
 * margins and RelativeLayout rules, either centring an element between two bound sides or binding
 * each side to a named sibling or to the parent.
 */
package io.bidmachine.rendering.internal.view;

import io.bidmachine.rendering.model.ElementLayoutParams;
import io.bidmachine.rendering.model.SideBindParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.model.SideType;
import io.bidmachine.rendering.utils.Fraction;

import java.util.List;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    private void applyPercent(
            int adStringSize, int ownStringSize,
            @NonNull View element,
            @NonNull PercentLayoutParams params
    ) {
        // A fraction of exactly 1 (the default), or any value outside the open range 0 to 1,
        // leaves the width untouched.
        final float precentWidth = params.widthPercent;
        if (precentWidth > 0 && precentWidth < 1) {
            // Once a wrapped width is rewritten, the measured width is already scaled; passing 0
            // keeps the width computed from the wrapped one.
            final Integer elementWidth = computeSize(
                    params.originalWidth, adStringSize,
                    params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? element.getMeasuredWidth() : 0, precentWidth
            );
            // null means no usable base size, so the current width stays as it is.
            if (elementWidth != null) {
                params.width = elementWidth;
            }
        }
        final float precentHeight = params.heightPercent;
        if (precentHeight > 0 && precentHeight < 1) {
            final Integer elementHeight = computeSize(
                    params.originalHeight, ownStringSize,
                    params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? element.getMeasuredHeight() : 0, precentHeight
            );
            if (elementHeight != null) {
                params.height = elementHeight;
            }
        }
    }

    @VisibleForTesting
    void applyPercentSizes(int widthMeasureSpec, int heightMeasureSpec) {
        // Content size inside the padding, used as the base for match-parent children. Example: an
        // exact 1080 spec with 24 px padding on each side gives 1032.
        final int ownStringParentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int ownStringParentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final ViewGroup.LayoutParams params = child.getLayoutParams();
            // Children with plain layout params are measured without any scaling.
            if (params instanceof PercentLayoutParams) {
                applyPercent(ownStringParentWidth, ownStringParentHeight, child, (PercentLayoutParams) params);
            }
        }
    }

    @Nullable
    @VisibleForTesting
    Integer computeSize(
            int dimen,
            int adStringSize,
            int childMeasureSpec,
            @Fraction float dimPercent
    ) {
        // Positive values are exact pixel sizes and are scaled directly, while zero and negative
        // values are resolved first.
        if (dimen <= 0) {
            if (dimen == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Example: MATCH_PARENT with a 1032 px parent and fraction 0.5 gives 516.
                dimen = adStringSize;
            } else if (dimen == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // The measured size comes from the previous pass, so it is 0 on the first one and
                // the child keeps WRAP_CONTENT then. After that, 0 keeps the size already computed.
                final int childSize = childMeasureSpec;
                if (childSize == 0) {
                    return null;
                }
                dimen = childSize;
            } else {
                // Any other negative value has no base size, so nothing is scaled.
                return null;
            }
        }
        // In case of dim == MATCH_PARENT and "matchParentSize" == 0
        if (dimen == 0) {
            return null;
        }
        // Example: an exact 200 px size with fraction 0.25 gives 50; results are rounded to the
        // nearest pixel.
        return Math.round(dimen * dimPercent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percent sizes must be written into the params before RelativeLayout measures its
        // children, so this runs first.
        applyPercentSizes(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class PercentLayoutParams extends RelativeLayout.LayoutParams {

        /**
         * Size requested at construction, possibly MATCH_PARENT or WRAP_CONTENT; the fraction is
         * always applied to this, while width and height get overwritten.
         */
        private final int originalWidth;
        private final int originalHeight;

        /**
         * The default 1.0 means no scaling, since only fractions below 1 are applied.
         */
        @Fraction
        private float widthPercent = 1.0F;
        @Fraction
        private float heightPercent = 1.0F;

        public PercentLayoutParams(int width, int height) {
            super(width, height);
            originalWidth = width;
            originalHeight = height;
        }

        @Nullable
        private View findElementView(
                @NonNull List<AdElement> adFormList,
                @Nullable String alignTo
        ) {
            // A null or empty name never matches, so the side falls back to the parent edge.
            if (TextUtils.isEmpty(alignTo)) {
                return null;
            }
            // Find relative view
            for (AdElement form : adFormList) {
                // The first element with exactly this name wins, and later duplicates are ignored.
                if (form.getParams().getName().equals(alignTo)) {
                    return form.getView();
                }
            }
            return null;
        }

        private void applyHorizontalRules(
                @Nullable SideBindParams leftSide,
                @Nullable SideBindParams rightSide,
                @NonNull List<AdElement> adFormList
        ) {
            applySideRule(leftSide, SideType.Left, ALIGN_LEFT, RIGHT_OF, ALIGN_PARENT_LEFT, adFormList);
            applySideRule(rightSide, SideType.Right, ALIGN_RIGHT, LEFT_OF, ALIGN_PARENT_RIGHT, adFormList);
        }

        private boolean applyCenterRule(
                @Nullable SideBindParams firstSideBindParams,
                @Nullable SideBindParams secondSideBindParams,
                int element,
                int adStringSize
        ) {
            // Centring needs a positive size on that axis and both opposite sides bound; the bind
            // targets themselves are not looked up.
            if (adStringSize > 0
                    && firstSideBindParams != null
                    && secondSideBindParams != null
            ) {
                addRule(element);
                return true;
            }
            return false;
        }

        private void applyVerticalRules(
                @Nullable SideBindParams topSide,
                @Nullable SideBindParams bottomSide,
                @NonNull List<AdElement> adFormList
        ) {
            applySideRule(topSide, SideType.Top, ALIGN_TOP, BELOW, ALIGN_PARENT_TOP, adFormList);
            applySideRule(bottomSide, SideType.Bottom, ALIGN_BOTTOM, ABOVE, ALIGN_PARENT_BOTTOM, adFormList);
        }

        private void applySideRule(
                @Nullable SideBindParams bindParams,
                @NonNull SideType sideType,
                int id, int defaultId,
                int defaultRule,
                @NonNull List<AdElement> adFormList
        ) {
            // An unbound side adds no rule at all.
            if (bindParams == null) {
                return;
            }
            // Get bind element
            final View relativeElementView = findElementView(adFormList, bindParams.getTargetName());
            // Apply view bind rules
            if (relativeElementView != null) {
                // If the bound side type equals the side being placed, edges are aligned, such as
                // ALIGN_LEFT; otherwise the element is placed beside the target. Example: a left
                // side bound to a target's Right side gives RIGHT_OF the target.
                addRule(bindParams.getSideType() != sideType ? defaultId : id,
                        relativeElementView.getId());
            } else {
                // Else apply container bind rules
                addRule(defaultRule);
            }
        }

        /**
         * Sets the fractions, then margins with the right and bottom values negated, then vertical
         * and horizontal rules; on each axis the element is either centred or bound by its sides.
         */
        public void applyElementParams(
                @NonNull Context context,
                @NonNull ElementLayoutParams elementLayoutParams,
                @NonNull List<AdElement> adFormList
        ) {
            // Basic params
            setWidthPercent(elementLayoutParams.getWidthPercent());
            setHeightPercent(elementLayoutParams.getHeightPercent());
            // Apply margins
            setMargins(elementLayoutParams.getMarginLeft(context),
                    elementLayoutParams.getMarginTop(context),
                    -elementLayoutParams.getMarginRight(context),
                    -elementLayoutParams.getMarginBottom(context));

            // Additional alignment
            final SideBindParams top = elementLayoutParams.getTopBindParams();
            final SideBindParams bottom = elementLayoutParams.getBottomBindParams();
            // Apply center vertical
            boolean isCenterApplied = applyCenterRule(top, bottom, CENTER_VERTICAL,
                    elementLayoutParams.getHeight(context));
            // Side binds apply only when centring did not, so a centred axis never gets side
            // rules.
            if (!isCenterApplied) {
                // Apply vertical bind
                applyVerticalRules(top, bottom, adFormList);
            }
            final SideBindParams left = elementLayoutParams.getLeftBindParams();
            final SideBindParams right = elementLayoutParams.getRightBindParams();
            // Apply center horizontal
            isCenterApplied = applyCenterRule(left, right, CENTER_HORIZONTAL,
                    elementLayoutParams.getWidth(context));
            if (!isCenterApplied) {
                // Apply horizontal bind
                applyHorizontalRules(left, right, adFormList);
            }
        }

        public void setHeightPercent(@Fraction float heightPercent) {
            this.heightPercent = heightPercent;
        }

        public void setWidthPercent(@Fraction float widthPercent) {
            this.widthPercent = widthPercent;
        }
    }
}
