/*
 * Two fully opaque ARGB colours for views coloured from code.
 */
package app.utils;

/** Colours set from code. */
public class Colors {
    public static final int PINK = 0xFFE91E63;
    public static final int highlight = 0xFFFF6F00;
}
