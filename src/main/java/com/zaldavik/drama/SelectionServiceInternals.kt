package com.zaldavik.drama

import java.io.InputStream

/*
 * Moved out of SelectionService unchanged: the class also carried a Glide ModelLoaderFactory (a stream model
 * loader: StreamModelLoader / StreamModel, which the tree has nowhere) and a ktor client plugin install
 * (PipelineContext, SuspendBlock: the ktor copy's internals), and nothing in the app registers SelectionService
 * as either. This file stays on the exclusion list.
 */
internal class SelectionServiceInternals : Lifecycle2, Converter2 {
    override fun build(q: LoaderRegistry): Loader3 {
        return StreamModelLoader(
            q.getModelLoader(
                StreamModel::class.java, InputStream::class.java
            ),
            1
        )
    }

    override fun startCoroutine(
        p: PipelineContext,
        block: suspend (Any?) -> Unit
    ) {
        val function2 = block as Function2<*, *, *>
        val pipeline = p.pipeline
        pipeline.intercept(PhaseKeys.PRIMARY, SuspendBlock(function2, null, 3))
    }
}
