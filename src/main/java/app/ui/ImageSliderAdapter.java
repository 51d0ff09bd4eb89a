package app.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldavan.topringtoneswallpapersforandroid.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Slider adapter that loads each item's value into a slide's image view and makes the slide
 * clickable. Slides are addressed by position into items.
 */
public final class ImageSliderAdapter extends com.smarteist.autoimageslider.a_2 {

    /**
     * Read by index on every bind, so each position the slider asks for must be below
     * items.size().
     */
    public ArrayList<IntHolder> items = new ArrayList<>();
    public Context context;

    public ImageSliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int c() {
        // The slide count comes straight from items, so any change to the list changes how many
        // slides are bound.
        return items.size();
    }

    @Override
    public void q(com.smarteist.autoimageslider.a_2.b_2 viewHolder, int position) {

        // The cast requires every holder given to this adapter to be a SliderViewHolder.
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        IntHolder item = items.get(position);

        // Picks the request manager for the view: the hosting fragment's, else the activity's,
        // else the application context's.
        View view = holder.rootView;
        x1.l_2 retriever = com.bumptech.glide.b_2.d(view.getContext());
        com.bumptech.glide.i_2 requestManager;
        if (!e2.l_2.h()) {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = x1.l_2.a(view.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The shared map is cleared before it is filled and again after the walk, so
                    // fragment entries from one bind never carry into the next.
                    retriever.f.clear();
                    x1.l_2.c(fragmentActivity.getSupportFragmentManager().getFragments(), retriever.f);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the slide toward the activity's content view; the first
                    // ancestor found in the map gives the fragment. It stops when the parent is
                    // not a View, so the cast never sees a non-View parent. If the slide is the
                    // content view itself, the loop does not run and fragment stays null. The loop
                    // reassigns view, so the code after it uses holder.rootView.
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.f.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    if (fragment != null) {
                        // A fragment with no context fails here with a message, instead of tying
                        // the load to a detached fragment.
                        Objects.requireNonNull(fragment.getContext(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (e2.l_2.h()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                x1.g_2 tracker = retriever.i;
                                fragment.getActivity();
                                tracker.e();
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.j(fragment.getContext(), childFragmentManager, fragment, fragment.isVisible());
                        }
                    } else {
                        // No enclosing fragment was found, so the activity-level manager is used.
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for platform fragments, using a separate map that is also cleared
                    // before and after.
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (; !view.equals(content); view = (View) view.getParent()) {
                        fragment = retriever.g.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        if (fragment.getActivity() == null) {
                            // Platform fragments are checked through getActivity, because their
                            // manager is built from the activity.
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!e2.l_2.h()) {
                            if (fragment.getActivity() != null) {
                                x1.g_2 tracker = retriever.i;
                                fragment.getActivity();
                                tracker.e();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        }

        a2.a_2 request = requestManager.j(item.value);
        r1.k_2.c_2 downsampleStrategy = r1.k_2.a;
        a2.a_2 transformedRequest = request.o(new r1.p_2());
        transformedRequest.y = true;
        ((com.bumptech.glide.h_2) transformedRequest).y(holder.imageView);
        // A new listener is set on every bind because the root view is reused for other positions.
        holder.rootView.setOnClickListener(new CategoriesClickListener(ImageSliderAdapter.this));


    }


    /**
     * Holds the image view, looked up once here rather than on each bind, and the root view that
     * takes clicks.
     */
    public final class SliderViewHolder extends com.smarteist.autoimageslider.a_2.b_2 {
        public ImageView imageView;
        public View rootView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            // If the layout has no iv_auto_image_slider, findViewById returns null and the load in
            // q has no target.
            imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            rootView = itemView;

        }
    }
}
