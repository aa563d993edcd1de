// Stand-in for DivKit (com.yandex.div, not served here): the executor of histogram reporting; runs the task at once.
package com.yandex.div.core.dagger

object DivKitHistogramsModule {
    @JvmStatic
    fun z2zz(command: Runnable) = command.run()
}
