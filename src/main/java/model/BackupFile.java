package model;

/**
 * A backup file in the backup folder, as the restore list shows it.
 */
public class BackupFile {
    public String name;
    public String path;
    // lastModified formatted for display
    public String date;
    /**
     * Set this together with date, which is its display form.
     */
    public long lastModified;
    // e.g. "12KB"
    public String size;
}
