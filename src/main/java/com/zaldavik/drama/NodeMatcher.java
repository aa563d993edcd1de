/*
 * Node filter whose kind selects a test: 0 matches nodes without children, 1 matches root nodes,
 * and any other kind matches nothing. toString returns the label for that test.
 */
package com.zaldavik.drama;

public final class NodeMatcher implements NodeFilter {
    public final int kind;
    public NodeMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind){
            case 0: return "empty";
            case 1: return "root";
            default: return "target";
        }
    }

    @Override
    public final boolean matches(EvaluationContext node) {
		switch (this.kind){
			// A node that isn't an ItemOwner counts as having no children.
			case 0: return !(node instanceof ItemOwner) || ((ItemOwner) node).getChildren().size()==0;
			case 1: return node.parent == null;
			default: return false;
		}
	}
}
