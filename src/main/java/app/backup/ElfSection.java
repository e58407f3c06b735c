/*
 * Plain holder of one section header's fields as longs, filled by subclasses; name indexes a
 * string table.
 */
package app.backup;

/**
 * One section header entry.
 */
public abstract class ElfSection {
    public long name;
    public long type;
    public long flags;
    public long address;
    public long offset;
    public long size;
    public long link;
    public long info;
    public long addressAlign;
    public long entrySize;
}
