package com.zaldavik.drama

/**
 * The main screen's guide dialogs, by key: a dialog registers how it shows, and an enqueued key shows
 * its dialog once per run of the app (a key enqueued before its dialog registers shows on registering).
 */
object DialogQueue {
    private val shows = HashMap<String, () -> Unit>()
    private val pending = LinkedHashSet<String>()
    private val shown = HashSet<String>()

    @Synchronized
    fun register(key: String, show: () -> Unit) {
        shows[key] = show
        if (pending.remove(key)) enqueue(key)
    }

    @Synchronized
    fun enqueue(key: String) {
        if (key in shown) return
        val show = shows[key]
        if (show == null) {
            pending.add(key)
            return
        }
        shown.add(key)
        show()
    }
}
