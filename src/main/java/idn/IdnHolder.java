/*
 * Process-wide holder for one IdnConverter, starting as JavaIdnConverter; setConverter swaps it,
 * and both static conversions delegate to whichever converter is current.
 */
package idn;

public class IdnHolder {

    private static IdnConverter idnConverter = new JavaIdnConverter();

    public static void setConverter(
            IdnConverter idnConverter2) {
        // Rejecting null keeps the field non-null, so toAscii and toUnicode never dereference
        // null.
        if (idnConverter2 == null) {
            throw new IllegalArgumentException();
        }
        idnConverter = idnConverter2;
    }

    public static String toAscii(
            String asciiIdn) {
        return idnConverter.toAscii(asciiIdn);
    }

    public static String toUnicode(
            String asciiIdn) {
        return idnConverter.toUnicode(asciiIdn);
    }

}
