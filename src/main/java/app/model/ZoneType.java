/*
 * Two zones, each mapped to a fixed lower-case zone string; PRODUCT maps to catalog.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum ZoneType {
   PRODUCT("catalog"),
   HOME("home");

   @NotNull
   private final String zone;

   private ZoneType(String zone) {
      this.zone = zone;
   }

   @NotNull
   public final String getZoneName() {
      return this.zone;
   }
}
