package com.zaldavik.drama;

/** A node of a clause's expression ({@link UseClause}'s condition and operands). */
public final class ExpressionNode {
}
