/*
 * Runtime-retained annotation whose empty Java @Target allows it on no Java declaration, so Kotlin
 * type usages are its only target.
 */
package kotlin;


import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.TYPE)
@SinceKotlin(version = "1.7")
public @interface f_2 {
    // count has no default, so each use must give it.
    int count();
}
