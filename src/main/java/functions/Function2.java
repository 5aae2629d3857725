/*
 * Two-argument function; invoke(p1, p2) returns one result and is also a kotlin.Function.
 */
package functions;

/**
 * 2个参数的方法引用
 */
public interface Function2<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
