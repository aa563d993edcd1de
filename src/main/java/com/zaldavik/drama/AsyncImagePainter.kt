/*
 * A Compose Painter that draws whichever inner painter the current PainterState carries, and ties
 * that painter's lifecycle to its own. updateState passes the new state through transform, stores
 * it and publishes its painter into Compose state, where onDraw reads it. onRemembered creates a
 * main-thread coroutine scope that re-runs updateState each time requestHolder changes, unless
 * deferred is set. onForgotten and onAbandoned cancel that scope. Alpha and the color filter
 * arrive through the Painter apply hooks and are held as state for drawing.
 */
package com.zaldavik.drama

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.drawablepainter.DrawablePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AsyncImagePainter(request: ImageRequest, params: ImageParams) : Painter(), RememberObserver {

    /**
     * This is non-null only between onRemembered and onForgotten or onAbandoned. updateState
     * treats a non-null scope as the sign that inner painters should receive lifecycle callbacks.
     */
    var scope: CoroutineScope? = null
    /**
     * When true, onRemembered applies an empty state once and does not start observing
     * requestHolder.
     */
    var deferred: Boolean = false
    // Android Painter 필드
    var painter: Painter? = null
    // Size 상태 플로우
    val sizeFlow = MutableStateFlow(Size.Zero)

    // Painter 상태 (Compose)
    val painterState: MutableState<Painter?> = mutableStateOf(null)

    // 알파 & 컬러 필터 상태
    val alphaState = mutableStateOf(1.0f)
    /**
     * Read on every draw, so a new filter takes effect on the next frame without rebuilding the
     * inner painter.
     */
    val colorFilterState = mutableStateOf<ColorFilter?>(null)

    // 현재 상태
    var state: PainterState = InitialState.EMPTY

    // 상태 변환 함수
    var transform: (PainterState) -> PainterState = defaultTransform

    // ContentScale & FilterQuality
    var contentScale = ContentScale.Fit
    /**
     * Used only by toPainter when it wraps a BitmapDrawable.
     */
    var filterQuality = DrawScope.DefaultFilterQuality

    // Internal state
    val stateHolder = mutableStateOf<PainterState>(state)
    /**
     * Read inside snapshotFlow in onRemembered, so assigning a new request triggers another
     * updateState.
     */
    val requestHolder = mutableStateOf(request)
    val paramsHolder = mutableStateOf(params)

    /**
     * Reports Unspecified while no inner painter is set, so layout treats the image as having no
     * preferred size.
     */
    override val intrinsicSize: Size
        get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    override fun onAbandoned() {
        scope?.cancel()
        scope = null
        (painter as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        scope?.cancel()
        scope = null
        (painter as? RememberObserver)?.onForgotten()
    }

    override fun onRemembered() {
        // This guard makes repeated onRemembered calls a no-op while a scope is live.
        if (scope != null) return
        // Create a new scope to observe state and execute requests.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        this.scope = scope

        (painter as? RememberObserver)?.onRemembered()

        if (deferred) {
            // Apply the defaults to the request and show the loading state without launching.
            val builder = ImageRequest.newBuilder(requestHolder.value)
            builder.config = paramsHolder.value.defaults
            builder.fallbackScale = 0
            builder.build()
            updateState(EmptyState(null))
            return
        }
        // Observe the request and update the state.
        scope.launch {
            // snapshotFlow emits the current request at once and again whenever
            // requestHolder.value changes. Each emission re-applies an EmptyState carrying the
            // painter currently held.
            snapshotFlow { requestHolder.value }
                .collect { updateState(EmptyState(painter)) }
        }
    }

    /**
     * Returning true tells Compose that this painter applies the filter itself, which happens in
     * onDraw.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.value = alpha
        return true
    }

    companion object {
        val defaultTransform: (PainterState) -> PainterState = { it }
    }

    // 상태 업데이트
    fun updateState(newState: PainterState) {
        val previous = state
        // transform defaults to the identity function defaultTransform, so state equals newState
        // unless a caller replaces transform.
        state = transform(newState)

        stateHolder.value = state
        val painter = state.painter
        this.painter = painter
        painterState.value = painter

        // The comparison is by identity and only runs once remembered. Lifecycle calls therefore
        // happen only when a different painter object arrives. A painter set before remembering
        // gets its onRemembered call from onRemembered instead.
        if (scope != null && previous.painter !== state.painter) {
            (previous.painter as? RememberObserver)?.onForgotten()
            (state.painter as? RememberObserver)?.onRemembered()
        }
    }

    override fun DrawScope.onDraw() {
        // Records the size of every frame drawn, so collectors of sizeFlow see the latest drawing
        // size.
        sizeFlow.value = size

        // 현재 Painter draw 호출
        painterState.value?.let { current ->
            with(current) { draw(size, alphaState.value, colorFilterState.value) }
        }
    }
    /**
     * Picks a painter by drawable kind. A bitmap becomes a BitmapPainter using filterQuality, and
     * a solid color becomes a ColorPainter. Anything else is mutated before wrapping, so state
     * changes made while drawing stay off other users of the same drawable's shared constant
     * state.
     */
    fun toPainter(drawable: Drawable): Painter {
        return when (drawable) {
            is BitmapDrawable -> BitmapPainter(
                image = drawable.bitmap.asImageBitmap(),
                filterQuality = filterQuality
            )
            is ColorDrawable -> ColorPainter(Color(drawable.color))
            else -> DrawablePainter(drawable.mutate())
        }
    }
}
