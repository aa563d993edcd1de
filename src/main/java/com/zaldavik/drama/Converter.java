/*
 * Maps a Call2 to an Object and exposes a reflected Type.
 */
package com.zaldavik.drama;

import java.lang.reflect.Type;

public interface Converter {
    Object convert2(Call2 call);

    Type getType();
}
