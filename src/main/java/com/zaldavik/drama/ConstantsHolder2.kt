/*
 * Declares an empty class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstantsHolder2(marker: DefaultConstructorMarker?)
