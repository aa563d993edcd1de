/*
 * Base class for evaluable rules. evaluate wraps the subclass's compute with call-stack tracking
 * on the responder and turns unexpected errors into EvalException2. Equality depends only on the
 * concrete class, so two instances of one subclass are equal and hash alike.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Rule {
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }

    public int getOrder() {
        return 1;
    }

    public int getCost(BridgeResponder responder) {
        return 1;
    }

    public final EvalResult evaluate(BridgeResponder responder, BridgeContext context) {
        try {
            // The frame is popped only on a normal return; when compute throws, this rule stays on
            // callStack.
            responder.callStack.add(this);
            EvalResult result = this.compute(responder, context);
            responder.popFrame(this);

            return result;
        } catch (EvalException2 e) {
            throw e;
        } catch (Throwable e) {
            String string = StringFog.decrypt("", "") + this + "\n" + e;
            throw new EvalException2(context, responder, string, e);
        }
    }

    public abstract EvalResult compute(BridgeResponder responder, BridgeContext context);
}
