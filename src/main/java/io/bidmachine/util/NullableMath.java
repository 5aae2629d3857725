/*
 * Min and max helpers for boxed numbers in which null means "no value". A null operand yields the
 * other operand, and both null yields null. Only two non-null operands are unboxed and compared
 * with Math.min or Math.max. Each numeric type has its own pair of methods, and every method is
 * static.
 */
package io.bidmachine.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullableMath {

    /**
     * Float approximation of the square root of one half, kept next to HALF as a shared constant.
     */
    public static final float SQRT_HALF = 0.70710677F;
    public static final float HALF = 0.5F;
    /**
     * Single shared instance for object-style access; the private constructor stops other code
     * from creating more.
     */
    @NotNull
    public static final NullableMath INSTANCE = new NullableMath();

    private NullableMath() {
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Integer minInteger(@Nullable Integer a, @Nullable Integer b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.min(a, b);
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Float minFloat(@Nullable Float a, @Nullable Float b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.min(a, b);
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Long minLong(@Nullable Long a, @Nullable Long b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.min(a, b);
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Double minDouble(@Nullable Double a, @Nullable Double b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.min(a, b);
        }
    }

    /**
     * Example: maxInteger(7, null) gives 7, and maxInteger(7, 9) unboxes both and gives 9.
     */
    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Integer maxInteger(@Nullable Integer a, @Nullable Integer b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.max(a, b);
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Float maxFloat(@Nullable Float a, @Nullable Float b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.max(a, b);
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Long maxLong(@Nullable Long a, @Nullable Long b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.max(a, b);
        }
    }

    /**
     * The NaN rule of Math.max applies here too: maxDouble(NaN, 1.0) gives NaN, not 1.0.
     */
    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Double maxDouble(@Nullable Double a, @Nullable Double b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        } else {
            return Math.max(a, b);
        }
    }


}
