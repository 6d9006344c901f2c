/*
 * Converts a hex colour string into an ARGB int.
 */
package common;

/** Reads a colour typed as hex digits. */
public final class ColorParser {

    private ColorParser() {
    }

    /**
     * Up to six digits are RRGGBB, fully opaque; seven or eight are AARRGGBB. A leading '#' is
     * skipped and no digits give opaque black.
     */
    public static int parse(String text) {
        String hex = text.startsWith("#") ? text.substring(1) : text;
        long value = hex.isEmpty() ? 0 : Long.parseLong(hex, 16);
        // Short forms get the full alpha byte OR'd in, so "#FF0000" becomes opaque red, while
        // "80FF0000" keeps its own alpha of 80. Non-hex digits throw NumberFormatException.
        return hex.length() <= 6 ? (int) (0xFF000000L | value) : (int) value;
    }
}
