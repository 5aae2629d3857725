/*
 * Declares an empty generic marker interface with one type parameter.
 */
package io.ktor.client.engine;

public interface Atacameno_2<T> {}
