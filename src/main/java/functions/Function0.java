/*
 * No-argument function; invoke() returns a result, and instances are also kotlin.Function values.
 */
package functions;

/**
 * 函数接口没有参数
 */
public interface Function0<R> extends kotlin.Function<R> {
    R invoke();
}
