/*
 * Runtime-retained annotation naming a scheduler for a constructor, method or type; the nested
 * strings are implicitly public static final constants, so they can serve directly as the required
 * value.
 */
package reactive;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerName {

    String NONE = "none";

    String CUSTOM = "custom";

    String SINGLE = "io.reactivex:single";

    String COMPUTATION = "io.reactivex:computation";

    String IO = "io.reactivex:io";

    String NEW_THREAD = "io.reactivex:new-thread";

    String TRAMPOLINE = "io.reactivex:trampoline";

    String value();

}
