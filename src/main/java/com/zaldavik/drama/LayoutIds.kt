/*
 * Holds five layout ids, a root view id that defaults to R.id.labouluvia, a cancel id that
 * defaults to 0, and an optional payload.
 */
package com.zaldavik.drama

data class LayoutIds(
    val foldLayoutId: Int,
    val headMidLayoutId: Int,
    val headAutoLayoutId: Int,
    val headNormalLayoutId: Int,
    val expandLayoutId: Int,
    val rootId: Int = R.id.labouluvia,
    val cancelId: Int = 0,
    val data: Any? = null
) {
    /**
     * Prints the label Conima rather than the class name, with the fields in declaration order.
     */
    override fun toString(): String =
        "Conima(foldLayoutId=$foldLayoutId, headMidLayoutId=$headMidLayoutId, headAutoLayoutId=$headAutoLayoutId, " +
            "headNormalLayoutId=$headNormalLayoutId, expandLayoutId=$expandLayoutId, rootId=$rootId, " +
            "cancelId=$cancelId, data=$data)"
}
