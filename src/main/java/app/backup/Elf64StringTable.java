/*
 * Reads one NUL-terminated string from a string table region, one byte per channel read, and
 * decodes it as UTF-8.
 */
package app.backup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A string table whose data starts at offset in the file.
 */
public class Elf64StringTable extends ElfStringTable {

    private final ElfReader source;
    private final long offset;
    private final ByteBuffer buffer = ByteBuffer.allocate(8);

    public Elf64StringTable(ElfReader source, ElfFile file, long offset) {
        this.source = source;
        this.offset = offset;
    }

    @Override
    public String get(long index) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // index is a byte offset into the table, not a string number; e.g. a table at 1000 with
        // index 5 starts reading at 1005.
        long position = offset + index;
        short b;
        // The closing zero is left out; if there is none, the read reaches end of file and
        // ElfReader throws EOFException.
        while ((b = source.readByte(buffer, position++)) != 0) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
