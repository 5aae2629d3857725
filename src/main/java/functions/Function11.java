/*
 * Eleven-argument function: invoke takes eleven typed parameters in declared order and returns one
 * result; also a kotlin.Function.
 */
package functions;

/**
 * 11个参数的方法引用
 */
public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends kotlin.Function<R> {
    R invoke(P1 params1, P2 params2, P3 params3, P4 params4, P5 params5, P6 params6, P7 params7, P8 params8, P9 params9, P10 params10, P11 params11);
}
