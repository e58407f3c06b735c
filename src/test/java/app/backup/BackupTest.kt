/*
 * Tests three backup helpers: SpBackupTask zipping shared preferences in the app data directory,
 * Elf64File parsing a hand-built 64-bit ELF image in both byte orders, and ThrowableFormatter's a
 * method producing a stack trace text. The callback records both outcomes in one list, so the
 * order of results is checked as well as their content.
 */
package app.backup

import com.welvitor.bear.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.zip.ZipFile

class BackupTest : AppTest() {
    @Test
    fun spBackupZipsPrefsAndReportsFailedCopy() {
        BackupManager.getInstance().context = app
        val data = File(app.applicationInfo.dataDir)
        val prefs = File(data, "shared_prefs").apply { mkdirs() }
        File(prefs, "a.xml").writeText("<map/>")
        // b.bak is not an .xml file; the zip assertion below expects it to be left out.
        File(prefs, "b.bak").writeText("x")
        val seen = mutableListOf<Any>()
        val callback = object : BackupCallback {
            override fun onSuccess(type: String, dir: File) { seen += dir }
            override fun onFailure(type: String, message: String) { seen += "$type $message" }
        }
        SpBackupTask().backup(callback)
        val names = ZipFile(File(data, "spFiles/sp.zip")).use { z -> z.entries().toList().map { it.name } }
        // Every entry must end in .xml, which proves b.bak was skipped while a.xml was included.
        assertTrue("a.xml" in names && names.all { it.endsWith(".xml") })
        // spFiles/tmp must not remain after a successful run.
        assertFalse(File(data, "spFiles/tmp").exists())
        // A directory named bad.xml passes the .xml filter but is not a file, which drives the
        // second run into its copy-failure path.
        File(prefs, "bad.xml").mkdir()
        SpBackupTask().backup(callback)
        // The first run reports success with the spFiles directory, and the second reports type sp
        // with the copy-failure message. The exact two-item list also shows that the failing run
        // did not report success as well.
        assertEquals(listOf(File(data, "spFiles"), "sp sp文件拷贝失败"), seen)
    }

    @Test
    fun elf64ReadsHeaderAndEntriesInEitherByteOrder() {
        // The same image is written little-endian and then big-endian; the flag passed to
        // Elf64File sets the order it reads in.
        for (big in listOf(false, true)) {
            // 191 bytes: a 64-byte header, one 56-byte program header at 64, one 64-byte section
            // header at 120, and a string table at 184.
            val b = ByteBuffer.allocate(191).order(if (big) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN)
            // ELF64 header fields: program header offset at 32, section header offset at 40,
            // program header entry size at 54, entry count at 56, section header entry size at 58.
            b.putLong(32, 64).putLong(40, 120).putShort(54, 56).putShort(56, 1).putShort(58, 64)
            // Program header at 64: type at +0, flags at +4, virtual address at +16, file size at
            // +32 (all 191 bytes), alignment at +48.
            b.putInt(64, 1).putInt(68, 5).putLong(80, 0x400000).putLong(96, 191).putLong(112, 0x1000)
            // Section header at 120: name index 1 at +0, type 3 at +4, data offset 184 at +24,
            // size 7 at +32.
            b.putInt(120, 1).putInt(124, 3).putLong(144, 184).putLong(152, 7)
            // 185 is the table offset 184 plus name index 1; bytes 184 and 190 stay zero as
            // terminators.
            b.position(185); b.put(".text".toByteArray())
            val file = File.createTempFile("elf", ".so").apply { deleteOnExit(); writeBytes(b.array()) }
            FileChannel.open(file.toPath()).use { ch ->
                val elf = Elf64File(big, ElfReader(ch))
                assertEquals(listOf(64L, 120L, 56L, 1L, 64L), listOf(elf.programHeaderOffset, elf.sectionHeaderOffset,
                    elf.programHeaderEntrySize.toLong(), elf.programHeaderCount.toLong(), elf.sectionHeaderEntrySize.toLong()))
                val ph = elf.getProgramHeader(0)
                assertEquals(listOf(1L, 5L, 0x400000L, 191L, 0x1000L), listOf(ph.type, ph.flags, ph.virtualAddress, ph.fileSize, ph.align))
                // With the table offset and index 0, this reads the header at 120, matching the
                // values written above.
                val sec = elf.getSection(elf.sectionHeaderOffset, 0)
                assertEquals(listOf(1L, 3L, 184L, 7L), listOf(sec.name, sec.type, sec.offset, sec.size))
                assertEquals(".text", elf.getStringTable(sec.offset).get(sec.name))
            }
        }
    }

    @Test
    fun throwableFormatterGivesStackTrace() {
        // The exception is created inside this test method, so its top frame is this method, which
        // the second assert looks for.
        val text = ThrowableFormatter().a(IllegalStateException("boom", RuntimeException("root")))
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom"))
        assertTrue(text.contains("at app.backup.BackupTest.throwableFormatterGivesStackTrace"))
        assertTrue(text.contains("Caused by: java.lang.RuntimeException: root"))
    }
}
