/*
 * Shared singleton EventListener2 whose onEvent builds a description of each TrackingEvent through
 * Mapper and then discards it.
 */
package com.zaldavik.drama;

public final class NoOpEventHandler implements EventListener2 {

	public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

	public static void verify(NoOpEventHandler handler) {
		if (!StringDecoder.xorDecode(new byte[]{}, CipherKeysC.key).equals(StringDecoder.xorDecode(new byte[]{}, CipherKeysC.key))) {
			verify(handler);
		}
	}

	@Override
	public final void onEvent(TrackingEvent event) {
		AnalyticsLogger logger = AnalyticsLogger.DEFAULT;
		// The description is computed and dropped; nothing is returned or stored.
		Mapper.buildDescription(event);
		logger.getClass();
	}
}
