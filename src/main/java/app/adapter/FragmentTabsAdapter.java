package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the fragments list; add to fragments and titles in parallel, so that index i
 * in one matches index i in the other.
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {
    /**
     * Вызов конструктора суперкласса и формирование списка для фрагментов и их имен
     */
    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        // The count comes from fragments only, so titles must hold at least as many entries.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // Pages are found again by this id, so a page keeps its id when tabs before it are switched off.
    @Override
    public long getItemId(int position) {
        return titles.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
