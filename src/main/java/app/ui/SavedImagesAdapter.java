/*
 * RecyclerView adapter for wallpapers saved on the device. Each entry of paths is a bare file name
 * that bind joins to the app's external Pictures directory plus a fixed images subfolder, and
 * Glide loads that file with a placeholder and a 100 ms cross-fade. The full path goes to
 * OpenSavedWallpaperClickListener for taps on the image and, with the position, to
 * DeleteDownloadListener for the delete icon.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.ArrayList;


public final class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImageViewHolder> {

    public Context context;

    public ArrayList<String> paths;

    public Activity activity;


    public SavedImagesAdapter(Context context ,ArrayList paths ,Activity activity ) {
        this.context = context;
        this.paths = paths;
        this.activity = activity;

    }






    /**
     * Holds the preview image and its delete icon for one saved file.
     */
    public final class SavedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageView deleteSavedImage;



        public SavedImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.imageview_saved_widget);
            deleteSavedImage = itemView.findViewById(R.id.delete_saved_wallpaper);


        }
    }





    @Override
    public final SavedImagesAdapter.SavedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid_saved_images,parent,false);
        return new SavedImagesAdapter.SavedImageViewHolder(view);
    }





    @Override
    public final void onBindViewHolder(final SavedImagesAdapter.SavedImageViewHolder holder, final int position) {
        // Example: a name wall.jpg becomes the external Pictures directory followed by
        // /system/PopularRingtones/images/wall.jpg. getExternalFilesDir can return null when
        // external storage is unavailable; the exception that follows is printed and the row is
        // left unbound.
        try {
            //set image from the saved images folder to view by Glide
            String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath().toString() + "/system/PopularRingtones/images/" + paths.get(position);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.image_wallpaper_bg);

            Glide.with(context).load(filePath).apply(options).transition(DrawableTransitionOptions.withCrossFade(100)).into(holder.image);

            // Listeners get the full path rather than the bare name, so they need not rebuild it.
            holder.image.setOnClickListener(new OpenSavedWallpaperClickListener(this,filePath));


            //delete wallpaper By Users Willings


            holder.deleteSavedImage.setOnClickListener(new DeleteDownloadListener(this,filePath,position));




        } catch (Exception e) {
            e.printStackTrace();

        }

    }



    @Override
    public final int getItemCount() {
        // Reads paths on each call, so the count follows the list as it currently stands.
        return paths.size();
    }

}
