package app.backup;

import java.io.IOException;

/**
 * A string table section: NUL-terminated strings found by their index into the table.
 */
public abstract class ElfStringTable {
    public abstract String get(long index) throws IOException;
}
