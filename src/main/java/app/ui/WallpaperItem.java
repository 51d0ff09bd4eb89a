/*
 * Plain holder for a wallpaper's title and index, both public and mutable.
 */
package app.ui;

public final class WallpaperItem {
    public String title;
    public int index;

    /**
     * Here and in the title-only constructor, index is left at its default of 0; in this one,
     * title also stays null.
     */
    public WallpaperItem() {}

    /** Constructor with title only */
    public WallpaperItem(String title) {
        this.title = title;
    }

    /** Constructor with title and index */
    public WallpaperItem(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final String getTitle() {
        return title;
    }
}
