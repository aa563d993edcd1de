package com.zaldavik.drama

/**
 * A callback of ResultsListFragment's list selected by [kind]. Kind 6 (PagerUpdateHandler): the player page of the
 * drama at the slot [info] names, built for the item it is given (KeyMapper.createFragment).
 */
class MemoryAwareScheduler(
    private val kind: Int,
    private val owner: ResultsListFragment,
    private val info: ResultPair,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> KeyMapper.createFragment(info)
    }
}
