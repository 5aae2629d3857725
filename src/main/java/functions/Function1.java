/*
 * One-argument function; invoke(p1) returns a result, and instances are also typed as
 * kotlin.Function.
 */
package functions;

/**
 * 函数接口只有一个参数
 */
public interface Function1<P1, R> extends kotlin.Function<R>{
    R invoke(P1 p1);
}
