package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The variables a script of the ad-quality monitor runs with: its own, over those of the responder it was opened in
 * (TryCatchExpression opens one for each block), with the rules being evaluated and those whose errors were caught.
 */
public final class BridgeResponder {
    public final HashMap variables;
    public final BridgeResponder parent;
    public final boolean flag;
    public final ArrayList callStack = new ArrayList();
    public final HashSet caughtRules = new HashSet();
    // The adapters registered by ad type (AdQualityTask)
    public final AdapterReporter reporter = new AdapterReporter();
    /** The object the script's hooks are called on. */
    public Object options;

    public BridgeResponder(HashMap variables, BridgeResponder parent, boolean flag) {
        this.variables = variables;
        this.parent = parent;
        this.flag = flag;
    }

    /** Sets the variable [name] to [value]. */
    public final void assign(Object value, String name) {
        this.variables.put(name, value);
    }

    /** Takes [rule], the last one evaluated, off the call stack. */
    public final void popFrame(Rule rule) {
        this.callStack.remove(rule);
    }
}
