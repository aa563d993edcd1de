/*
 * Creates threads in one of five ways, chosen by kind, which is fixed at construction.
 */
package com.zaldavik.drama;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {

	public final int kind;
    public NamedThreadFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
		// Kind 0 delegates to MessagingServiceImpl.z2Z5z. Kinds 1 to 3 make daemon threads, which
		// don't keep the JVM alive, named by decoded strings. Any other kind gets a non-daemon
		// thread with a fixed name.
		switch (kind){
			case 0: return MessagingServiceImpl.z2Z5z(r);
			case 1: {Thread result = new Thread(r, StringDecoder.xorDecode(new byte[]{}, ByteKeyHolderList.key));
				result.setDaemon(true);
				return result;}
			case 2: {Thread result = new Thread(r, StringDecoder.xorDecode(new byte[]{}, ByteKeyHolderList.key));
				result.setDaemon(true);
				return result;}
			case 3: {Thread result = new Thread(r, StringDecoder.xorDecode(new byte[]{}, KeyBytes2.key));
				result.setDaemon(true);
				return result;}
			default:
				return new Thread(r, "ExoPlayer:AudioTrackReleaseThread");
		}
    }
}
