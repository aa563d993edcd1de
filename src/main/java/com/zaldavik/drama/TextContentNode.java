/*
 * An element whose addChild accepts only TextChild items, appending them to the inherited children
 * list. Any other item causes a ParseException naming it.
 */
package com.zaldavik.drama;

public abstract class TextContentNode extends ElementBase
{
    @Override
    public final void addChild(final AbstractItem abstractItem) throws ParseException {
        // A null item fails instanceof too, so it throws with "null" in the message.
        if (abstractItem instanceof TextChild) {
            this.children.add(abstractItem);
            return;
        }
        throw new ParseException("Text content elements cannot contain " + (Object)abstractItem + " elements.");
    }
}
