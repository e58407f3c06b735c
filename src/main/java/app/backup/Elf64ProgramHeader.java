/*
 * Reads one program header's eight fields at fixed offsets from its slot in the table, using the
 * byte order and table position held in the ElfFile.
 */
package app.backup;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 56-byte ELF64 program header at index of the file's program header table.
 */
public class Elf64ProgramHeader extends ElfProgramHeader {

    public Elf64ProgramHeader(ElfReader source, ElfFile file, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(file.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The long cast keeps the product from overflowing int; e.g. table at 64, entry size 56,
        // index 2 gives base 176.
        long base = file.programHeaderOffset + (long) index * file.programHeaderEntrySize;
        this.type = source.readWord(buffer, base);
        // In ELF64, flags come second, right after type.
        this.flags = source.readWord(buffer, base + 4);
        this.offset = source.readLong(buffer, base + 8);
        this.virtualAddress = source.readLong(buffer, base + 16);
        this.physicalAddress = source.readLong(buffer, base + 24);
        this.fileSize = source.readLong(buffer, base + 32);
        this.memorySize = source.readLong(buffer, base + 40);
        this.align = source.readLong(buffer, base + 48);
    }
}
