/*
 * RecyclerView adapter that shows a grid of WallpaperItem images. Each bind first shows a local
 * placeholder drawable, then has Glide load the item's title field as the image source with a 100
 * ms cross-fade, with a WallpaperGridViewHolderListener attached that receives the holder. Tapping
 * an image opens it through OpenWallpaperListener with the bound position.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.List;

public final class HomeWallpaperGridAdapter extends RecyclerView.Adapter<HomeWallpaperGridAdapter.GridItemViewHolder> {

    public Activity activity;
    public Context context;
    public List<WallpaperItem> items;



    public HomeWallpaperGridAdapter(Context context, List<WallpaperItem> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;



    }





    /**
     * Caches the two image views each bind writes to, so findViewById runs once per inflated row
     * rather than on every bind.
     */
    public final class GridItemViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView,placeHolder;


        public GridItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageview_widget);
            placeHolder = (ImageView)itemView.findViewById(R.id.loading_image_placeholder);
            RelativeLayout layer = itemView.findViewById(R.id.layer_credit);

        }
    }





    @Override
    public final GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid_item,parent,false);
        return new GridItemViewHolder(view);
    }





    @Override
    public final void onBindViewHolder(final GridItemViewHolder holder, final int position) {
        // Reset on every bind so a recycled holder shows the placeholder again, whatever an
        // earlier load left it as.
        holder.placeHolder.setVisibility(View.VISIBLE);
        // The click listener is replaced on each bind, so it always carries the position of the
        // row now shown.
        try {



            //loading Image

            Glide.with(context).load(R.drawable.before_wallpaper_load).into(holder.placeHolder);

            //load imageView
            Glide.with(context).load(items.get(position).title).listener(new WallpaperGridViewHolderListener(holder)).transition(DrawableTransitionOptions.withCrossFade(100)).into(holder.imageView);


            //Key open with position Clicked
            holder.imageView.setOnClickListener(new OpenWallpaperListener(this,position));








        } catch (Exception e) {
            // A failure, such as items.get with an out-of-range position, is only printed; the row
            // keeps whatever was set before it.
            e.printStackTrace();

        }

    }






    @Override
    public final int getItemCount() {
        // Reads items on each call, so the count reflects the list as it stands when RecyclerView
        // asks.
        return items.size();
    }


}
