/*
 * Holds two static int IDs, each field named after its own hexadecimal value.
 */
package app.resources;

public abstract class IdRes {

    public static int id7f090229 = 0x7F090229;
    public static int id7f0903c5 = 0x7F0903C5;
}
