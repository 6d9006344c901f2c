/*
 * Holds six static int layout IDs, consecutive from 0x7F0C00B8 to 0x7F0C00BD, each field named
 * after its own value.
 */
package app.resources;

public abstract class LayoutRes {

    public static int layout7f0c00b8 = 0x7F0C00B8;
    public static int layout7f0c00b9 = 0x7F0C00B9;
    public static int layout7f0c00ba = 0x7F0C00BA;
    public static int layout7f0c00bb = 0x7F0C00BB;
    public static int layout7f0c00bc = 0x7F0C00BC;
    public static int layout7f0c00bd = 0x7F0C00BD;
}
