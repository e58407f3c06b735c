/*
 * Base for a backup of one type; notifyFailure reports failures to the callback under that type.
 */
package app.backup;

public abstract class BackupTask {

    public abstract String getType();

    public abstract boolean backup(BackupCallback callback);

    protected void notifyFailure(String message, BackupCallback callback) {
        callback.onFailure(getType(), message);
    }
}
