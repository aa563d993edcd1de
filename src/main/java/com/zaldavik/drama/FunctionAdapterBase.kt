/*
 * Abstract, member-less base; subclasses must implement FunctionAdapter's getFunctionDelegate
 * themselves.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.FunctionAdapter

abstract class FunctionAdapterBase : FunctionAdapter
