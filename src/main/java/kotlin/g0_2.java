package kotlin;

import annotations.RetentionKind;
import annotations.RetentionMarker;
import annotations.TargetKind;
import annotations.TargetMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jvm.BinaryName;

/**
 * Runtime retention: the values below can be read by reflection from compiled classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@RetentionMarker(RetentionKind.RUNTIME)
@TargetMarker(allowedTargets = TargetKind.CLASS)
@d1_2(version = "1.3")
public @interface g0_2 {

    final class a_2 {

        @d1_2(version = "1.2")
        public static void b() {
        }

        @d1_2(version = "1.1")
        public static void c() {
        }

        /**
         * Carries a WARNING-level marker with its own message text.
         */
        @k_2(level = m_2.WARNING, message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.")
        public static void a() {
        }

    }

    /**
     * Each member repeats its own name in BinaryName, so a rename must keep the two in step.
     */
    @BinaryName(name = "k")
    int k() default 1;

    @BinaryName(name = "mv")
    int[] mv() default {};

    /**
     * Unlike the other arrays, this one defaults to 1, 0, 3 rather than empty.
     */
    @BinaryName(name = "bv")
    int[] bv() default {1, 0, 3};

    @BinaryName(name = "d1")
    String[] d1() default {};

    @BinaryName(name = "d2")
    String[] d2() default {};

    @BinaryName(name = "xs")
    String xs() default "";

    @BinaryName(name = "pn")
    String pn() default "";

    /**
     * Defaults: omitting k gives 1 and omitting xi gives 0; the strings default to empty.
     */
    @BinaryName(name = "xi")
    int xi() default 0;

}
