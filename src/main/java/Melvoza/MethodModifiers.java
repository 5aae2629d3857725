/*
 * Documented, class-retained marker for methods. Error Prone's RequiredModifiers makes the checker
 * report any annotated method that is not public, static and final together.
 */
package Melvoza;

import com.google.errorprone.annotations.Modifier;
import com.google.errorprone.annotations.RequiredModifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@RequiredModifiers(modifier = {Modifier.PUBLIC, Modifier.STATIC, Modifier.FINAL})
public @interface MethodModifiers {
}
