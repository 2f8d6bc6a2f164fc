/*
 * Shows three tabs, labelled won, not won and awaiting draw, each backed by a NewsFragment created
 * with the argument 1. The pages live in a ViewPager that is linked to the tab strip.
 */
package com.cz.zztoutiao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ada.common.widget.PagerSlidingTabStrip;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.fragment.NewsFragment;
import com.cz.zztoutiao.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WinningDetailsActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected void init(Bundle savedInstanceState, View v) {
        setMainTitle("中奖详情");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(NewsFragment.newInstance(1));
        fragmentList.add(NewsFragment.newInstance(1));
        fragmentList.add(NewsFragment.newInstance(1));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        // A limit of size minus one (2 for three pages) keeps every page alive while the user
        // switches tabs.
        pager.setOffscreenPageLimit(fragmentList.size()-1);
    }
    /**
     * Titles and pages are matched by position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = { "中奖","未中奖", "待开奖" };
        private final List<Fragment> fragmentList;
        public MyPagerAdapter(FragmentManager fm,List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList=fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, so fragmentList must hold at least three entries or
            // getItem throws for the missing positions.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_winning_details;
    }
}
