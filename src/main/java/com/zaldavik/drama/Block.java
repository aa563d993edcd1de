package com.zaldavik.drama;

/** A block of an ad-quality monitor's script: its rules, run in order. */
public final class Block {
    public final Rule[] elements;

    public Block(Rule[] elements) {
        this.elements = elements;
    }

    /** The orders of its rules, added. */
    public final int getOrder() {
        int order = 0;
        for (Rule rule : this.elements) {
            order += rule.getOrder();
        }
        return order;
    }

    /** Evaluates its rules in order; what the last one gives. */
    public final EvalResult execute(BridgeResponder responder, BridgeContext context) {
        EvalResult result = new EvalResult(null);
        for (Rule rule : this.elements) {
            result = rule.evaluate(responder, context);
        }
        return result;
    }
}
