/*
 * Declares a tree of Glide Request children. It offers checks for appending, containment and leaf
 * status, operations to add and remove a child, and access to the root node.
 */
package com.zaldavik.drama;

import com.bumptech.glide.request.Request;

public interface TreeNode {

    boolean canAppend(Request child);

    boolean removeChild(Request child);

    TreeNode getRoot();

    boolean contains(Request child);

    void add(Request child);

    void remove(Request child);

    boolean isLeaf();
}
