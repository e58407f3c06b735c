/*
 * Plain holder of one program header's fields, all kept as long and filled by a subclass when it
 * is built.
 */
package app.backup;

/**
 * One program header entry.
 */
public abstract class ElfProgramHeader {
    public long type;
    public long flags;
    public long offset;
    public long virtualAddress;
    public long physicalAddress;
    public long fileSize;
    public long memorySize;
    public long align;
}
