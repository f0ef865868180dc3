/*
 * Two activation sources, each carrying a fixed int code.
 */
package app.model;

public enum ActivationSource {
   AUTO(1),
   USER(2);

   private final int value;

   private ActivationSource(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
