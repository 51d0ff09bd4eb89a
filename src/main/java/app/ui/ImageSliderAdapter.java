/*
 * Supplies the pages of an auto image slider. Each page shows the value of the IntHolder at that
 * position, loaded by Glide and fitted to center. Every page's root view gets a
 * CategoriesClickListener that holds this adapter. items starts empty, so there are no pages until
 * the caller fills the list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.ArrayList;

public final class ImageSliderAdapter extends SliderViewAdapter {

    /**
     * The caller fills this after construction. getCount reads its size each time it is asked.
     */
    public ArrayList<IntHolder> items = new ArrayList<>();
    public Context context;

    public ImageSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {

        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        // The position must be below items.size(), or get throws.
        IntHolder item = items.get(position);

        // Glide is scoped to the page's own view. The image is loaded into imageView, which is
        // null if the layout lacks that id.
        Glide.with(holder.rootView).load(item.value).fitCenter().into(holder.imageView);
        // A fresh listener is made on every bind. It receives only the adapter, not the page
        // position.
        holder.rootView.setOnClickListener(new CategoriesClickListener(ImageSliderAdapter.this));


    }


    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public View rootView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // If the layout has no iv_auto_image_slider, findViewById returns null and the load in
            // onBindViewHolder has no target.
            imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            // The root view is kept so the click listener covers the whole page.
            rootView = itemView;

        }
    }
}
