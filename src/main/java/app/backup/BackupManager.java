package app.backup;

import android.content.Context;

public class BackupManager {

    private static final BackupManager INSTANCE = new BackupManager();

    /**
     * The application context the backup tasks read their folders from; set by the host.
     */
    public Context context;

    public static BackupManager getInstance() {
        return INSTANCE;
    }
}
