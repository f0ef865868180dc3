package kotlin;

import annotations.RetentionKind;
import annotations.RetentionMarker;
import annotations.TargetKind;
import annotations.TargetMarker;

import app.compat.kotlin.ApiMarkerDeprecated;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps it in class files but not at runtime reflection; allowed on methods and
 * parameters.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@RetentionMarker(RetentionKind.BINARY)
@TargetMarker(allowedTargets = {TargetKind.VALUE_PARAMETER, TargetKind.FUNCTION, TargetKind.PROPERTY})
@d1_2(version = "1.3")
@ApiMarkerDeprecated
public @interface b_2 {
}
