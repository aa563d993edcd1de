/*
 * Four fixed arrays of resource attribute ids, filled once in the static initializer. The
 * references are final, but callers can still change the array contents.
 */
package com.zaldavik.drama;

public abstract class ResourceIdArrays
{
    public static final int[] buttonAttrs;
    public static final int[] cardAttrs;
    public static final int[] chipAttrs;
    public static final int[] styleableAttrs;

    static {
        // The fifteen ids here are consecutive, each one greater than the last.
        styleableAttrs = new int[] { 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167 };
        buttonAttrs = new int[] { 2130969912, 2130969913 };
        cardAttrs = new int[] { 2130969592, 2130970009 };
        chipAttrs = new int[] { 2130969257, 2130969258 };
    }
}
