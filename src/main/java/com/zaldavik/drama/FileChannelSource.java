package com.zaldavik.drama;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens a channel over a file (ViewDelegate over a ParcelFileDescriptor). */
public interface FileChannelSource {
    FileChannel openChannel() throws IOException;
}
