/*
 * Implements eleven state-machine coroutine bodies behind one three-argument suspend function
 * type, with caseIndex choosing the body and label recording where it resumes. invoke builds a
 * fresh instance for each call: it copies captured, stores the call's arguments in savedReceiver
 * and savedArgument, and starts the body by calling invokeSuspend with a Unit success. Each
 * runCase method returns COROUTINE_SUSPENDED when a callee suspends. When resumed, it runs again
 * with that callee's result and reads back the fields it filled before suspending. Several bodies
 * pass a value on through pipeline.proceedWith, some emit a wrapped error to a FlowCollector, and
 * case 9 updates a ListViewModel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function5

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body runs.
 */
class HttpCallSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Resume point: 0 on first entry, then set to 1 or 2 just before each suspending call so the
     * next invokeSuspend enters the matching branch. Any value a body does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * First invoke argument in most cases, the second in case 9. While the body is suspended it
     * holds whatever that body must read back on resume, and it is set to null before a body's
     * last suspending call.
     */
    @JvmField
    var savedReceiver: Any? = null

    /**
     * Fixed at construction. Values 0 to 9 have their own body, and any other value runs
     * runCase10.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Value bound at construction and copied by invoke into each new instance. Its type depends on
     * caseIndex, for example a Function2 in case 0 or a ListViewModel in case 9. Case 1 starts
     * with it null and uses it as a slot for the Attributes while suspended.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Second invoke argument in most cases. In case 9 it is the item list given at construction,
     * which invoke copies into the new instance.
     */
    @JvmField
    var savedArgument: Any? = null

    /**
     * Used only for case 1, which captures nothing. arity goes to SuspendLambda as given, and
     * invoke passes 3.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        caseIndex = 1
    }

    /**
     * General constructor for every case except 1 and 9. The arity passed to SuspendLambda is
     * always 3.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Case 9 binds both the list and the view model up front, so invoke only has to supply the
     * cause.
     */
    constructor(
        items: ArrayList<*>?,
        viewModel: ListViewModel?,
        completion: Continuation<Any?>?
    ) : super(3, completion) {
        caseIndex = 9
        savedArgument = items
        captured = viewModel
    }

    /**
     * The last argument is the completion continuation. No body ever runs on this instance: each
     * call gets a new copy, so label and the saved fields always start fresh.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation<Any?>?
        val lambda = when (caseIndex) {
            // These cases keep the captured value and store both arguments.
            0, 2, 3, 4, 5, 6, 7 -> HttpCallSuspendLambda(captured, completion, caseIndex).also {
                it.savedReceiver = p1
                it.savedArgument = p2
            }
            // Case 1 has nothing captured, so captured stays null in the new instance.
            1 -> HttpCallSuspendLambda(3, completion).also {
                it.savedReceiver = p1
                it.savedArgument = p2
            }
            // Case 8 uses only the first argument, and the second is dropped.
            8 -> HttpCallSuspendLambda(captured, completion, 8).also {
                it.savedReceiver = p1
            }
            // The list and view model come from this instance. Only the second argument is kept,
            // as the cause, and the first is ignored.
            9 -> HttpCallSuspendLambda(
                savedArgument as ArrayList<*>?,
                captured as ListViewModel?,
                completion
            ).also {
                it.savedReceiver = p2
            }
            else -> HttpCallSuspendLambda(captured, completion, 10).also {
                it.savedReceiver = p1
                it.savedArgument = p2
            }
        }
        // Runs the body at once on the calling thread. The value returned is either the body's
        // result or COROUTINE_SUSPENDED, in which case the completion receives the result later.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Entry point for both the first start and every resume. The runCase method reads label to
     * pick up where it stopped.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        0 -> runCase0(result)
        1 -> runCase1(result)
        2 -> runCase2(result)
        3 -> runCase3(result)
        4 -> runCase4(result)
        5 -> runCase5(result)
        6 -> runCase6(result)
        7 -> runCase7(result)
        8 -> runCase8(result)
        9 -> runCase9(result)
        else -> runCase10(result)
    }

    /**
     * Calls the captured two-argument suspend function with the stored ErrorDetail. A non-null
     * result is passed on with proceedWith; a null result ends the body with Unit and no proceed.
     */
    private fun runCase0(result: Result<Any?>): Any? {
        val pipeline: PipelineBase
        val value: Any?
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failure.
                result.getOrThrow()
                pipeline = savedReceiver as PipelineBase
                val call = savedArgument as ErrorDetail?
                savedReceiver = pipeline
                label = 1
                val action = captured as Function2<Any?, Any?, Any?>
                val suspended = action.invoke(call, this)
                if (suspended === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                value = suspended
            }
            1 -> {
                pipeline = savedReceiver as PipelineBase
                // Resumed from the action: the result is the action's return value, and getOrThrow
                // rethrows any exception it raised.
                value = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val response = value as ErrorDetail?
        if (response != null) {
            // Cleared before the final call, since nothing is needed after it.
            savedReceiver = null
            label = 2
            // If proceedWith completes without suspending, its value is ignored and the body
            // returns Unit.
            if (pipeline.proceedWith(response, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }

    /**
     * Unless the response's attributes hold skipSaveBody, saves the body with DramaJsonHelper.save
     * and releases the original response. It then marks the attributes with bodySaved and proceeds
     * with the saved call's response.
     */
    private fun runCase1(result: Result<Any?>): Any? {
        val pipeline: PipelineBase
        val call: ErrorDetail
        val attributes: Attributes
        val savedResponse: ErrorDetail

        when (label) {
            0 -> {
                result.getOrThrow()
                pipeline = savedReceiver as PipelineBase
                call = savedArgument as ErrorDetail

                val response = call.owner()
                attributes = response.attributes

                // When the skip key is present, nothing is saved, released or marked, and the
                // pipeline is not proceeded.
                if (attributes.map.containsKey(SaveBodySupport.skipSaveBody)) {
                    val logger = SaveBodySupport.getLogger()
                    if (logger.isTraceEnabled()) {
                        logger.trace("Skipping body saving for " + response.getRequest().getUrl())
                    }
                    return Unit
                }

                savedResponse = try {
                    val logger = SaveBodySupport.getLogger()
                    if (logger.isTraceEnabled()) {
                        logger.trace("Saving body for " + response.getRequest().getUrl())
                    }

                    // All three locals are stored before the suspending save because branch 1
                    // rebuilds them from these fields.
                    savedReceiver = pipeline
                    savedArgument = call
                    captured = attributes
                    label = 1
                    val saved = DramaJsonHelper.save(response, this)
                    if (saved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    (saved as ChainSource).getResponse()
                } catch (cause: Throwable) {
                    // A throw anywhere in the try, including a failure of the save itself,
                    // releases the original before the exception propagates.
                    releaseOriginal(call)
                    throw cause
                }
            }
            1 -> {
                attributes = captured as Attributes
                call = savedArgument as ErrorDetail
                pipeline = savedReceiver as PipelineBase
                savedResponse = try {
                    (result.getOrThrow() as ChainSource).getResponse()
                } catch (cause: Throwable) {
                    // A failed save reported on resume also releases the original before
                    // rethrowing.
                    releaseOriginal(call)
                    throw cause
                }
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // On success the original is released here, so every path past the skip check releases it
        // exactly once.
        releaseOriginal(call)
        // The flag is set before proceeding, so later pipeline stages already see it.
        attributes.put(SaveBodySupport.bodySaved, Unit)
        savedReceiver = null
        savedArgument = null
        captured = null
        label = 2
        if (pipeline.proceedWith(savedResponse, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }

    // Releases the original response; a failure here is only logged.
    private fun releaseOriginal(call: ErrorDetail) {
        // runCatching keeps a release failure from replacing the exception that a catch block is
        // about to rethrow.
        runCatching { ArrayProcessLambda.release(call) }
            .onFailure { SaveBodySupport.getLogger().logFailure(it) }
    }

    /**
     * Wraps the stored Throwable as ErrorInfo2 inside WrappedValue and emits it once to the stored
     * collector. The body returns Unit after the emit finishes, whether directly or on resume.
     */
    private fun runCase2(result: Result<Any?>): Any? {
        // Both values are read from the fields on every entry, which is why they are written back
        // before suspending.
        val collector = savedReceiver as FlowCollector<Any?>
        val cause = savedArgument as Throwable

        when (label) {
            0 -> {
                result.getOrThrow()
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                (captured as PageFetcher).params.id
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                Objects.toString(cause)
                val wrapped = WrappedValue(ErrorInfo2.fromThrowable(cause))

                // Written back so the same values are present when branch 1 runs.
                savedReceiver = collector
                savedArgument = cause
                label = 1

                // Emits with this lambda as the continuation.
                val emitted = suspend { collector.emit(wrapped) }.startCoroutineUninterceptedOrReturn(this)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the emit; getOrThrow rethrows any failure from emit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
        }

        return Unit
    }

    /**
     * Same emit-once flow as case 2, with a ListFetcher as the captured value.
     */
    private fun runCase3(result: Result<Any?>): Any? {
        val collector = savedReceiver as FlowCollector<Any?>
        val cause = savedArgument as Throwable

        when (label) {
            0 -> {
                result.getOrThrow()
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                val fetcher = captured as ListFetcher
                fetcher.tag
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                fetcher.params.id
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                cause.message
                val wrapped = WrappedValue(ErrorInfo2.fromThrowable(cause))

                savedReceiver = collector
                savedArgument = cause
                label = 1

                val emitted = suspend { collector.emit(wrapped) }.startCoroutineUninterceptedOrReturn(this)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
        }

        return Unit
    }

    /**
     * Executes the request through holder.owner, then calls FlowCollectHelper.checkResponse with
     * the captured list and the call's response. Once that check completes, the body returns the
     * call itself.
     */
    private fun runCase4(result: Result<Any?>): Any? {
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val holder = savedReceiver as CoroutineScopeHolder
                val request = savedArgument as JobHolder
                // The holder is not needed after execute, so it is cleared before suspending, and
                // branch 1 reads only the result.
                savedReceiver = null
                label = 1
                value = holder.owner.execute(request, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = result.getOrThrow()
            2 -> {
                // On resume from the check, the stored call is returned and the check's own result
                // is dropped.
                val call = savedReceiver as ChainSource
                result.getOrThrow()
                return call
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val call = value as ChainSource
        val response = call.getResponse()
        // The call is kept here because it is the body's return value after the check suspends.
        savedReceiver = call
        label = 2
        if (FlowCollectHelper.checkResponse(captured as List<*>, response, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return call
    }

    /**
     * Requires the second argument to be a ChainSource. It runs the captured config's pipeline on
     * that call's response, stores the output as the call's new response, and then proceeds with
     * the call.
     */
    private fun runCase5(result: Result<Any?>): Any? {
        val pipeline: PipelineBase
        val context: Any?
        val value: Any?

        when (label) {
            0 -> {
                result.getOrThrow()
                pipeline = savedReceiver as PipelineBase
                context = savedArgument
                // Any other value throws with its value and class in the message. A null argument
                // fails on the !! instead, with a NullPointerException.
                if (context !is ChainSource) {
                    throw IllegalStateException(
                        "Error: HttpClientCall expected, but found " + context + "(" + context!!::class + ")."
                    )
                }

                val requestActions = (captured as ConfigHolder6).pipeline
                val response = context.getResponse()
                savedReceiver = pipeline
                savedArgument = context
                label = 1
                // Whatever process returns, null included, becomes the call's response after this
                // step.
                val output = requestActions.process(Unit, response, this)
                if (output === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                value = output
            }
            1 -> {
                context = savedArgument
                pipeline = savedReceiver as PipelineBase
                value = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        (context as ChainSource).response = value as ErrorDetail?
        savedReceiver = null
        savedArgument = null
        label = 2
        if (pipeline.proceedWith(context, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Executes the request, then passes the resulting call to RequestDispatcher2.dispatch only if
     * its request method is in allowedMethods. Any other call is returned unchanged.
     */
    private fun runCase6(result: Result<Any?>): Any? {
        val body: CoroutineScopeHolder
        val httpClient: JobHolder
        val value: Any?

        when (label) {
            0 -> {
                result.getOrThrow()
                body = savedReceiver as CoroutineScopeHolder
                httpClient = savedArgument as JobHolder
                // Both are stored because dispatch needs them after the suspension.
                savedReceiver = body
                savedArgument = httpClient
                label = 1
                value = body.owner.execute(httpClient, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                httpClient = savedArgument as JobHolder
                body = savedReceiver as CoroutineScopeHolder
                value = result.getOrThrow()
            }
            // Resumed from dispatch: its result becomes the body's result.
            2 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val requestState = value as ChainSource

        val request = requestState.getRequest()
        // For example, if the executed request's method is not in allowedMethods, the executed
        // call is returned and dispatch is never reached.
        if (!RequestDispatcher2.allowedMethods.contains(request.getMethod())) {
            return requestState
        }

        val progress = (captured as TaskQueue2).config
        savedReceiver = null
        savedArgument = null
        label = 2
        // dispatch's value is returned directly: either COROUTINE_SUSPENDED, which resumes in
        // branch 2, or the final result.
        return RequestDispatcher2.dispatch(body, httpClient, requestState, progress, this)
    }

    /**
     * Same emit-once flow as case 2, without reading the captured value.
     */
    private fun runCase7(result: Result<Any?>): Any? {
        val collector = savedReceiver as FlowCollector<Any?>
        val cause = savedArgument as Throwable

        when (label) {
            0 -> {
                result.getOrThrow()
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                Objects.toString(cause)
                val wrapped = WrappedValue(ErrorInfo2.fromThrowable(cause))

                savedReceiver = collector
                savedArgument = cause
                label = 1

                val emitted = suspend { collector.emit(wrapped) }.startCoroutineUninterceptedOrReturn(this)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
        }

        return Unit
    }

    /**
     * Transforms a channel body. If the pipeline's result is a TypedBody holding a ContentChannel,
     * the captured five-argument function gets a new ResponseTransformScope, the response, the
     * channel and the expected type. A non-null result is then checked and proceeded inside a new
     * TypedBody of the same type.
     */
    private fun runCase8(result: Result<Any?>): Any? {
        val pipeline: PipelineBase
        val bodyType: TypeInfo
        val value: Any?

        when (label) {
            0 -> {
                result.getOrThrow()
                pipeline = savedReceiver as PipelineBase
                val typedBody = pipeline.getResult() as TypedBody
                bodyType = typedBody.type
                val content = typedBody.body
                // A body that is not a ContentChannel ends this step without proceeding.
                if (content !is ContentChannel) {
                    return Unit
                }
                val scope = ResponseTransformScope()
                val response = (pipeline.subject as ChainSource).getResponse()
                savedReceiver = pipeline
                savedArgument = bodyType
                label = 1
                value = (captured as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)
                    .invoke(scope, response, content, bodyType, this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                bodyType = savedArgument as TypeInfo
                pipeline = savedReceiver as PipelineBase
                value = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A null transform result ends this step without proceeding.
        if (value == null) {
            return Unit
        }
        // EmptyResult is accepted whatever type is expected. Any other value must be an instance
        // of bodyType.type; for example, an Int result where a String is expected throws.
        if (value !is EmptyResult && !bodyType.type.isInstance(value)) {
            throw IllegalStateException(
                "transformResponseBody returned " + value + " but expected value of type " + bodyType
            )
        }

        val transformed = TypedBody(bodyType, value)
        savedReceiver = null
        savedArgument = null
        label = 2
        if (pipeline.proceedWith(transformed, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Runs a ListIoTask over the item list on Dispatchers.IO. It then logs, taking one of two
     * branches depending on whether a cause was given, posts 2 to statusState, sets completed to
     * true and launches a FollowUpTask in the view model's scope.
     */
    private fun runCase9(result: Result<Any?>): Any? {
        // The second invoke argument, which may be null and is read from the field on every entry.
        val cause = savedReceiver as Throwable?

        when (label) {
            0 -> {
                result.getOrThrow()
                Logger2.instance.debug(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                val items = savedArgument as ArrayList<Any?>?
                Objects.toString(items)
                val task = ListIoTask(items, null)
                // Stored so that cause is still set when branch 1 runs.
                savedReceiver = cause
                label = 1

                // Runs the list work on the IO dispatcher with this lambda as the continuation.
                val suspended = suspend {
                    withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?)
                }.startCoroutineUninterceptedOrReturn(this)
                if (suspended === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // The IO task's result is discarded. If the task failed, getOrThrow rethrows and none
            // of the view-model updates below run.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
        }

        if (cause != null) {
            Logger2.instance.debug(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
            StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
            cause.toString()
        } else {
            Logger2.instance.debug(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
            StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
        }

        val viewModel = captured as ListViewModel
        viewModel.statusState.postValue(2)
        viewModel.completed.set(true)
        // The launch is not awaited: this body returns Unit while FollowUpTask runs in
        // viewModelScope.
        viewModel.viewModelScope.launch(
            block = FollowUpTask(viewModel, null) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /**
     * Same flow as case 3 with a DefaultFetcher captured. It also runs for any caseIndex that has
     * no branch of its own.
     */
    private fun runCase10(result: Result<Any?>): Any? {
        val collector = savedReceiver as FlowCollector<Any?>
        val cause = savedArgument as Throwable

        when (label) {
            0 -> {
                result.getOrThrow()
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                val fetcher = captured as DefaultFetcher
                fetcher.tag
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                fetcher.params.id
                StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
                cause.message
                val wrapped = WrappedValue(ErrorInfo2.fromThrowable(cause))

                savedReceiver = collector
                savedArgument = cause
                label = 1

                val emitted = suspend { collector.emit(wrapped) }.startCoroutineUninterceptedOrReturn(this)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
        }

        return Unit
    }
}
