/*
 * Four-argument function; invoke takes four typed parameters in order and returns one result.
 */
package functions;

/**
 * 4个参数的方法引用
 */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.Function<R> {
    R invoke(P1 params1, P2 params2, P3 params3, P4 params4);
}
