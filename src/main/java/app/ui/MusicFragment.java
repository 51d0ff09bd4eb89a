/*
 * Shows bass ringtones in a vertical list backed by MusicAdapter, together with an auto-cycling
 * banner slider, two links to RingtoneCategories and a store link for another app. onCreate builds
 * the item list from QuotesData, and the fragment lifecycle runs it before onCreateView, so the
 * list exists when the adapter is created. Playback state lives in static fields on MusicAdapter.
 * onPause resets those fields and releases the player, and onDestroy releases it again. Most setup
 * sits in catch-all blocks, so a failure leaves that part unconfigured without any message.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldavan.topringtoneswallpapersforandroid.R;
import com.teldavan.topringtoneswallpapersforandroid.RingtoneCategories;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import data.QuotesData;

public class MusicFragment extends Fragment {
    public RecyclerView recyclerView;
    public MusicAdapter adapter;
    public ArrayList<RingtoneItem> items;
    public TextView newSoundTrackName;
    public TextView chillTropicalName;
    public LinearLayout sleepPromoParent;
    public ImageView sleepPromoIndicator;
    public TextView sleepAppPromo;
    public TextView browseRingtones;
    public TextView exploreRingtones;
    public View rootView;
    /**
     * The order here is the slider's page order, one page per entry.
     */
    public int[] bannerImages = { R.drawable.alarm_banner, R.drawable.three_dimension, R.drawable.cute, R.drawable.phone_banner, R.drawable.notification_banner, R.drawable.reminder, R.drawable.sms, R.drawable.birds, R.drawable.animals };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.music_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.music_recycler);
        browseRingtones = rootView.findViewById(R.id.browse_ringtones);
        exploreRingtones = rootView.findViewById(R.id.explore_ringtones);
        LinearLayout newSoundTrackParent = rootView.findViewById(R.id.new_sound_track_music_parent);
        LinearLayout chillTropicalSoundsParent = rootView.findViewById(R.id.chill_tropical_sounds_music_parent);
        newSoundTrackName = rootView.findViewById(R.id.new_sound_track_music_name);
        chillTropicalName = rootView.findViewById(R.id.chill_tropical_sounds_music_name);
        sleepPromoParent = rootView.findViewById(R.id.sleep_app_promo_parent);
        sleepPromoIndicator = rootView.findViewById(R.id.sleep_app_promo_indicator);
        sleepAppPromo = rootView.findViewById(R.id.sleep_app_promo);
        sleepPromoParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sleepsounds.rainsounds.relaxation")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sleepsounds.rainsounds.relaxation")));
                }
            }
        });
        sleepPromoIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sleepsounds.rainsounds.relaxation")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sleepsounds.rainsounds.relaxation")));
                }
            }
        });
        sleepAppPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sleepsounds.rainsounds.relaxation")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sleepsounds.rainsounds.relaxation")));
                }
            }
        });
        // Both "browse" and "explore" open the same RingtoneCategories screen.
        browseRingtones.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getContext(), RingtoneCategories.class);
                startActivity(intent);
            }
        });
        exploreRingtones.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getContext(), RingtoneCategories.class);
                startActivity(intent);
            }
        });

        try {
            // One Animation instance drives both titles, so they pulse in step. setFillAfter keeps
            // the final frame once the animation ends.
            Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
            pulse.setFillAfter(true);
            newSoundTrackName.startAnimation(pulse);
            chillTropicalName.startAnimation(pulse);
        } catch (Exception e) {}

        try {
            // items was filled in onCreate, so the adapter starts with every bass entry.
            adapter = new MusicAdapter(getContext(), items, recyclerView, getActivity());
            recyclerView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                    RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            SliderView sliderView = rootView.findViewById(R.id.imageSlider);
            ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(getContext());
            for (int i = 0; i < bannerImages.length; i++) {
                // Each drawable id is wrapped in an IntHolder before being added to the slider's
                // list.
                IntHolder imageSliderItem = new IntHolder(bannerImages[i]);
                sliderAdapter.items.add(imageSliderItem);
                sliderAdapter.notifyDataSetChanged();
            }
            sliderView.setSliderAdapter(sliderAdapter);
            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
            // Each banner page stays for 3 seconds before the slider moves right.
            sliderView.setScrollTimeInSec(3);
            // restart the slider's auto-cycle with its scroll delay
            sliderView.startAutoCycle();
        } catch (Exception e) {}
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is rebuilt on every onCreate, so a recreated fragment starts from the static
        // data again.
        items = new ArrayList<>();
        // One row per entry of QuotesData.bassData, with its sound from bassResIds.
        for (int i = 0; i < QuotesData.bassData.length; i++) {
            // Columns 0 and 1 of each bassData row are passed as the first two arguments.
            // bassResIds needs at least as many entries as bassData has rows, or an
            // ArrayIndexOutOfBoundsException aborts onCreate.
            items.add(new RingtoneItem(QuotesData.bassData[i][0], QuotesData.bassData[i][1],
                    QuotesData.bassResIds[i]));
        }
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // If super.onDestroy throws, the release is skipped, because both calls share one try.
            MusicAdapter.releaseMusic();
        } catch (Exception e) {}
    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            // The player is paused first; pausedState 1 then triggers a full reset.
            MusicAdapter.pauseMusic();
            if (MusicAdapter.pausedState == 1) {
                // The redraw happens on the next layout pass, after the assignments below, so rows
                // bind against the reset values: currentPosition and lastPosition -1,
                // selectedPosition 0.
                adapter.notifyDataSetChanged();
                MusicAdapter.pausedState = 0;
                MusicAdapter.currentPosition = -1;
                MusicAdapter.selectedPosition = 0;
                MusicAdapter.lastPosition = -1;
            }
            // The player is released on every pause whatever pausedState is, so returning to the
            // fragment starts with no player.
            MusicAdapter.releaseMusic();
        } catch (Exception e) {}
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {}
    }
}
