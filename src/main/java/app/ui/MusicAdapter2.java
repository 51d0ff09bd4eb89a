/*
 * Binds a list of saved ringtone items to rows that show a title, a duration, a play thumbnail and
 * a favourite or delete button. Row clicks go to separate listener classes, each given this
 * adapter, the position and the holder. Playback state lives in static fields, so every instance
 * shares it and it outlives any one list: one MediaPlayer plus the positions of the playing and
 * pending rows. Binding always resets a row to its idle look. When a row is reattached while the
 * player is playing, its icons and equalizer are redrawn from those positions.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import data.QuotesData;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.io.File;
import java.util.List;

public final class MusicAdapter2 extends RecyclerView.Adapter {
   /**
    * Single player shared by all instances. The static helpers below act on it and log, rather
    * than throw, when it is null or in a bad state.
    */
   public static MediaPlayer mediaPlayer;
   /**
    * Adapter position whose row is redrawn with the play icon and a hidden equalizer on attach; -1
    * means none.
    */
   public static int pendingPosition = -1;
   /**
    * Adapter position whose row is redrawn with the pause icon and a visible equalizer on attach;
    * -1 means none.
    */
   public static int playingPosition = -1;
   public static int lastPosition = 0;
   /**
    * Set to 1 by pausePlayback when it paused a player that was playing; nothing here sets it back
    * to 0.
    */
   public static int wasPlaying = 0;
   /**
    * Reassigned to the same drawable on every bind and then applied as the row background.
    */
   public int backgroundRes;
   public Activity activity;
   public View currentItemView = null;
   public ImageView currentImageView = null;
   public Context context;
   /**
    * Created lazily in onCreateViewHolder, so it stays null until the first holder exists;
    * onViewAttachedToWindow relies on holders being created first.
    */
   public FavouritesStore favouritesHelper;
   public List<SavedRingtoneItem> items;
   public String listType;
   public File cacheFile;
   public RecyclerView recyclerView;

   public static final class MusicViewHolder extends RecyclerView.ViewHolder {
      public TextView duration;
      public ImageView indicator;
      public LinearLayout indicatorParent;
      public ImageView animation;
      public ImageView favouriteButton;
      public LinearLayout musicParent;
      public TextView title;
      public ImageView thumbnail;

      /**
       * Looks up every row widget once, so each bind reuses the references instead of searching
       * the view tree again.
       */
      public MusicViewHolder(View view) {
         super(view);
         this.title = view.findViewById(R.id.new_sound_track_music_name);
         this.duration = view.findViewById(R.id.music_duration);
         this.thumbnail = view.findViewById(R.id.music_img);
         this.indicatorParent = view.findViewById(R.id.new_sound_track_music_indicator_parent);
         this.musicParent = view.findViewById(R.id.new_sound_track_music_parent);
         this.favouriteButton = view.findViewById(R.id.favourite_btn);
         this.indicator = view.findViewById(R.id.new_sound_track_music_indicator);
         this.animation = view.findViewById(R.id.music_animation);
      }
   }

   public MusicAdapter2(Context context, List<SavedRingtoneItem> items, RecyclerView recyclerView, String listType, Activity activity) {
      this.context = context;
      this.items = items;
      this.recyclerView = recyclerView;
      this.listType = listType;
      this.activity = activity;
   }

   /**
    * Records in wasPlaying whether sound was on before pausing. pause is called either way, and
    * any exception from an unprepared player is printed rather than thrown.
    */
   public static void pausePlayback() {
      try {
         if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
               wasPlaying = 1;
            }
            mediaPlayer.pause();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Stops, resets and releases the shared player. With a null player, or one in a bad state, the
    * exception is printed. The static field still refers to the released instance afterwards.
    */
   public static void stopPlayback() {
      try {
         mediaPlayer.stop();
         mediaPlayer.reset();
         mediaPlayer.release();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      RecyclerView.ViewHolder musicViewHolder = new MusicViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_music, viewGroup, false));
      // One store, made with the first holder, serves every bind and listener.
      if (this.favouritesHelper == null) {
         this.favouritesHelper = new FavouritesStore(this.context);
      }
      return musicViewHolder;
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
      musicViewHolder.title.setText(this.items.get(i).title);
      musicViewHolder.duration.setText(this.items.get(i).duration);
      musicViewHolder.thumbnail.setImageResource(R.drawable.ic_play_rounded_button);
      musicViewHolder.indicator.setImageResource(R.drawable.right_arrow);
      this.backgroundRes = R.drawable.utility_ringtones_bg;
      musicViewHolder.animation.setBackgroundResource(R.drawable.equalizer);
      ((AnimationDrawable) musicViewHolder.animation.getBackground()).start();
      AnimationUtils.loadAnimation(this.context, R.anim.custom_recycler_push_left);
      AnimationUtils.loadAnimation(this.context, R.anim.custom_recycler_push_right);
      // listType picks the button. "Favourite" makes it remove the item from favourites and
      // "Saved" makes it delete a download. Any other value keeps the layout's image, and the
      // button gets no listener from this bind.
      if (this.listType.equals("Favourite")) {
         musicViewHolder.favouriteButton.setImageResource(R.drawable.my_favourite);
         musicViewHolder.favouriteButton.setOnClickListener(new RemoveFavouriteClickListener(this, musicViewHolder));
      }
      if (this.listType.equals("Saved")) {
         musicViewHolder.favouriteButton.setImageResource(R.drawable.ic_delete_forever);
         musicViewHolder.favouriteButton.setOnClickListener(new DeleteDownloadClickListener(this, musicViewHolder));
      }
      musicViewHolder.musicParent.setBackground(ContextCompat.getDrawable(this.context, this.backgroundRes));
      musicViewHolder.animation.setVisibility(View.GONE);
      // The arrow area opens the item and the rest of the row toggles playback. Both listeners
      // capture i, the position at bind time.
      musicViewHolder.indicatorParent.setOnClickListener(new OpenMusicClickListener(this, i, musicViewHolder));
      musicViewHolder.musicParent.setOnClickListener(new PlayPauseClickListener(this, i, musicViewHolder));
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final int getItemCount() {
      return this.items.size();
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      super.onViewAttachedToWindow((MusicViewHolder) holder);
      // This line is outside the try. QuotesData.allData must have a row for every layout
      // position, and column 2 is the ringtone ID.
      Log.d("viewAttached", this.favouritesHelper.isRingtoneFavourite(QuotesData.allData[holder.getLayoutPosition()][2]) + "");
      try {
         // Rows are redrawn only while sound is actually playing; a paused or absent player leaves
         // the idle look set in onBindViewHolder.
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (playingPosition > -1) {
               Log.d("position", "onViewAttachedToWindowPosition: " + playingPosition);
               // findViewHolderForAdapterPosition returns null when that position has no laid-out
               // row, for example when it is scrolled off screen, so the redraw is skipped then.
               if (this.recyclerView.findViewHolderForAdapterPosition(playingPosition) != null) {
                  View view = this.recyclerView.findViewHolderForAdapterPosition(playingPosition).itemView;
                  this.currentItemView = view.findViewById(R.id.new_sound_track_music_parent);
                  ImageView imageView = (ImageView) this.currentItemView.findViewById(R.id.music_img);
                  this.currentImageView = imageView;
                  imageView.setImageResource(R.drawable.ic_round_pause_button);
                  ((ImageView) this.currentItemView.findViewById(R.id.music_animation)).setVisibility(View.VISIBLE);
               }
            }
            // Handled after playingPosition, so if both name the same row, say 3, row 3 ends with
            // the play icon and a hidden equalizer.
            if (pendingPosition > -1) {
               Log.d("position", "onViewAttachedToWindowPosition: " + pendingPosition);
               if (this.recyclerView.findViewHolderForAdapterPosition(pendingPosition) != null) {
                  View view = this.recyclerView.findViewHolderForAdapterPosition(pendingPosition).itemView;
                  this.currentItemView = view.findViewById(R.id.new_sound_track_music_parent);
                  ImageView imageView = (ImageView) this.currentItemView.findViewById(R.id.music_img);
                  this.currentImageView = imageView;
                  imageView.setImageResource(R.drawable.ic_play_rounded_button);
                  ((ImageView) this.currentItemView.findViewById(R.id.music_animation)).setVisibility(View.GONE);
               }
            }
         }
      } catch (Exception e) {
         // Any failure while redrawing, such as a missing view or a bad cast, is printed so that
         // attaching the row still completes.
         e.printStackTrace();
      }
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      // Only logs the position; detaching a row changes no playback state.
      super.onViewDetachedFromWindow((MusicViewHolder) holder);
      Log.d("viewDetached", "onViewDetachedFromWindow: " + holder.getLayoutPosition());
   }
}
