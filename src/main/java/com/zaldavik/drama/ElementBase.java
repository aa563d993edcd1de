package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;

/** An SVG element that holds child elements. */
public abstract class ElementBase extends EvaluationContext implements ItemOwner {
    public List children = new ArrayList();

    public abstract String tagName();

    @Override
    public String getLabel() {
        return tagName();
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public void accept(AbstractItem abstractItem) throws ParseException {
        addChild(abstractItem);
    }

    public void addChild(AbstractItem abstractItem) throws ParseException {
        this.children.add(abstractItem);
    }
}
