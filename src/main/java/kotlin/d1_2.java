package kotlin;

import annotations.DocumentedMarker;
import annotations.RetentionKind;
import annotations.RetentionMarker;
import annotations.TargetKind;
import annotations.TargetMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention: kept in class files but not visible to runtime reflection.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@DocumentedMarker
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(allowedTargets = {TargetKind.CLASS, TargetKind.PROPERTY, TargetKind.FIELD, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER, TargetKind.TYPEALIAS})
public @interface d1_2 {
    // Required, since no default is given.
    String version();
}
