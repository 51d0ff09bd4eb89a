package app.ui;

import java.io.File;

/**
 * One row of the saved and favourite ringtone lists. index is the row in the All table, which is
 * also what SingleMusicActivity reads as "image_url"; filePath is the saved copy, or null.
 */
public final class SavedRingtoneItem {
    public String title;
    public String duration;
    public int sound;
    public File filePath;
    public int index;
    public int imageUrl;
    public String imageName;

    public SavedRingtoneItem(String title, String duration, int sound, File filePath, int index) {
        this(title, duration, sound, index);
        this.filePath = filePath;
    }

    public SavedRingtoneItem(String title, String duration, int sound, int index) {
        this.title = title;
        this.duration = duration;
        this.sound = sound;
        this.index = index;
        this.imageUrl = index;
        this.imageName = title;
    }
}
