/*
 * Leaf item labelled "solidColor". It reports no children, and accept() ignores the item passed to
 * it.
 */
package com.zaldavik.drama;

import java.util.Collections;
import java.util.List;

public final class SolidColorItem extends EvaluationContext implements ItemOwner {
    @Override
    public String getLabel() {
        return "solidColor";
    }

    @Override
    public List getChildren() {
        // Returns the shared immutable empty list, so callers that try to add to it get an
        // exception.
        return Collections.EMPTY_LIST;
    }

    @Override
    public void accept(AbstractItem drama) {
        
    }
}
