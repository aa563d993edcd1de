package com.zaldavik.drama

/** Shows [message] as a short toast of the app when run (posted to the main thread). */
class ShowToastTask(private val message: String) : Runnable {
    override fun run() {
        ToastUtils.show(AppContextHolder.getContext(), message)
    }
}
