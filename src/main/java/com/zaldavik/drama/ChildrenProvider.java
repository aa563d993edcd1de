/*
 * Contract for a node that lists its children and accepts an AbstractItem, which may throw
 * ParseException.
 */
package com.zaldavik.drama;

import java.util.List;

public interface ChildrenProvider {
    List getChildren();
    void accept(AbstractItem abstractItem) throws ParseException;
}
