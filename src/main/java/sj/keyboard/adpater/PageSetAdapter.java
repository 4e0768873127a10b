package sj.keyboard.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;

/**
 * The pages of all tabs of an emoticon keyboard, one after another, for a ViewPager.
 */
public class PageSetAdapter extends PagerAdapter {
    private final List<EmoticonPageSetEntity> pageSets = new ArrayList<EmoticonPageSetEntity>();

    public void add(EmoticonPageSetEntity pageSet) {
        pageSets.add(pageSet);
        notifyDataSetChanged();
    }

    /** The page at position, counting through all tabs. */
    private EmoticonPageEntity getPageEntity(int position) {
        for (EmoticonPageSetEntity set : pageSets) {
            if (position < set.getPageCount()) {
                return (EmoticonPageEntity) set.getPageEntityList().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (EmoticonPageSetEntity set : pageSets) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EmoticonPageEntity page = getPageEntity(position);
        View view = page == null ? null : page.instantiateItem(container, position);
        if (view != null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
