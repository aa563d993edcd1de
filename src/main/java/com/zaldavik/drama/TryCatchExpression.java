/*
 * Runs a script try/catch. The try block executes under a fresh child responder, and if it throws,
 * the fallback block runs under another child responder that holds the caught throwable under the
 * declared name. A rule that has caught once is recorded in the outer responder's caughtRules,
 * which getCost reads. If the try block is absent, or it throws with no fallback, the result is
 * null.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.HashMap;

public final class TryCatchExpression extends Rule {
    public final Block tryExpression;
    public final Block fallbackExpression;
    public final VariableRef exceptionName;

    public TryCatchExpression(Block tryExpression, Block fallbackExpression, VariableRef exceptionName) {
        this.tryExpression = tryExpression;
        this.fallbackExpression = fallbackExpression;
        this.exceptionName = exceptionName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            TryCatchExpression that = (TryCatchExpression) other;
            if (this.tryExpression != null) {
                if (!this.tryExpression.equals(that.tryExpression)) {
                    return false;
                }
            } else if (that.tryExpression != null) {
                return false;
            }

            if (this.fallbackExpression != null) {
                if (!this.fallbackExpression.equals(that.fallbackExpression)) {
                    return false;
                }
            } else if (that.fallbackExpression != null) {
                return false;
            }

            if (this.exceptionName != null) {
                return this.exceptionName.equals(that.exceptionName);
            } else {
                return that.exceptionName == null;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each block is hashed through its elements array, and the parts are combined with the
        // name's hash by multiplying by 31 at each step.
        int hash = this.tryExpression != null ? Arrays.hashCode(this.tryExpression.elements) : 0;
        hash = 31 * hash;
        hash += this.fallbackExpression != null ? Arrays.hashCode(this.fallbackExpression.elements) : 0;
        hash = 31 * hash;
        return hash + (this.exceptionName != null ? this.exceptionName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "") + this.tryExpression
                + StringFog.decrypt("", "") + this.exceptionName
                + StringFog.decrypt("", "") + this.fallbackExpression;
    }

    @Override
    public final int getOrder() {
        // Example: a try block of order 3 and a fallback of order 2 give 4.
        return this.tryExpression.getOrder() + this.fallbackExpression.getOrder() - 1;
    }

    @Override
    public final int getCost(BridgeResponder responder) {
        // Cost is 0 until this rule, or an equal one since contains uses equals, is recorded as
        // caught on this responder. After that it is the try block's order minus 1, for example 2
        // for order 3.
        return !responder.caughtRules.contains(this) ? 0 : this.tryExpression.getOrder() - 1;
    }

    @Override
    public final EvalResult compute(BridgeResponder responder, BridgeContext context) {
        try {
            if (this.tryExpression != null) {
                // The try block gets its own responder, with an empty variable map and the current
                // responder passed as parent.
                return this.tryExpression.execute(new BridgeResponder(new HashMap(), responder, false), context);
            }
        } catch (Throwable e) {
            if (this.fallbackExpression != null) {
                // The mark goes on the outer responder, not on a child, so it lasts as long as
                // that responder.
                responder.caughtRules.add(this);
                HashMap variables = new HashMap();
                if (this.exceptionName != null) {
                    String name = this.exceptionName.name;
                    // expose the caught throwable under the declared name
                    variables.put(NameFactory.create(name), e);
                }

                BridgeResponder fallbackResponder = new BridgeResponder(variables, responder, false);
                return this.fallbackExpression.execute(fallbackResponder, context);
            }
        }

        return new EvalResult((Object)null);
    }
}
