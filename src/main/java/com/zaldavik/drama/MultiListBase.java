/*
 * Abstract TextContentNode that carries four untyped lists for subclasses to fill.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public abstract class MultiListBase extends TextContentNode {
    public ArrayList firstList;
    public ArrayList secondList;
    public ArrayList thirdList;
    public ArrayList fourthList;
}
