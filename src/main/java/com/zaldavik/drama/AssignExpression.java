/*
 * Implements a post-increment of a script variable. It reads the variable, writes back its integer
 * value plus one through the responder, and yields the value read before the write.
 */
package com.zaldavik.drama;

public final class AssignExpression extends ChainedHandler {
    public final VariableRef variable;

    public AssignExpression(VariableRef variable) {
        this.variable = variable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            AssignExpression that = (AssignExpression) other;
            if (this.variable != null) {
                return this.variable.equals(that.variable);
            } else {
                return that.variable == null;
            }
        }
    }

    @Override
    public final int hashCode() {
        Class type = AssignExpression.class;
        int hash = 31 * type.hashCode();
        // Combines the class hash with the variable's hash, where a null variable counts as 0.
        return hash + (this.variable != null ? this.variable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextStyler.build("", "", new StringBuilder().append(this.variable.name));
    }

    @Override
    public final EvalResult evaluate(BridgeResponder responder, BridgeContext context) {
        VariableRef variable = this.variable;
        EvalResult result = variable.evaluateChain(responder, context);
        // intValue truncates, so a value of 2.7 stores 3 while the result still holds 2.7;
        // Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
        Number number = result.asNumber();
        // stores the incremented value and returns the previous one
        int incremented = number.intValue() + 1;
        String name = this.variable.name;
        // The new value comes first and the variable name second.
        responder.assign(incremented, name);
        return result;
    }
}
