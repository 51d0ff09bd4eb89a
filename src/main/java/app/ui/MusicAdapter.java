/*
 * Backs a RecyclerView of ringtone rows and keeps one shared MediaPlayer and several position
 * markers as static state, so the separate click listeners act on the same playback.
 * onBindViewHolder resets each recycled row to its idle look and marks it as a favourite by
 * checking FavouritesStore against QuotesData.bassData. It then attaches MusicPlayToggleListener
 * to the row, MusicItemClickListener to the indicator and FavouriteButtonListener to the favourite
 * button. When a row is attached while the player is playing, onViewAttachedToWindow redraws the
 * rows at currentPosition and lastPosition. pauseMusic and releaseMusic are static, so callers can
 * use them without an adapter instance.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.teldavan.topringtoneswallpapersforandroid.R;

import data.QuotesData;

import java.util.List;

public final class MusicAdapter extends RecyclerView.Adapter{

    /**
     * Used for inflating, loading drawables and creating the player; the listeners reach it
     * through this field.
     */
    public Context context;
    public List<RingtoneItem> tracks;
    /**
     * Row container most recently looked up by position. onViewAttachedToWindow and
     * MusicItemClickListener both overwrite it, so it is not tied to any one binding.
     */
    public View currentItemView;
    /**
     * Cover image inside currentItemView, reassigned together with it.
     */
    public ImageView playIcon;
    /**
     * Static flag set true when MusicPlayToggleListener starts playback and false when it pauses.
     * It is shared by every adapter instance.
     */
    public static boolean isPlaying;
    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Static markers shared by every adapter and listener. currentPosition is the row whose track
     * the player holds, with -1 for none. lastPosition is the row played before it.
     * selectedPosition is the row last switched to, and it starts at 0. pausedState becomes 1 when
     * pauseMusic interrupts active playback. Being static, they outlive this adapter, so a new
     * adapter starts with whatever values earlier use left.
     */
    public static int pausedState = 0,currentPosition = -1,selectedPosition = 0,lastPosition = -1;
    /**
     * The one player for all rows; null when nothing is loaded. MusicPlayToggleListener creates
     * it, and releaseMusic and MusicItemClickListener release it and set it back to null.
     */
    public static MediaPlayer player;
    /**
     * Created on first use in onCreateViewHolder; onBindViewHolder reads it without a null check
     * and relies on that earlier setup.
     */
    public FavouritesStore favourites;
    /**
     * Keeps the caller's list reference; getItemCount and binding read it directly. favourites
     * stays null until the first holder is created.
     */
    public MusicAdapter(Context context, List<RingtoneItem> tracks, RecyclerView recyclerView, Activity activity){
        //initialising parameters
        this.context = context;
        this.tracks = tracks;
        this.currentItemView = null;
        this.playIcon = null;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row layout parameters that
        // suit the RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_music, parent, false);
        MusicViewHolder viewHolder = new MusicViewHolder(view);

        //get the favorite
        if (favourites == null) {
            // One store serves every later row instead of being built per holder.
            favourites = new FavouritesStore(context);
        }
        return viewHolder;
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //viewHolder ini
        MusicViewHolder musicViewHolder = (MusicViewHolder)holder;

        // Any exception from the steps below ends this binding at that point and is dropped
        // without a log, so the row keeps whatever earlier steps set.
        try {
            //restoring container to default state
            musicViewHolder.durationText.setVisibility(View.VISIBLE);
            // Rows are recycled, so each visibility, text size, layout parameter and gravity is
            // set explicitly; otherwise a row could keep values from an earlier binding.
            musicViewHolder.coverImage.setVisibility(View.VISIBLE);
            musicViewHolder.indicatorParent.setVisibility(View.VISIBLE);
            musicViewHolder.favouriteButton.setVisibility(View.VISIBLE);
            musicViewHolder.animContainer.setVisibility(View.VISIBLE);
            musicViewHolder.nameText.setTextSize(12);
            // Both text containers get new parameters on every bind: width wraps the content and
            // height matches the parent.
            musicViewHolder.textParent1.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            musicViewHolder.textParent2.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // Padding is cleared on the second container only; the first keeps its layout padding.
            musicViewHolder.textParent2.setPadding(0, 0, 0, 0);

            //setting the container background
            musicViewHolder.itemParent.setBackground(ContextCompat.getDrawable(context,R.drawable.main_recycler_bg));
            musicViewHolder.textParent1.setGravity(Gravity.LEFT);
            musicViewHolder.textParent2.setGravity(Gravity.LEFT);
            //setting the music name
            musicViewHolder.nameText.setText(tracks.get(position).title);

            //setting the music duration
            musicViewHolder.durationText.setText(tracks.get(position).duration);

            //setting the animation view
            musicViewHolder.animationView.setBackgroundResource(R.drawable.equalizer);
            // The equalizer drawable must be an animation-list, because its background is cast to
            // AnimationDrawable. The animation starts here, but the view is hidden further down
            // until this row plays.
            AnimationDrawable animationDrawable = (AnimationDrawable) musicViewHolder.animationView.getBackground();
            RequestOptions bgDark = new RequestOptions().placeholder(R.drawable.bg_dark);
            animationDrawable.start();

            // Favourites are matched on column 2 of QuotesData.bassData at the same index. That
            // array must follow the order of tracks and have at least as many rows.
            List<String> arrFav = favourites.getRingtones();
            String ringtoneSource = QuotesData.bassData[position][2];
            // contains compares with String.equals, so the stored favourite must match the column
            // value exactly.
            boolean found =  arrFav.contains(ringtoneSource);
            // An icon is set in both branches, so a recycled row never keeps the other row's
            // favourite state.
            if(found)
            {
                musicViewHolder.favouriteButton.setImageResource(R.drawable.my_favourite);
            }

            else
            {
                musicViewHolder.favouriteButton.setImageResource(R.drawable.add_favourite);

            }
            //favorite button clilck
            musicViewHolder.favouriteButton.setOnClickListener(new FavouriteButtonListener(this, position, musicViewHolder));

            //setting the play_indicator image
            musicViewHolder.coverImage.setImageResource(R.drawable.ic_play_rounded_button);
            // Binding shows each row as idle with the play icon and hidden equalizer. A row that
            // is playing gets its pause icon back only through onViewAttachedToWindow.
            musicViewHolder.coverImage.setBackground(context.getResources().getDrawable(R.drawable.music_circle));
            // The listeners set next capture this bind's position, so they keep using that index
            // until the row is bound again.
            musicViewHolder.animationView.setVisibility(View.GONE);

            //view on click listener
            musicViewHolder.indicatorParent.setOnClickListener(new MusicItemClickListener(this, musicViewHolder, position));

            //adding container click listener
            musicViewHolder.itemParent.setOnClickListener(new MusicPlayToggleListener(this, position, musicViewHolder));
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        // The count comes from tracks, but binding also indexes QuotesData.bassData by the same
        // position.
        return tracks.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding and the listeners reuse these
     * references; each id must exist in item_music.
     */
    public static final class MusicViewHolder extends RecyclerView.ViewHolder{

        public final LinearLayout indicatorParent,itemParent,animContainer ,textParent1,textParent2 ;
        public final TextView nameText,durationText;
        public final ImageView coverImage, favouriteButton,animationView;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.new_sound_track_music_name);
            durationText = itemView.findViewById(R.id.music_duration);
            coverImage = itemView.findViewById(R.id.music_img);
            indicatorParent = itemView.findViewById(R.id.new_sound_track_music_indicator_parent);
            itemParent = itemView.findViewById(R.id.new_sound_track_music_parent);
            favouriteButton = itemView.findViewById(R.id.favourite_btn);
            animationView = itemView.findViewById(R.id.music_animation);
            animContainer = itemView.findViewById(R.id.anim_container);
            textParent1 = itemView.findViewById(R.id.text_parent1);
            textParent2 = itemView.findViewById(R.id.text_parent2);

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Runs only while the shared player is playing. Otherwise attached rows keep the idle
            // look from binding. It runs for whichever holder is attached, so both tracked rows
            // are redrawn each time any row appears.
            if (player != null && player.isPlaying()) {
                if (currentPosition > -1) {
                    // findViewHolderForAdapterPosition returns null for a row that is not laid
                    // out, so a tracked row is redrawn only if it is currently present.
                    if (recyclerView.findViewHolderForAdapterPosition(currentPosition) != null) {
                        currentItemView = recyclerView.findViewHolderForAdapterPosition(currentPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                        playIcon = currentItemView.findViewById(R.id.music_img);
                        playIcon.setImageResource(R.drawable.ic_round_pause_button);
                        ImageView animationView = currentItemView.findViewById(R.id.music_animation);
                        animationView.setVisibility(View.VISIBLE);
                        currentItemView.findViewById(R.id.music_animation).setVisibility(View.VISIBLE);
                    }
                }

                // Example: with currentPosition 4 and lastPosition 1, row 4 gets the pause icon
                // and a visible equalizer, and row 1 returns to the play icon, a hidden equalizer
                // and the default background. currentItemView and playIcon end up pointing at row
                // 1.
                if (lastPosition > -1) {
                    if (recyclerView.findViewHolderForAdapterPosition(lastPosition) != null) {
                        currentItemView = recyclerView.findViewHolderForAdapterPosition(lastPosition).itemView.findViewById(R.id.new_sound_track_music_parent);
                        playIcon = currentItemView.findViewById(R.id.music_img);
                        playIcon.setImageResource(R.drawable.ic_play_rounded_button);
                        ImageView animationView = currentItemView.findViewById(R.id.music_animation);
                        animationView.setVisibility(View.GONE);
                        currentItemView.setBackground(ContextCompat.getDrawable(context,R.drawable.main_recycler_bg));
                    }
                }
            }
        }catch (Exception e){
            // Failures are logged and attaching continues; the rows keep their bound look.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * pausedState is set to 1 only if the player was playing, and nothing here clears it. pause is
     * called either way, and any exception it throws is only logged.
     */
    public static void pauseMusic(){
        try {
            if(player != null){
                if(player.isPlaying()){
                    pausedState = 1;
                }
                player.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops, resets and frees the shared player, and drops it, so the next tap creates a new one;
     * any exception is only logged.
     */
    public static void releaseMusic(){
        try {
            if(player != null){
                player.stop();
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
