package app.backup;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64File extends ElfFile {

    public final ElfReader source;

    /**
     * bigEndian picks the buffer byte order, so every header field is decoded in that order.
     */
    public Elf64File(boolean bigEndian, ElfReader dataSource) throws IOException {
        this.bigEndian = bigEndian;
        this.source = dataSource;
        // Eight bytes fit the widest field read, the 64-bit offsets at 32 and 40.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header fields are read at their fixed ELF64 offsets; some values are read but not kept
        dataSource.readHalf(byteBuffer, 16L);
        this.programHeaderOffset = dataSource.readLong(byteBuffer, 32L);
        this.sectionHeaderOffset = dataSource.readLong(byteBuffer, 40L);
        this.programHeaderEntrySize = dataSource.readHalf(byteBuffer, 54L);
        this.programHeaderCount = dataSource.readHalf(byteBuffer, 56L);
        this.sectionHeaderEntrySize = dataSource.readHalf(byteBuffer, 58L);
        dataSource.readHalf(byteBuffer, 60L);
        dataSource.readHalf(byteBuffer, 62L);
    }

    /**
     * Each call builds a new section object over the shared source.
     */
    @Override
    public ElfSection getSection(long offset, int index) throws IOException {
        return new Elf64Section(this.source, this, offset, index);
    }

    @Override
    public ElfStringTable getStringTable(long offset) throws IOException {
        return new Elf64StringTable(this.source, this, offset);
    }

    @Override
    public ElfProgramHeader getProgramHeader(int index) throws IOException {
        return new Elf64ProgramHeader(this.source, this, index);
    }
}
