package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A media file copied into the backup folder; name and path together are unique.
 */
@Entity(indices = {@Index(value = {"name", "path"}, unique = true)})
public class BackupFileModel {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String path;
    /** Set once the file has been copied. */
    @ColumnInfo(name = "isUploaded")
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
