/*
 * Wraps a RandomAccessFile with a closed flag and a count of open sources, both guarded by a
 * ReentrantLock, while file I/O runs under the object's monitor. source raises the count before
 * handing out a FileHandleSource. close marks the handle closed but leaves the file open while
 * that count is nonzero. size and flush reject a closed handle first, and flush also needs
 * read-write mode.
 */
package com.zaldavik.drama;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessFileHandle implements Closeable 
{
    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();
    public final RandomAccessFile randomAccessFile;
    public int openStreamCount;
    public boolean closed;

    public RandomAccessFileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.randomAccessFile = file;
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // Repeat calls return here, so calling close more than once has no further effect.
                if (closed) return;
                closed = true;
                // While sources are still counted, this method does not close the underlying file.
                if (openStreamCount != 0) return;
            } finally {
                lock.unlock();
            }
            // The file is closed after the lock is released, so another thread may see closed set
            // before the file is actually released.
            synchronized (this) {
                randomAccessFile.close();
            }
        } catch (Throwable throwable) {
            // A checked IOException from the file's close is rethrown unchecked, since this close
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    public final void flush() throws IOException 
    {
        if (!readWrite) throw new IllegalStateException("file handle is read-only");
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            // getFD().sync() forces written data down to the storage device.
            randomAccessFile.getFD().sync();
        }
    }

    public final FileHandleSource source(long j) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) throw new IllegalStateException("closed");
            // The count rises under the lock, after the closed check, so no source is handed out
            // once close has run.
            this.openStreamCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandleSource(this, j);
    }

    public final long size() throws IOException 
    {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }
        synchronized (this) {
            return randomAccessFile.length();
        }
    }

    // Rethrows a checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
