/*
 * Immutable ValueNode variant holding a single LocaleText in content.
 */
package com.zaldavik.drama;

public final class DivWrapperWrapper extends ValueNode {
    public final LocaleText content;

    public DivWrapperWrapper(LocaleText divWrapper) {
        this.content = divWrapper;
    }
}
