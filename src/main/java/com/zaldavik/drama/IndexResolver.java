/*
 * A resource encoder that also derives an int index from encoding options.
 */
package com.zaldavik.drama;

public interface IndexResolver extends ResourceEncoder {

    int computeIndex(EncodeOptions options);

}
