package com.zaldavik.drama;

public interface TreeNode {

    boolean canAppend(Request2 child);

    boolean removeChild(Request2 child);

    TreeNode getRoot();

    boolean contains(Request2 child);

    void add(Request2 child);

    void remove(Request2 child);

    boolean isLeaf();
}
