/*
 * Binds WallpaperItem entries to grid cells. Each bind shows a placeholder loaded from a local
 * drawable, then uses Glide to load the value returned by the item's getTitle() into the main
 * image with a 100 ms cross-fade. A WallpaperLoadListener receives the holder for that load.
 * Clicks are handled by WallpaperItemClickListener, which gets this adapter and the bound
 * position.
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

import java.util.ArrayList;
import java.util.List;

public class WallpaperGridAdapter extends RecyclerView.Adapter<WallpaperGridAdapter.WallpaperViewHolder> {
    public Context context;
    /**
     * The constructor always replaces this list with the one passed in, so item count and clicks
     * follow the caller's list.
     */
    public List<WallpaperItem> wallpapers = new ArrayList<>();
    public Activity activity;

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView wallpaperImage;
        public ImageView placeholderImage;

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            this.wallpaperImage = (ImageView) itemView.findViewById(R.id.imageview_widget);
            this.placeholderImage = (ImageView) itemView.findViewById(R.id.loading_image_placeholder);
            RelativeLayout layerCredit = (RelativeLayout) itemView.findViewById(R.id.layer_credit);
        }
    }

    public WallpaperGridAdapter(Context context, List<WallpaperItem> wallpapers, Activity activity) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.activity = activity;
    }

    @Override
    public WallpaperGridAdapter.WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View wallpaperItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_grid_item, parent, false);
        WallpaperViewHolder viewHolder = new WallpaperViewHolder(wallpaperItemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {

        // Recycled holders may have had the placeholder hidden for an earlier item, so each bind
        // makes it visible again before the new load starts.
        holder.placeholderImage.setVisibility(View.VISIBLE);

        try {
            Glide.with(context).load(R.drawable.before_wallpaper_load).into(holder.placeholderImage);
            // Calling into() on a recycled ImageView replaces Glide's earlier request for that
            // view, so a slow load for a previous item does not land in this cell. If anything
            // here throws, the error is printed and the click listener may stay unset.
            Glide.with(context).load(wallpapers.get(position).getTitle()).listener(new WallpaperLoadListener(holder)).transition(DrawableTransitionOptions.withCrossFade(100)).into(holder.wallpaperImage);
            holder.wallpaperImage.setOnClickListener(new WallpaperItemClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }
}
