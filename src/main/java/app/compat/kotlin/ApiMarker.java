package app.compat.kotlin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.z0_2;

import meta.AnnotationRetention;
import meta.AnnotationTarget;
import meta.MustBeDocumented;

/**
 * Both the Java and the meta declarations limit use to annotation types with class-file retention.
 * Change them together.
 */
@MustBeDocumented
@Target(ElementType.ANNOTATION_TYPE)
@meta.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@meta.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
@z0_2
public @interface ApiMarker {
}
