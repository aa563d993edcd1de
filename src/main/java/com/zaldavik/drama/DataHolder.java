/*
 * Mutable holder pairing an untyped list of items with a text label.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class DataHolder {

    public ArrayList items;

    public String label;
}
