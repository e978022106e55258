/*
 * Declares two fixed integer constants, numbered zero and one, under these names.
 */
package hu.peltafen.tablogreg;

public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
}
