/*
 * Runtime-retained annotation for methods and types that records one OverflowStrategy, which
 * reflection can read back.
 */
package reactive;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface OverflowSupport {

    OverflowStrategy value();

}
