// Stand-in for DivKit (com.yandex.div, not served here): the path of a state in the layout tree, e.g. "0/state/1".
package com.yandex.div.core.state

class DivStatePath(val topLevelStateId: Long, val states: List<Pair<String, String>> = emptyList()) {
    companion object {
        /** Orders paths by top-level state, then by depth. */
        @JvmStatic
        fun z2zz(first: DivStatePath, second: DivStatePath): Int {
            if (first.topLevelStateId != second.topLevelStateId) {
                return first.topLevelStateId.compareTo(second.topLevelStateId)
            }
            return first.states.size.compareTo(second.states.size)
        }
    }
}
