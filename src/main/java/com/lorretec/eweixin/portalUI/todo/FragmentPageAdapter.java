package com.lorretec.eweixin.portalUI.todo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of fixed fragments: each fragment is added to the pager once and then only attached and
 * detached as its page comes and goes.
 */
public class FragmentPageAdapter extends PagerAdapter {
    private final List<Fragment> fragments;
    private final FragmentManager fm;
    private FragmentTransaction transaction;

    public FragmentPageAdapter(List<Fragment> fragments, Context context, FragmentManager fm) {
        this.fragments = fragments;
        this.fm = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = fm.beginTransaction();
        Fragment f = fragments.get(position);
        if (f.isAdded() || f.isDetached()) {
            transaction.attach(f);
        } else {
            transaction.add(container.getId(), f, "page:" + container.getId() + ":" + position);
        }
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fm.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fm.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
