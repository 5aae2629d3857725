/*
 * Three-argument function; invoke takes three typed parameters in order and returns one result.
 */
package functions;

/**
 * 三个参数的方法引用
 */
public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 params1, P2 params2, P3 params3);
}
