/*
 * Required explanation text for a method or constructor, kept in class files only.
 */
package Melvoza;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Justification {

    String value();

}
