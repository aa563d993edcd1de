// The body of DispatchFunction kind 18, moved here unchanged: no file makes a DispatchFunction of kind 18
// and no class of the tree has the activeJob its target type names, so it stays out of the build.
package com.zaldavik.drama

private fun DispatchFunction.unreachedBody(arg: Any?): Any? {
        return when (selector) {
            18 -> {
                val error = arg as Throwable?
                if (error != null) {
                    val key = ByteKeys.key
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    error.message
                }
                (captured as TaskRunner).activeJob = null
                Unit
            }

            else -> null
        }
}
