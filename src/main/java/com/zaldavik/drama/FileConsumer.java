/*
 * Adapts a consumer callback: each received object is cast to File and handed to an external
 * routine.
 */
package com.zaldavik.drama;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;

import java.io.File;

public final class FileConsumer implements Consumer {
	@Override
	public final void consume(Object obj) {
		io.appmetrica.analytics.impl.Tf.a((File) obj);
	}
}
