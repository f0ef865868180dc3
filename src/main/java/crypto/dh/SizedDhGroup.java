/*
 * Offers three key lengths, 1024, 2048 and 3072 bits, as PGPainless KeyLength values returned by
 * getLength.
 */
package crypto.dh;

import org.pgpainless.key.generation.type.KeyLength;

public enum SizedDhGroup implements KeyLength {
   _1024(1024),
   _2048(2048),
   _3072(3072);

   private final int length;

   SizedDhGroup(int length) {
      this.length = length;
   }

   @Override
   public int getLength() {
      return length;
   }

}
