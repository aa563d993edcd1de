package com.zaldavik.drama;

import java.io.IOException;

/**
 * Task that writes a frame through a connection's writer.
 * The mode selects which frame is written.
 */
public final class IoTask extends Task4 {
    
    /**
     * Selects the write operation: 0 writes a flagged frame, anything else a plain one.
     */
    public final int mode;
    
    /**
     * Connection whose writer is used.
     */
    public final Http2Connection connection;
    
    /**
     * First value passed to the writer.
     */
    public final int offset;
    
    /**
     * Second value passed to the writer.
     */
    public final int length;
    
    /**
     * Constructs a new IoTask with specified parameters.
     * 
     * @param journalName Name for task identification and logging
     * @param connection Connection to operate on
     * @param offset First value passed to the writer
     * @param length Second value passed to the writer
     * @param mode Selects the write operation
     */
    public IoTask(String journalName, Http2Connection connection, int offset, int length, int mode) {
        super(journalName, true);
        this.mode = mode;

        // Store parameters
        this.connection = connection;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Executes the write operation.
     * 
     * @return Always -1
     */
    @Override
    public final long execute() {
        switch (mode) {
            case 0:
                connection.getClass();
                try {
                    connection.getWriter().writePing(true, offset, length);
                } catch (IOException e2) {
                    // Handle IOException by closing connection with error codes 2,2
                    connection.closeInternal(2, 2, e2);
                }
                return -1L;
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.getWriter().windowUpdate(offset, length);
                } catch (IOException e4) {
                    // Handle IOException by closing connection with error codes 2,2
                    connection.closeInternal(2, 2, e4);
                }
                return -1L;
        }
    }
}
