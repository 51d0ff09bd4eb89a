package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.x_2;

import java.util.ArrayList;

/**
 * Page count comes from titles, so fragments and titles must stay the same length; addFragment
 * keeps them paired.
 */
public final class TitledFragmentAdapter extends c0_2 {
	public final ArrayList<Fragment> fragments = new ArrayList<>();
	public final ArrayList<String> titles = new ArrayList<>();

	public TitledFragmentAdapter(x_2 fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public final int c() {
		return titles.size();
	}

	@Override
	public final CharSequence e(int position) {
		return titles.get(position);
	}

	/**
	 * Adds a fragment together with its page title.
	 */
	public final void addFragment(Fragment fragment, String title) {
		// Both lists grow together, so fragment i always matches title i.
		fragments.add(fragment);
		titles.add(title);
	}
}
