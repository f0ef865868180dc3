/*
 * Lists key lengths in bits as PGPainless KeyLength values, each constant carrying its own size.
 * The 1024 and 2048 entries are marked deprecated.
 */
package crypto.dh;

import org.pgpainless.key.generation.type.KeyLength;

public enum LegacyDhGroup implements KeyLength {
   @Deprecated
   _1024(1024),
   @Deprecated
   _2048(2048),
   _3072(3072),
   _4096(4096),
   _8192(8192);

   private final int length;

   LegacyDhGroup(int length) {
      this.length = length;
   }

   @Override
   public int getLength() {
      return length;
   }

}
