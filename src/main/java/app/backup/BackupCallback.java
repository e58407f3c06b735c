package app.backup;

import java.io.File;

public interface BackupCallback {

    /**
     * The backup of the given type is ready in dir.
     */
    void onSuccess(String type, File dir);

    void onFailure(String type, String message);
}
