/*
 * Keeps sets of favourite IDs in a local SQLite database, with one single-column table each for
 * ringtones, wallpapers and quotes. Ringtone IDs can be added, listed, tested and removed here;
 * wallpaper IDs can be listed, tested and removed; quote IDs can only be listed. Each call opens
 * the database through the helper, which creates the three tables on first use. Whenever the
 * schema version changes, the helper drops the tables and recreates them empty.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class FavouritesStore extends SQLiteOpenHelper {
   /**
    * Each table's ID column is its primary key, so an ID appears at most once per table.
    */
   public String createRingtoneTable = "CREATE TABLE favouritesRingtone(fav_id TEXT PRIMARY KEY)";
   public String createWallpaperTable = "CREATE TABLE favouritesWallpaper(fav_wallpaper_id TEXT PRIMARY KEY)";
   public String createQuotesTable = "CREATE TABLE favouritesQuotes(fav_quotes_id TEXT PRIMARY KEY)";

   public FavouritesStore(Context context) {
      // Version 3 of the schema; raising this number makes onUpgrade run on next open, which
      // deletes every stored favourite.
      super(context, "favRingtones.db", null, 3);
   }

   public final void addRingtone(String id) {
      // Because fav_id is the primary key, execSQL throws SQLException when the ID is already
      // stored. String.valueOf stores a null id as the text "null".
      getWritableDatabase().execSQL("INSERT INTO favouritesRingtone(fav_id) VALUES(?);", new Object[]{String.valueOf(id)});
   }

   public final List<String> getRingtones() {
      ArrayList<String> ids = new ArrayList<>();
      // There is no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
      // table gives an empty list, not null.
      Cursor cursor = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesRingtone"), null);
      while (cursor.moveToNext()) {
         ids.add(cursor.getString(cursor.getColumnIndex("fav_id")));
      }
      cursor.close();
      return ids;
   }

   public final List<String> getQuotes() {
      ArrayList<String> ids = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesQuotes"), null);
      while (cursor.moveToNext()) {
         ids.add(cursor.getString(cursor.getColumnIndex("fav_quotes_id")));
      }
      cursor.close();
      return ids;
   }

   public final List<String> getWallpapers() {
      ArrayList<String> ids = new ArrayList<>();
      Cursor cursor = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesWallpaper"), null);
      while (cursor.moveToNext()) {
         ids.add(cursor.getString(cursor.getColumnIndex("fav_wallpaper_id")));
      }
      cursor.close();
      return ids;
   }

   public final boolean isRingtoneFavourite(String id) {
      boolean found;
      // Counts the matching rows. Since fav_id is unique, the count is 0 or 1, and both branches
      // close the cursor before returning.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favouritesRingtone WHERE fav_id =  ?;", new String[]{String.valueOf(id)});
      if (cursor.getCount() <= 0) {
         found = false;
         cursor.close();
      } else {
         int count = cursor.getCount();
         cursor.close();
         found = count > 0;
      }
      return found;
   }

   public final boolean isWallpaperFavourite(String id) {
      boolean found;
      // Same check as for ringtones, against the wallpaper table; an ID of null matches only a
      // stored "null" text.
      Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM favouritesWallpaper WHERE fav_wallpaper_id =  ?;", new String[]{String.valueOf(id)});
      if (cursor.getCount() <= 0) {
         found = false;
         cursor.close();
      } else {
         int count = cursor.getCount();
         cursor.close();
         found = count > 0;
      }
      return found;
   }

   public final void removeRingtone(String id) {
      // Deleting an ID that is not stored removes nothing and raises no error.
      getWritableDatabase().execSQL("DELETE FROM favouritesRingtone WHERE fav_id =  ?;", new Object[]{String.valueOf(id)});
   }

   public final void removeWallpaper(String id) {
      getWritableDatabase().execSQL("DELETE FROM favouritesWallpaper WHERE fav_wallpaper_id =  ?;", new Object[]{String.valueOf(id)});
   }

   @Override // android.database.sqlite.SQLiteOpenHelper
   public final void onCreate(SQLiteDatabase db) {
      db.execSQL(this.createRingtoneTable);
      db.execSQL(this.createWallpaperTable);
      db.execSQL(this.createQuotesTable);
   }

   @Override // android.database.sqlite.SQLiteOpenHelper
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("DROP TABLE IF EXISTS favouritesRingtone");
      db.execSQL("DROP TABLE IF EXISTS favouritesWallpaper");
      db.execSQL("DROP TABLE IF EXISTS favouritesQuotes");
      onCreate(db);
   }
}
