/*
 * Moves whole streams and files into ByteBuffers and back. A stream can be read into a direct
 * buffer, a file can be mapped read-only into memory, and a buffer can be written out to a file.
 * Stream reads share one 16 KB scratch array through an atomic slot. Buffers that are read in come
 * back at position 0, and buffers are rewound to position 0 before being written.
 */
package com.zaldavik.drama;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles {
    /**
     * Holds the scratch array between reads, and is empty while a read has it checked out.
     */
    public static final AtomicReference bufferCache = new AtomicReference();

    public static ByteBuffer rewindBuffer(ByteBuffer byteBuffer) {
        // Sets position to 0 and returns the same buffer, with limit and contents unchanged.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static ByteBuffer readToByteBuffer(final InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        AtomicReference atomicReference = bufferCache;
        // Reuse the shared read buffer when no other caller holds it
        byte[] chunk = (byte[]) atomicReference.getAndSet(null);
        // A concurrent caller finds the slot empty and allocates its own 16 KB array, so two reads
        // never share one array.
        if (chunk == null) {
            chunk = new byte[16384];
        }
        while (true) {
            // Loops until read returns -1, and a read of 0 bytes simply continues.
            int read = inputStream.read(chunk);
            if (read < 0) {
                break;
            }
            byteArrayOutputStream.write(chunk, 0, read);
        }
        // The array goes back into the slot only after a normal end. If read throws, the array is
        // dropped and a later call allocates a new one.
        atomicReference.set(chunk);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Copies into a direct buffer of exactly the stream's length, then rewinds it because put
        // leaves the position at the end. An empty stream gives a zero-capacity buffer.
        return rewindBuffer(ByteBuffer.allocateDirect(byteArray.length).put(byteArray));
    }

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel channel = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer load;
        try {
            long length = file.length();
            // A single mapping cannot exceed Integer.MAX_VALUE bytes, so larger files are
            // rejected, and empty files are rejected as well.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            if (length == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "");
            channel = randomAccessFile.getChannel();
            // load() asks the system to bring the mapped pages into memory before returning.
            load = channel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } catch (Throwable e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        try {
            // The mapping stays valid after its channel and file are closed.
            channel.close();
        } catch (IOException ignored) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException ignored) {
        }
        return load;
    }

    public static void writeBufferToFile(ByteBuffer byteBuffer, File file) throws IOException {
        rewindBuffer(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            fileChannel = randomAccessFile.getChannel();
            // The write starts at position 0 because of the rewind above, and force(false) flushes
            // the file content but not its metadata.
            fileChannel.write(byteBuffer);
            fileChannel.force(false);
            // Closing here lets close errors propagate, and the finally block then closes again
            // with errors ignored.
            fileChannel.close();
            randomAccessFile.close();
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
