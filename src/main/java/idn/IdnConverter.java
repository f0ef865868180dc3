/*
 * Contract for converting domain names between ASCII-compatible encoding and Unicode form.
 */
package idn;

public interface IdnConverter {

    String toUnicode(String ace);

    String toAscii(String unicode);

}
