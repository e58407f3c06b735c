/*
 * Gathers the app's shared preferences XML files into a temporary folder under the data directory,
 * zips them into sp.zip and passes the zip's folder to the shared backup processor. A failed copy
 * or zip is reported through notifyFailure instead. backup returns true in every case, so callers
 * learn the result only through the callback.
 */
package app.backup;

import android.content.Context;

import java.io.File;

public class SpBackupTask extends BackupTask {

    @Override
    public String getType() {
        return "sp";
    }

    @Override
    public synchronized boolean backup(BackupCallback callback) {

        Context context = BackupManager.getInstance().context;
        String spPath = context.getApplicationInfo().dataDir + "/shared_prefs";
        String backupPath = context.getApplicationInfo().dataDir + "/spFiles";
        String spPathBackup = backupPath + File.separator + "/tmp";
        boolean backupFailed = false;
        File file = new File(spPath);

        // Copy every shared preferences XML file into the temporary folder
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File value : files) {
                String filename = value.getName();
                if (filename.endsWith(".xml")) {
                    if (!FileUtils.copyFile(value.getAbsolutePath(), spPathBackup, filename)) {
                        backupFailed = true;
                        // Stops at the first failed copy, which also skips the zip step.
                        break;
                    }
                }
            }
        }

        // Pack the copied files into sp.zip and remove the temporary folder
        if (!backupFailed) {
            try {
                FileUtils.zip(spPathBackup, backupPath + File.separator + "sp.zip");
            } catch (Exception e) {
                e.printStackTrace();
                backupFailed = true;
            }
            if (!backupFailed) {
                FileUtils.delete(spPathBackup);
                file = new File(backupPath + File.separator + "sp.zip");
            }
        }

        if (backupFailed) {
            notifyFailure("sp文件拷贝失败", callback);
        } else {
            // file now points at sp.zip, so its parent, the spFiles folder, is processed.
            BackupProcessor.Holder.INSTANCE.process(callback, file.getParentFile(), "default_sp_file_type");
        }

        return true;
    }
}
