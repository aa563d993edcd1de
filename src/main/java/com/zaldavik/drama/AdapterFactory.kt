package com.zaldavik.drama

import java.lang.reflect.Type

/**
 * Makes the call adapters of the REST client: [createConverter] answers the [Converter] that turns
 * a call into what a service method returns, or null when this factory does not handle [type].
 */
abstract class AdapterFactory {
    abstract fun createConverter(type: Type, annotations: Array<Annotation>): Converter?
}
