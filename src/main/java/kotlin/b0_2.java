/*
 * Generic contract that exposes a value of type T through getValue.
 */
package kotlin;

public interface b0_2<T> {

    T getValue();

    boolean o();

}
