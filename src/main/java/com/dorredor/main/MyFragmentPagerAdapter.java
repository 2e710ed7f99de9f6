/*
 * Serves a fixed list of fragments to a ViewPager: page i is the list's element i, and the page
 * count is the list's size. The list is held by reference.
 */
package com.dorredor.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** The custom screen's pages, one fragment each, in the list's order. */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private final ArrayList<Fragment> fragmentsList;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
		super(fm);
		this.fragmentsList = fragmentsList;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentsList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentsList.size();
	}
}
