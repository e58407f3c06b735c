/*
 * Positional reads fill the caller's buffer without moving the channel; bytes, halves and words
 * decode as unsigned, longs as signed.
 */
package app.backup;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads fixed-size fields at absolute offsets of a file, in the byte order of the buffer passed in.
 */
public class ElfReader {

    private final FileChannel channel;

    public ElfReader(FileChannel channel) {
        this.channel = channel;
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        // The buffer needs a capacity of at least length; clear keeps the byte order the caller
        // set on it.
        buffer.clear();
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            // A short read resumes at offset plus the bytes already read; a negative count means
            // end of file.
            int n = channel.read(buffer, offset + buffer.position());
            if (n < 0) {
                throw new EOFException("End of file at " + (offset + buffer.position()));
            }
        }
        buffer.flip();
    }

    public short readByte(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 1);
        return (short) (buffer.get() & 0xFF);
    }

    public int readHalf(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        // Masking keeps words unsigned, so bytes FF FF FF FF give 4294967295, not -1; readLong has
        // no mask, so values from 2^63 up come back negative.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }
}
