/*
 * A clause whose keyword is "use", holding an alias and four expression slots: condition, left,
 * operand and right.
 */
package com.zaldavik.drama;

public final class UseClause extends BaseClause {
    public String alias;
    public ExpressionNode condition;
    public ExpressionNode left;
    public ExpressionNode operand;
    public ExpressionNode right;

    @Override
    public final String getKeyword() {
        return "use";
    }
}
