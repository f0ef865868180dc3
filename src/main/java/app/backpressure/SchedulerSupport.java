/*
 * Documented annotation kept at run time on constructors, methods and types, whose one string
 * value names a scheduler, usually one of the constants declared here.
 */
package app.backpressure;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface SchedulerSupport {
    String value();
    String NONE = "none";
    String CUSTOM = "custom";
    // These five constants share one prefix ending in a colon, unlike the plain words NONE and
    // CUSTOM.
    String COMPUTATION = "io.reactivex:computation";
    String IO = "io.reactivex:io";
    String NEW_THREAD = "io.reactivex:new-thread";
    String TRAMPOLINE = "io.reactivex:trampoline";
    String SINGLE = "io.reactivex:single";
}
