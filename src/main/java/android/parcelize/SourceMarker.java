package android.parcelize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Java target leaves only Kotlin's PROPERTY target, and the annotation is discarded
 * after compilation.
 */
@Target({})
@Retention(RetentionPolicy.SOURCE)
@meta.Retention(meta.RetentionPolicy.SOURCE)
@meta.Target(allowedTargets = meta.TargetKind.PROPERTY)
public @interface SourceMarker {

}
