/*
 * Runtime-visible marker for fields, parameters and local variables. Error Prone's
 * RequiredModifiers check reports any annotated element that is not declared final.
 */
package Melvoza;

import com.google.errorprone.annotations.Modifier;
import com.google.errorprone.annotations.RequiredModifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@RequiredModifiers(modifier = Modifier.FINAL)
public @interface FinalLocal {
}
