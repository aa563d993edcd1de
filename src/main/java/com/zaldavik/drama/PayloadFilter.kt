package com.zaldavik.drama

/** Tells which messages carry a text payload ([SdkHelper]). */
interface PayloadFilter {
    fun isStringPayload(message: MarkerInterface3): Boolean
}
