/*
 * Dagger map key annotation for methods whose single String member becomes the key of the map
 * entry they contribute.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

@MapKey
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface StringValueAnnotation {
    // Only member, so Dagger uses this String itself as the key.
    String value();
}
