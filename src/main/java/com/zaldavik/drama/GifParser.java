package com.zaldavik.drama;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Reads the header, colour tables and frame descriptors of a GIF (GIF87a/89a block layout) from
 * rawData into a GifHeader, skipping the image data itself. Pooled by EntryPool.
 */
public final class GifParser {
    /** Frames shorter than this (in 1/100 s) are shown for DEFAULT_FRAME_DELAY instead, as browsers do. */
    static final int MIN_FRAME_DELAY = 2;
    static final int DEFAULT_FRAME_DELAY = 10;
    private static final int MAX_BLOCK_SIZE = 256;

    public final byte[] block = new byte[MAX_BLOCK_SIZE];
    public ByteBuffer rawData;
    public GifHeader header;
    public int blockSize = 0;

    public GifHeader parseHeader() {
        if (err()) {
            return header;
        }
        readHeader();
        if (!err()) {
            readContents();
            if (header.frameCount < 0) {
                header.status = GifHeader.STATUS_FORMAT_ERROR;
            }
        }
        return header;
    }

    private void readContents() {
        boolean done = false;
        while (!(done || err())) {
            int code = read();
            switch (code) {
                case 0x2C: // image separator
                    if (header.currentFrame == null) {
                        header.currentFrame = new GifFrame();
                    }
                    readBitmap();
                    break;
                case 0x21: // extension
                    int label = read();
                    switch (label) {
                        case 0xF9: // graphic control extension
                            header.currentFrame = new GifFrame();
                            readGraphicControlExt();
                            break;
                        case 0xFF: // application extension
                            readBlock();
                            StringBuilder app = new StringBuilder();
                            for (int i = 0; i < 11; i++) {
                                app.append((char) block[i]);
                            }
                            if (app.toString().equals("NETSCAPE2.0")) {
                                readNetscapeExt();
                            } else {
                                skip();
                            }
                            break;
                        default: // comment, plain text and unknown extensions
                            skip();
                            break;
                    }
                    break;
                case 0x3B: // trailer
                    done = true;
                    break;
                default:
                    header.status = GifHeader.STATUS_FORMAT_ERROR;
                    break;
            }
        }
    }

    private void readGraphicControlExt() {
        read(); // block size
        int packed = read();
        GifFrame frame = header.currentFrame;
        frame.dispose = (packed & 0x1c) >> 2;
        if (frame.dispose == GifFrame.DISPOSAL_UNSPECIFIED) {
            frame.dispose = GifFrame.DISPOSAL_NONE;
        }
        frame.transparency = (packed & 1) != 0;
        int delayInHundredthsOfASecond = readShort();
        if (delayInHundredthsOfASecond < MIN_FRAME_DELAY) {
            delayInHundredthsOfASecond = DEFAULT_FRAME_DELAY;
        }
        frame.delay = delayInHundredthsOfASecond * 10;
        frame.transIndex = read();
        read(); // block terminator
    }

    private void readBitmap() {
        GifFrame frame = header.currentFrame;
        frame.ix = readShort();
        frame.iy = readShort();
        frame.iw = readShort();
        frame.ih = readShort();
        int packed = read();
        boolean lctFlag = (packed & 0x80) != 0;
        int lctSize = (int) Math.pow(2, (packed & 0x07) + 1);
        frame.interlace = (packed & 0x40) != 0;
        frame.lct = lctFlag ? readColorTable(lctSize) : null;
        frame.bufferFrameStart = rawData.position();
        read(); // LZW minimum code size
        skip();
        if (err()) {
            return;
        }
        header.frameCount++;
        header.frames.add(frame);
    }

    private void readNetscapeExt() {
        do {
            readBlock();
            if (block[0] == 1) {
                header.loopCount = (block[1] & 0xff) | ((block[2] & 0xff) << 8);
            }
        } while (blockSize > 0 && !err());
    }

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            id.append((char) read());
        }
        if (!id.toString().startsWith("GIF")) {
            header.status = GifHeader.STATUS_FORMAT_ERROR;
            return;
        }
        readLogicalScreenDescriptor();
        if (header.gctFlag && !err()) {
            header.gct = readColorTable(header.gctSize);
            if (header.gct != null) {
                header.bgColor = header.gct[header.bgIndex];
            }
        }
    }

    private void readLogicalScreenDescriptor() {
        header.width = readShort();
        header.height = readShort();
        int packed = read();
        header.gctFlag = (packed & 0x80) != 0;
        header.gctSize = (int) Math.pow(2, (packed & 0x07) + 1);
        header.bgIndex = read();
        header.pixelAspect = read();
    }

    private int[] readColorTable(int colors) {
        byte[] rgb = new byte[3 * colors];
        int[] table = null;
        try {
            rawData.get(rgb);
            // 256 entries whatever the table's size, so that any index byte finds an entry.
            table = new int[MAX_BLOCK_SIZE];
            for (int i = 0, j = 0; i < colors; i++) {
                int r = rgb[j++] & 0xff;
                int g = rgb[j++] & 0xff;
                int b = rgb[j++] & 0xff;
                table[i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            header.status = GifHeader.STATUS_FORMAT_ERROR;
        }
        return table;
    }

    /** Skips data sub-blocks up to the zero-length terminator. */
    private void skip() {
        int size;
        do {
            size = read();
            int newPosition = Math.min(rawData.position() + size, rawData.limit());
            rawData.position(newPosition);
        } while (size > 0);
    }

    private void readBlock() {
        blockSize = read();
        int n = 0;
        if (blockSize > 0) {
            try {
                while (n < blockSize) {
                    int count = blockSize - n;
                    rawData.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                header.status = GifHeader.STATUS_FORMAT_ERROR;
            }
        }
    }

    private int read() {
        try {
            return rawData.get() & 0xFF;
        } catch (Exception e) {
            header.status = GifHeader.STATUS_FORMAT_ERROR;
            return 0;
        }
    }

    private int readShort() {
        return rawData.getShort();
    }

    private boolean err() {
        return header.status != GifHeader.STATUS_OK;
    }
}
