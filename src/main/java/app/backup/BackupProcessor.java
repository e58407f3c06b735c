package app.backup;

import java.io.File;

/**
 * Hands a finished backup folder on to its callback.
 */
public class BackupProcessor {

    public static class Holder {
        public static final BackupProcessor INSTANCE = new BackupProcessor();
    }

    public void process(BackupCallback callback, File dir, String type) {
        callback.onSuccess(type, dir);
    }
}
