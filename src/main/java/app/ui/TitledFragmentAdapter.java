/*
 * Pager adapter backed by two parallel lists, one of fragments and one of their titles, which
 * addFragment fills together one pair at a time.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TitledFragmentAdapter extends FragmentPagerAdapter {
	public final ArrayList<Fragment> fragments = new ArrayList<>();
	public final ArrayList<String> titles = new ArrayList<>();

	public TitledFragmentAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public final Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public final int getCount() {
		// The count comes from titles alone. Both lists are public, so adding to only one of them
		// makes getItem or getPageTitle throw IndexOutOfBoundsException.
		return titles.size();
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	/**
	 * Adds a fragment together with its page title.
	 */
	public final void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
	}
}
