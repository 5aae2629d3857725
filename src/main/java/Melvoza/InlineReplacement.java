/*
 * Gives methods or constructors a replacement expression, plus any imports and static imports it
 * needs, which are empty by default.
 */
package Melvoza;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface InlineReplacement {

    String replacement();

    String[] imports() default {};

    String[] staticImports() default {};

}
