/*
 * Reads one section header's ten fields at fixed offsets from its slot in a table whose file
 * offset the caller passes, in the ElfFile's byte order.
 */
package app.backup;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 64-byte ELF64 section header at index of the table at offset.
 */
public class Elf64Section extends ElfSection {

    public Elf64Section(ElfReader source, ElfFile file, long offset, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The stride is the file's section entry size; e.g. offset 4096, stride 64, index 3 gives
        // base 4288.
        long base = offset + (long) index * file.sectionHeaderEntrySize;
        // name is a byte index into a string table and becomes text through ElfStringTable.get.
        this.name = source.readWord(buffer, base);
        this.type = source.readWord(buffer, base + 4);
        this.flags = source.readLong(buffer, base + 8);
        this.address = source.readLong(buffer, base + 16);
        this.offset = source.readLong(buffer, base + 24);
        this.size = source.readLong(buffer, base + 32);
        this.link = source.readWord(buffer, base + 40);
        this.info = source.readWord(buffer, base + 44);
        this.addressAlign = source.readLong(buffer, base + 48);
        this.entrySize = source.readLong(buffer, base + 56);
    }
}
