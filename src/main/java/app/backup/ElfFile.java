/*
 * Holds the header values that the section, string table and program header readers use for byte
 * order, table offsets and entry sizes, so they must be set before any getter is called.
 */
package app.backup;

import java.io.IOException;

public abstract class ElfFile {

    public boolean bigEndian;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;

    public abstract ElfSection getSection(long offset, int index) throws IOException;

    public abstract ElfStringTable getStringTable(long offset) throws IOException;

    public abstract ElfProgramHeader getProgramHeader(int index) throws IOException;
}
