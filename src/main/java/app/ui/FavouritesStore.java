package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of favourite IDs in three single-column tables. The primary keys keep each ID
 * unique per table.
 */
public final class FavouritesStore extends SQLiteOpenHelper {
   public String createRingtoneTable = "CREATE TABLE favouritesRingtone(fav_id TEXT PRIMARY KEY)";
   public String createWallpaperTable = "CREATE TABLE favouritesWallpaper(fav_wallpaper_id TEXT PRIMARY KEY)";
   public String createQuotesTable = "CREATE TABLE favouritesQuotes(fav_quotes_id TEXT PRIMARY KEY)";

   public FavouritesStore(Context context) {
      // Version 3; raising it runs onUpgrade, which wipes all favourites.
      super(context, "favRingtones.db", (SQLiteDatabase.CursorFactory) null, 3);
   }

   public final void addRingtone(String str) {
      // Adding an ID already present violates the primary key, and execSQL throws SQLException.
      getWritableDatabase().execSQL("INSERT INTO favouritesRingtone(fav_id) VALUES(?);", new Object[]{String.valueOf(str)});
   }

   /**
    * Returns all IDs in query order, or an empty list when there are none.
    */
   public final List<String> getRingtones() {
      ArrayList arrayList = new ArrayList();
      Cursor rawQuery = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesRingtone"), null);
      while (rawQuery.moveToNext()) {
         arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("fav_id")));
      }
      rawQuery.close();
      return arrayList;
   }

   public final List<String> getQuotes() {
      ArrayList arrayList = new ArrayList();
      Cursor rawQuery = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesQuotes"), null);
      while (rawQuery.moveToNext()) {
         arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("fav_quotes_id")));
      }
      rawQuery.close();
      return arrayList;
   }

   public final List<String> getWallpapers() {
      ArrayList arrayList = new ArrayList();
      Cursor rawQuery = getReadableDatabase().rawQuery(String.format("SELECT * FROM %s", "favouritesWallpaper"), null);
      while (rawQuery.moveToNext()) {
         arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("fav_wallpaper_id")));
      }
      rawQuery.close();
      return arrayList;
   }

   public final boolean isRingtoneFavourite(String str) {
      boolean z;
      // The ID is bound as a parameter. String.valueOf turns null into the text "null".
      Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM favouritesRingtone WHERE fav_id =  ?;", new String[]{String.valueOf(str)});
      // The cursor is closed on both branches before returning.
      if (rawQuery.getCount() <= 0) {
         z = false;
         rawQuery.close();
      } else {
         int count = rawQuery.getCount();
         rawQuery.close();
         z = count > 0;
      }
      return z;
   }

   public final boolean isWallpaperFavourite(String str) {
      boolean z;
      Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM favouritesWallpaper WHERE fav_wallpaper_id =  ?;", new String[]{String.valueOf(str)});
      if (rawQuery.getCount() <= 0) {
         z = false;
         rawQuery.close();
      } else {
         int count = rawQuery.getCount();
         rawQuery.close();
         z = count > 0;
      }
      return z;
   }

   /**
    * Deleting an ID that is not stored changes nothing.
    */
   public final void removeRingtone(String str) {
      getWritableDatabase().execSQL("DELETE FROM favouritesRingtone WHERE fav_id =  ?;", new Object[]{String.valueOf(str)});
   }

   public final void removeWallpaper(String str) {
      getWritableDatabase().execSQL("DELETE FROM favouritesWallpaper WHERE fav_wallpaper_id =  ?;", new Object[]{String.valueOf(str)});
   }

   @Override // android.database.sqlite.SQLiteOpenHelper
   public final void onCreate(SQLiteDatabase sQLiteDatabase) {
      sQLiteDatabase.execSQL(this.createRingtoneTable);
      sQLiteDatabase.execSQL(this.createWallpaperTable);
      sQLiteDatabase.execSQL(this.createQuotesTable);
   }

   @Override // android.database.sqlite.SQLiteOpenHelper
   public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
      sQLiteDatabase.execSQL("DROP TABLE IF EXISTS favouritesRingtone");
      sQLiteDatabase.execSQL("DROP TABLE IF EXISTS favouritesWallpaper");
      sQLiteDatabase.execSQL("DROP TABLE IF EXISTS favouritesQuotes");
      onCreate(sQLiteDatabase);
   }
}
