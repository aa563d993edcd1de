package com.zaldavik.drama

import kotlin.coroutines.Continuation

/** A model that SelectionService's loader ([StreamModelLoader]) hands to the stream loader: the model it was made from. */
class StreamModel(@JvmField val source: Any)

/** Loads a model as a [StreamModel] through the registry's stream loader of that model ([loader]); [kind] as its factory gives it. */
class StreamModelLoader(@JvmField val loader: Loader3, @JvmField val kind: Int) : Loader3 {
    override fun canHandle(model: Any): Boolean = true

    override fun load(model: Any, width: Int, height: Int, encodeOptions: EncodeOptions): LoadRequest? =
        loader.load(StreamModel(model), width, height, encodeOptions)
}

/** Runs a request hook's handler ([block]: a suspending function of the pipeline's subject) in its phase. */
class SuspendBlock(
    @JvmField val block: Function2<*, *, *>,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val arity: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Unit)(subject)
    }
}
