/*
 * Marker annotation with no elements, kept in class files but not at runtime (CLASS in Java,
 * BINARY in Kotlin), for Java methods and parameters and for Kotlin value parameters, functions
 * and properties.
 */
package kotlin;


import app.compat.kotlin.ApiMarkerDeprecated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.VALUE_PARAMETER, kotlin.annotation.AnnotationTarget.FUNCTION, kotlin.annotation.AnnotationTarget.PROPERTY})
@SinceKotlin(version = "1.3")
@ApiMarkerDeprecated
public @interface b_2 {
}
