/*
 * Shows favourite wallpapers in a RecyclerView grid, using two parallel lists where one index
 * picks both a URL and a name. Each bind shows a placeholder drawable, then Glide loads the URL
 * into the image with a DrawableLoadListener that is given the holder. Tapping the image runs
 * FavouriteClickListener with that row's URL and name. Tapping the remove button runs
 * RemoveFavouriteWallpaperClickListener, which uses imageCache and removes the entry from both
 * lists. imageCache is created lazily in onCreateViewHolder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.ArrayList;

public final class FavouriteImagesAdapter extends RecyclerView.Adapter
{
    public Context context;
    public FavouritesStore imageCache;
    /**
     * Must stay the same length as imageUrls and in the same order: binding reads both lists at
     * the same position, and removal takes an entry out of each.
     */
    public ArrayList<String> imageUrls;
    public ArrayList<String> imageNames;
    public Activity activity;

    @Override
    public int getItemCount() {
        // The count comes from imageUrls alone, so imageNames needs at least as many entries, or
        // imageNames.get throws during bind.
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FavouriteImageViewHolder favouriteImageViewHolder =  (FavouriteImageViewHolder)holder;
        String imgUrl =  imageUrls.get(position);
        String imgName = imageNames.get(position);

        // This is reset on every bind because a recycled holder keeps whatever visibility an
        // earlier row left on it.
        favouriteImageViewHolder.placeholder.setVisibility(View.VISIBLE);

        Glide.with(context).load(R.drawable.before_wallpaper_load).into(favouriteImageViewHolder.placeholder);

        // The cross-fade lasts 100 ms.
        Glide.with(context)
                .load(imgUrl)
                .listener(new DrawableLoadListener(favouriteImageViewHolder))
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(favouriteImageViewHolder.favouriteImage);


        // Each bind sets new listeners, replacing the ones left on a recycled view. The URL and
        // name are captured at bind time.
        favouriteImageViewHolder.favouriteImage.setOnClickListener(new FavouriteClickListener(this, imgUrl, imgName));
        // The remove listener reads the holder's position when it is tapped.
        favouriteImageViewHolder.removeButton.setOnClickListener(new RemoveFavouriteWallpaperClickListener(this, favouriteImageViewHolder));
    }

    @NonNull
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // imageCache is made with the first holder. The remove listener reads it, and a holder
        // always exists before any click.
        if (imageCache == null) {
            imageCache = new FavouritesStore(context);
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid_favourite_images,parent,false);

        return new FavouriteImageViewHolder(v);
    }

    /**
     * The lists are stored as given, not copied, so removals made through this adapter also change
     * the caller's lists.
     */
    public FavouriteImagesAdapter(Context context, ArrayList<String> imageUrl, ArrayList<String> imageName, Activity activity) {
        this.context = context;
        this.imageUrls = imageUrl;
        this.imageNames = imageName;
        this.activity = activity;
    }
   /**
    * This is an inner class, so each holder keeps a reference to its adapter.
    */
   public final class FavouriteImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView favouriteImage;
        public ImageView placeholder, removeButton;

        public FavouriteImageViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind.
            favouriteImage = (ImageView) itemView.findViewById(R.id.favourite_imageview_widget);
            placeholder = (ImageView) itemView.findViewById(R.id.loading_favourite_image_placeholder);
            removeButton = (ImageView) itemView.findViewById(R.id.remove_favourite_wallpaper);

        }
    }

}
