package com.zaldavik.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteBufferInputStreamTest {
    @Test
    public void readsMarksAndResetsOverTheBuffer() throws IOException {
        ByteBufferInputStream in = new ByteBufferInputStream(ByteBuffer.wrap(new byte[] {1, 2, (byte) 0xFF, 4}));
        assertThrows(IOException.class, in::reset);
        assertEquals(1, in.read());
        in.mark(0);
        assertEquals(2, in.skip(2));
        assertEquals(4, in.read());
        assertEquals(-1, in.read());
        in.reset();
        byte[] out = new byte[8];
        assertEquals(3, in.read(out, 0, 8));
        assertEquals(255, out[1] & 0xFF);
    }
}
