/*
 * Five-argument function; invoke takes five typed parameters in order and returns one result.
 */
package functions;

/**
 * 5个参数的方法引用
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
    R invoke(P1 params1, P2 params2, P3 params3, P4 params4, P5 params5);
}
