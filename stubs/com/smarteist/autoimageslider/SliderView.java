// Stand-in for the image slider library, which no registry here serves: a ViewPager that shows the
// adapter's slides and, once started, moves to the next one every scroll time, wrapping round.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private int scrollTimeInMillis = 2000;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(final SliderViewAdapter<? extends SliderViewAdapter.ViewHolder> adapter) {
        final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter raw = adapter;
                SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(container);
                raw.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        adapter.observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                pagerAdapter.notifyDataSetChanged();
            }
        };
        pager.setAdapter(pagerAdapter);
    }

    /**
     * The body is empty: this stub draws no page indicator, whereas the library animates its
     * indicator with the given type.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /**
     * Ignored here, so pages move with the ViewPager's default slide, whereas the library applies
     * the named page transform.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** Slides always move to the right, the one direction that the app asks for. */
    public void setAutoCycleDirection(int direction) {
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInMillis = seconds * 1000;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeInMillis);
    }

    /** One step of the auto cycle. */
    @Override
    public void run() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        handler.postDelayed(this, scrollTimeInMillis);
    }
}
