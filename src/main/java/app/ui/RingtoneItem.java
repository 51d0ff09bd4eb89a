package app.ui;

/**
 * One ringtone row of the home and category lists: its title, its duration text and the raw
 * resource id of its audio.
 */
public final class RingtoneItem {
    public String title;
    public String duration;
    public int rawResId;

    public RingtoneItem(String title, String duration, int rawResId) {
        this.title = title;
        this.duration = duration;
        this.rawResId = rawResId;
    }

    public String getName() {
        return title;
    }

    public String getDuration() {
        return duration;
    }
}
