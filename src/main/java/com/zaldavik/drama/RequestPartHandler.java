/*
 * Applies one method argument to a request builder. Type 0 copies each header pair of a header set
 * into the builder, and any other type sets the relative URL from the argument's string form. A
 * null argument raises a parameter error naming the method and the parameter index.
 */
package com.zaldavik.drama;

import java.lang.reflect.Method;

public final class RequestPartHandler extends DramaJsonHelper {

    public final int type;

    public final Method method;
    public final int index;

    @Override
    public final void dispatchResult(RequestBuilder requestBuilder, Object value) {
        switch (this.type) {
            case 0:
                HeaderSet headers = (HeaderSet) value;
                if (headers == null) {
                    throw ReflectionUtils.parameterErrorWithoutCause(this.method, this.index, "Headers parameter must not be null.", new Object[0]);
                }
                HeaderBuilder headerBuilder = requestBuilder.headersBuilder;
                int size = headers.getSize();
                // Copies the pairs by position in their original order through addUnchecked.
                for (int i2 = 0; i2 < size; i2++) {
                    headerBuilder.addUnchecked(headers.name(i2), headers.value(i2));
                }
                return;
            default:
                if (value == null) {
                    throw ReflectionUtils.parameterErrorWithoutCause(this.method, this.index, "@Url parameter is null.", new Object[0]);
                }
                // Overwrites any relative URL that was set earlier on this builder.
                requestBuilder.relativeUrl = value.toString();
                return;
        }
    }

    /**
     * index is the parameter's position within method and is used only in the error messages.
     */
    public RequestPartHandler(Method method, int i2, int i3) {
        this.type = i3;
        this.method = method;
        this.index = i2;
    }

}
