/*
 * Wraps an upstream Flow so that collecting it wraps the downstream collector in a
 * ShortPlayCollector2 whose numeric tag is chosen by mode. The result follows the coroutine
 * convention: if upstream collection suspends, COROUTINE_SUSPENDED is handed back, and otherwise
 * Unit is returned whatever upstream gave. Most modes cast upstream to AbstractFlow, mode 20 casts
 * it to ChannelFlow, and modes 1 and 2 call it through the Flow interface, so the upstream
 * supplied must suit the mode or collect throws ClassCastException.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * Mode is fixed at construction and decides both the cast applied to upstream and the tag given to
 * ShortPlayCollector2.
 */
public final class IndexedFlow implements Flow {
  public final int mode;
  /**
   * Each collect call on this flow starts a fresh collection of upstream; nothing is kept between
   * calls.
   */
  public final Flow upstream;

  public IndexedFlow(Flow upstream, int mode) {
    this.mode = mode;
    this.upstream = upstream;
  }

  /**
   * A suspend function that completes returns its value directly, so any result other than the
   * suspend marker means upstream has finished and Unit.INSTANCE is reported in its place.
   */
  @Override
  public final Object collect(final FlowCollector collector, Continuation continuation) {
    switch (mode) {
      // Modes 0 through 11 pass their own number as the tag, for example mode 7 builds
      // ShortPlayCollector2(collector, 7).
      case 0:
        Object result = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 0), continuation);
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result = Unit.INSTANCE;
        }
        return result;
      // Modes 1 and 2 do no cast, so any Flow implementation works as upstream here, not only an
      // AbstractFlow.
      case 1:
        Object result2 = upstream.collect(new ShortPlayCollector2(collector, 1), continuation);
        if (result2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result2 = Unit.INSTANCE;
        }
        return result2;
      case 2:
        Object result3 = upstream.collect(new ShortPlayCollector2(collector, 2), continuation);
        if (result3 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result3 = Unit.INSTANCE;
        }
        return result3;
      case 3:
        Object result4 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 3), continuation);
        if (result4 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result4 = Unit.INSTANCE;
        }
        return result4;
      case 4:
        Object result5 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 4), continuation);
        if (result5 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result5 = Unit.INSTANCE;
        }
        return result5;
      case 5:
        Object result6 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 5), continuation);
        if (result6 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result6 = Unit.INSTANCE;
        }
        return result6;
      case 6:
        Object result7 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 6), continuation);
        if (result7 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result7 = Unit.INSTANCE;
        }
        return result7;
      case 7:
        Object result8 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 7), continuation);
        if (result8 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result8 = Unit.INSTANCE;
        }
        return result8;
      case 8:
        Object result9 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 8), continuation);
        if (result9 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result9 = Unit.INSTANCE;
        }
        return result9;
      case 9:
        Object result10 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 9), continuation);
        if (result10 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result10 = Unit.INSTANCE;
        }
        return result10;
      case 10:
        Object result11 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 10), continuation);
        if (result11 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result11 = Unit.INSTANCE;
        }
        return result11;
      case 11:
        Object result12 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 11), continuation);
        if (result12 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result12 = Unit.INSTANCE;
        }
        return result12;
      // From mode 12 on the tag no longer equals the mode: 12 gives 13, 13 gives 15, 14 gives 17,
      // and 15 through 19 give 18 through 22, so tags 12, 14 and 16 are never produced.
      case 12:
        Object result13 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 13), continuation);
        if (result13 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result13 = Unit.INSTANCE;
        }
        return result13;
      case 13:
        Object result14 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 15), continuation);
        if (result14 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result14 = Unit.INSTANCE;
        }
        return result14;
      case 14:
        Object result15 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 17), continuation);
        if (result15 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result15 = Unit.INSTANCE;
        }
        return result15;
      case 15:
        Object result16 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 18), continuation);
        if (result16 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result16 = Unit.INSTANCE;
        }
        return result16;
      case 16:
        Object result17 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 19), continuation);
        if (result17 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result17 = Unit.INSTANCE;
        }
        return result17;
      case 17:
        Object result18 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 20), continuation);
        if (result18 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result18 = Unit.INSTANCE;
        }
        return result18;
      case 18:
        Object result19 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 21), continuation);
        if (result19 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result19 = Unit.INSTANCE;
        }
        return result19;
      case 19:
        Object result20 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 22), continuation);
        if (result20 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result20 = Unit.INSTANCE;
        }
        return result20;
      // Mode 20 needs a ChannelFlow upstream and tags the collector 23.
      case 20:
        Object result21 = ((ChannelFlow) upstream).collect(
            new ShortPlayCollector2(collector, 23), continuation);
        if (result21 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result21 = Unit.INSTANCE;
        }
        return result21;
      // Any mode above 20, and any negative mode, arrives here with tag 24 and an AbstractFlow
      // cast.
      default:
        Object result22 = ((AbstractFlow) upstream).collect(
            new ShortPlayCollector2(collector, 24), continuation);
        if (result22 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          result22 = Unit.INSTANCE;
        }
        return result22;
    }
  }
}
