package kotlin;


import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;


/**
 * Class-level annotation kept at runtime so reflection can read it from a class; it carries
 * integer, integer-array and string elements, each with a default, so a use may omit any of them.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = kotlin.annotation.AnnotationTarget.CLASS)
@SinceKotlin(version = "1.3")
public @interface g0_2 {

    final class a_2 {

        @SinceKotlin(version = "1.2")
        public static void b() {
        }

        @SinceKotlin(version = "1.1")
        public static void c() {
        }

        @kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.")
        public static void a() {
        }

    }

    /**
     * Each element keeps its own short name as its JvmName; k defaults to 1, bv to {1, 0, 3}, the
     * arrays mv, d1 and d2 to empty, and xi to 0.
     */
    @kotlin.jvm.JvmName(name = "k")
    int k() default 1;

    @kotlin.jvm.JvmName(name = "mv")
    int[] mv() default {};

    @kotlin.jvm.JvmName(name = "bv")
    int[] bv() default {1, 0, 3};

    @kotlin.jvm.JvmName(name = "d1")
    String[] d1() default {};

    @kotlin.jvm.JvmName(name = "d2")
    String[] d2() default {};

    @kotlin.jvm.JvmName(name = "xs")
    String xs() default "";

    @kotlin.jvm.JvmName(name = "pn")
    String pn() default "";

    @kotlin.jvm.JvmName(name = "xi")
    int xi() default 0;

}
