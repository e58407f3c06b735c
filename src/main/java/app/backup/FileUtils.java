/*
 * File helpers for backups: copying one file into a folder, zipping a folder's top-level files and
 * deleting trees. Copying and zipping share one 8 KB stream loop, and their try-with-resources
 * blocks close the streams.
 */
package app.backup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * Copies srcPath to destDir/fileName, creating destDir; false if the copy fails.
     */
    public static boolean copyFile(String srcPath, String destDir, String fileName) {
        File dir = new File(destDir);
        // mkdirs runs only when destDir is not already a folder, and a failure there returns
        // before any stream opens.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Zips the files directly inside srcDir into zipPath.
     */
    public static void zip(String srcDir, String zipPath) throws IOException {
        File[] files = new File(srcDir).listFiles();
        if (files == null) {
            throw new IOException("Not a folder: " + srcDir);
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                // Only regular files go in, and each entry is named by the bare file name with no
                // folder path.
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
        }
    }

    /**
     * Deletes a file or a folder with everything in it.
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder; only the top
        // result is returned, so a child left behind makes it false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
