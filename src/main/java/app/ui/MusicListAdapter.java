/*
 * Fills a RecyclerView of ringtone rows. Name and duration come from musicLists, while the row
 * background and favourite state come from the static QuotesData array that
 * RingtoneCategorySelectedIterator.selectedCategory picks, read at the same position. Every bind
 * resets the row to its idle look and wires favourite, arrow and row click listeners built from
 * this adapter, the holder and the position. Playback state lives in static fields that every
 * instance shares, and the attach hook reads them to restyle rows that come back on screen.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
import com.teldavan.topringtoneswallpapersforandroid.RingtoneCategorySelectedIterator;

import data.QuotesData;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, fetch drawables and build the favourites store.
     */
    public Context context;
    /**
     * Supplies name and duration and sets the item count. A position indexes both this list and
     * the selected category's QuotesData array, so row i of each has to describe the same
     * ringtone.
     */
    public List<RingtoneItem> musicLists;
    /**
     * Used to find the holder at a given adapter position when a row is attached.
     */
    public RecyclerView recyclerView;
    /**
     * Set by onViewAttachedToWindow, together with currentMusic, to the last row and play icon it
     * restyled; both are null until then.
     */
    public View currentParent = null;
    public ImageView currentMusic = null;
    /**
     * Static, so one player is shared by every adapter instance. When it is null or not playing,
     * attach handling restores nothing.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Adapter position of the playing row. -1 means none, and only values above -1 are acted on.
     */
    public static int playingPosition = -1;
    /**
     * Row to put back into the idle look on the next attach while playing; -1 means none.
     */
    public static int previousIndex = -1;
    public Activity activity;
    public FavouritesStore favourites;
    /**
     * One value for the whole adapter, overwritten by each bind whose category matches. The attach
     * handler therefore paints rows with the background from the latest such bind.
     */
    public int backgroundId;
    public static int visiblePosition;

    public MusicListAdapter(Context context, List<RingtoneItem> musicLists, RecyclerView recyclerView, Activity activity) {
        this.context = context;
        this.musicLists = musicLists;
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets layout params from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_music, parent, false);
        RecyclerView.ViewHolder viewHolder = new MusicViewHolder(view);
        // onBindViewHolder reads favourites, so it must be assigned here before the first
        // bind.
        if (favourites == null) {
            favourites = new FavouritesStore(context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The cast holds because onCreateViewHolder makes only MusicViewHolder.
        MusicViewHolder viewHolder = (MusicViewHolder) holder;
        viewHolder.tvName.setText(musicLists.get(position).getName());
        viewHolder.tvDuration.setText(musicLists.get(position).getDuration());
        // The equalizer drawable is set fresh and read back as an AnimationDrawable. This cast is
        // outside the try, so the resource has to be an animation list.
        viewHolder.anim.setBackgroundResource(R.drawable.equalizer);
        AnimationDrawable eqAnimation = (AnimationDrawable) viewHolder.anim.getBackground();
        RequestOptions drawableBuilder = new RequestOptions().placeholder(R.drawable.bg_dark);

        try {
            // The animation starts on every bind, though the view is hidden below and shown again
            // only for the playing row.
            eqAnimation.start();

            // Chooses backgroundId from the selected category; for example, "Birds" gives
            // birds_ringtones_bg. The category array is indexed before the assignment. If position
            // lies past that array, the exception is swallowed and backgroundId keeps its earlier
            // value. With no matching category it is also left unchanged.
            if (RingtoneCategorySelectedIterator.selectedCategory.equals("3D")) {
                String imgUrl = QuotesData.threeDData[position][2];
                this.backgroundId = R.drawable.three_dimension_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Cute")) {
                String imgUrl = QuotesData.cuteData[position][2];
                this.backgroundId = R.drawable.cute_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("SMS")) {
                String imgUrl = QuotesData.smsData[position][2];
                this.backgroundId = R.drawable.sms_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Reminder")) {
                String imgUrl = QuotesData.reminderData[position][2];
                this.backgroundId = R.drawable.new_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Animals")) {
                String imgUrl = QuotesData.animalsData[position][2];
                this.backgroundId = R.drawable.animal_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Notification")) {
                String imgUrl = QuotesData.notificationData[position][2];
                this.backgroundId = R.drawable.notification_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Phone")) {
                String imgUrl = QuotesData.phoneData[position][2];
                this.backgroundId = R.drawable.phone_ringtones_bg;
            } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Birds")) {
                String imgUrl = QuotesData.birdsData[position][2];
                this.backgroundId = R.drawable.birds_ringtones_bg;
            }

        } catch (Exception e) {
        }

        // Fetched once per bind. Membership is tested with the column 2 value of the category row.
        final List<String> favouriteList = favourites.getRingtones();

        // Same category order as above, but outside the try, so an index past the category array
        // propagates out of the bind. Example: category "Cute" at position 3 looks up
        // cuteData[3][2]; if the list holds it the icon is my_favourite, otherwise add_favourite,
        // and CuteFavouriteToggleListener handles clicks. With no matching category, the button
        // keeps the icon and listener left by the holder's earlier item.
        if (RingtoneCategorySelectedIterator.selectedCategory.equals("3D")) {
            String imgUrl = QuotesData.threeDData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new ThreeDFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Cute")) {
            String imgUrl = QuotesData.cuteData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new CuteFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("SMS")) {
            String imgUrl = QuotesData.smsData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new SmsFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Reminder")) {
            String imgUrl = QuotesData.reminderData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new ReminderFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Animals")) {
            String imgUrl = QuotesData.animalsData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new AnimalsFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Notification")) {
            String imgUrl = QuotesData.notificationData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new NotificationFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Phone")) {
            String imgUrl = QuotesData.phoneData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new PhoneFavouriteToggleListener(this, position, viewHolder));
        } else if (RingtoneCategorySelectedIterator.selectedCategory.equals("Birds")) {
            String imgUrl = QuotesData.birdsData[position][2];
            if (favouriteList.contains(imgUrl)) {
                viewHolder.mButton.setImageResource(R.drawable.my_favourite);
            } else {
                viewHolder.mButton.setImageResource(R.drawable.add_favourite);
            }
            viewHolder.mButton.setOnClickListener(new BirdsFavouriteToggleListener(this, position, viewHolder));
        }

        // Holders are recycled, so each bind resets the idle look: play icon, circle, arrow,
        // category background and hidden equalizer. The attach hook puts the playing look back.
        viewHolder.mImage.setImageResource(R.drawable.ic_play_rounded_button);
        viewHolder.mImage.setBackground(context.getResources().getDrawable(R.drawable.music_circle));
        viewHolder.mIndicator.setImageResource(R.drawable.right_arrow);
        viewHolder.parent.setBackground(ContextCompat.getDrawable(context, backgroundId));
        viewHolder.anim.setVisibility(View.GONE);

        // The arrow area and the whole row get separate listeners. Both receive this adapter, the
        // holder and the position fixed at bind time, whose lint check is suppressed, so they rely
        // on the row being rebound whenever its position changes.
        viewHolder.indicatorParent.setOnClickListener(new MusicListItemClickListener(this, viewHolder, position));
        viewHolder.parent.setOnClickListener(new PlayPreviewClickListener(this, position, viewHolder));
    }

    /**
     * On any attach while playback is active, this restores the pause icon and equalizer on
     * playingPosition and resets previousIndex to idle. It does this whichever holder was
     * attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Exceptions are printed rather than thrown, for instance an IllegalStateException from
        // isPlaying on a released player.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (playingPosition > -1) {
                    // findViewHolderForAdapterPosition returns null when that position has no
                    // laid-out holder, such as a row scrolled off screen, so nothing is restyled
                    // then.
                    if (recyclerView.findViewHolderForAdapterPosition(playingPosition) != null) {
                        currentParent = recyclerView
                                .findViewHolderForAdapterPosition(playingPosition).itemView
                                .findViewById(R.id.new_sound_track_music_parent);
                        currentMusic = currentParent.findViewById(R.id.music_img);
                        currentMusic.setImageResource(R.drawable.ic_round_pause_button);
                        ImageView anim = currentParent.findViewById(R.id.music_animation);
                        anim.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the playing block, so if previousIndex equals playingPosition, that
                // row ends in the idle look.
                if (previousIndex > -1) {
                    if (recyclerView.findViewHolderForAdapterPosition(previousIndex) != null) {
                        currentParent = recyclerView
                                .findViewHolderForAdapterPosition(previousIndex).itemView
                                .findViewById(R.id.new_sound_track_music_parent);
                        currentMusic = currentParent.findViewById(R.id.music_img);
                        currentMusic.setImageResource(R.drawable.ic_play_rounded_button);
                        ImageView anim = currentParent.findViewById(R.id.music_animation);
                        anim.setVisibility(View.GONE);
                        // Uses backgroundId from the latest bind rather than one stored for that
                        // row.
                        currentParent.setBackground(ContextCompat.getDrawable(context, backgroundId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the superclass; a row leaving the window does not change playback state or
     * the static positions.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    @Override
    public int getItemCount() {
        // Taken from musicLists. Binds then index the category arrays with positions up to this
        // count minus one.
        return musicLists.size();
    }

    /**
     * A static nested class, so it holds no adapter reference. Its views are looked up once per
     * inflated row and reused on each bind.
     */
    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDuration;
        public ImageView mImage;
        public ImageView mIndicator;
        public LinearLayout indicatorParent;
        public LinearLayout parent;
        public ImageView mButton;
        public ImageView anim;

        /**
         * mButton is the favourite button, parent is the row container whose click starts a
         * preview, and indicatorParent is the area around the arrow.
         */
        public MusicViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.new_sound_track_music_name);
            tvDuration = itemView.findViewById(R.id.music_duration);
            mImage = itemView.findViewById(R.id.music_img);
            indicatorParent = itemView.findViewById(R.id.new_sound_track_music_indicator_parent);
            parent = itemView.findViewById(R.id.new_sound_track_music_parent);
            mButton = itemView.findViewById(R.id.favourite_btn);
            mIndicator = itemView.findViewById(R.id.new_sound_track_music_indicator);
            anim = itemView.findViewById(R.id.music_animation);
        }
    }
}
