/*
 * Forwarding source whose extra behaviour is picked by the constructor used. Mode 0 remembers a
 * read failure in state, and mode 2 hands read IOExceptions to the parent WrappedResponseBody's
 * pendingException. Mode 1 closes an extra CloseableResource before closing the wrapped source.
 * Every recorded failure is rethrown unchanged.
 */
package com.zaldavik.drama;

import java.io.IOException;

/**
 * 错误捕获Source封装类
 */
public final class ErrorCapturingSource extends ForwardingSource {
    public final int mode;
    /**
     * Holds the caught exception in mode 0, the extra resource in mode 1 and the parent body in
     * mode 2; it stays null in mode 0 until a read fails.
     */
    public Object state;

    public ErrorCapturingSource(StreamSource source) {
        super(source);
        this.mode = 0;
    }

    public ErrorCapturingSource(WrappedResponseBody parent, Buffer2 bufferedSource) {
        super(bufferedSource);
        this.mode = 2;
        this.state = parent;
    }

    public ErrorCapturingSource(StreamSource source, CloseableResource resource) {
        super(source);
        this.mode = 1;
        this.state = resource;
    }

    /**
     * 重写read方法：记录读取时发生的异常后重新抛出
     * @param sink 数据接收方
     * @param byteCount 读取字节数
     * @return 实际读取字节数
     */
    @Override
    public long read(SinkBuffer sink, long byteCount) {
        try {
            switch (this.mode) {
                case 0: {
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        this.state = e;
                        throw e;
                    }
                }
                case 2: {
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        // Only IOExceptions are recorded on the parent; other failures pass
                        // through without touching it.
                        if (e instanceof IOException) {
                            ((WrappedResponseBody) this.state).pendingException = (IOException) e;
                        }
                        throw e;
                    }
                }
                default:
                    return super.read(sink, byteCount);
            }
        } catch (Throwable error) {
            // rethrow throws the same throwable without declaring it, so checked exceptions such
            // as IOException leave read unwrapped.
            throw rethrow(error);
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
                ((CloseableResource) this.state).closeable.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
