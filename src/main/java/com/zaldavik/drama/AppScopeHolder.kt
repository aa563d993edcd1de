package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio

/** Holder of the application-wide coroutine scope: the running application ([Coiatio.appScope]). */
object AppScopeHolder {
    @JvmStatic
    fun getInstance(): Coiatio = Coiatio.instance
}
