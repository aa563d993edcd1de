// Case 27 of TaskWrapper, moved here unchanged from its invoke's when, out of the build: no file makes a
// TaskWrapper of this case, and it binds through a one-argument ViewBinder.bind(Embemica) that no file declares
// (the tree's ViewBinder takes a BindableItem, which no file declares either, and a View).
package com.zaldavik.drama

import zalrono.absuespoi.restescu.populipa.Embemica

private fun TaskWrapper.unreachedBody(): Any? {
        return when (kind) {
            27 -> {
                (target as ViewBinder).bind(argument as Embemica)
                Unit
            }
            else -> Unit
        }
}
