/*
 * Entry screen that either sends a user without a token elsewhere or builds the two-tab pager.
 * With a token, init attaches HomeFragment and MakeFragment to the pager and links the tab strip.
 * It then asks the server for the current user and stores the answer in App. setTab receives
 * TabEven events on the main thread, so other screens can switch the visible tab.
 */
package com.cz.zztoutiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ada.common.widget.PagerSlidingTabStrip;
import com.blankj.utilcode.util.SPUtils;
import com.cz.zztoutiao.activity.GuideActivity;
import com.cz.zztoutiao.activity.LoginActivity;
import com.cz.zztoutiao.activity.fragment.HomeFragment;
import com.cz.zztoutiao.activity.fragment.MakeFragment;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseActivity;
import com.cz.zztoutiao.bean.UserBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.even.TabEven;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Launcher: the home and make tabs. Without a saved token it hands over to the guide (first run)
 * or the login screen and closes.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            // Same routing as WebViewActivity.finish().
            if (SPUtils.getInstance().getBoolean("isfirst", true)) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
            // Returning here matters: the pager and tabs are never set up on this path, and the
            // code below would otherwise run on an activity that is already finishing.
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MakeFragment());
        // Fragment order must match TITLES, with index 0 home and index 1 make; the type numbers
        // in setTab rely on the same order.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabs.setViewPager(pager);

        // The answer replaces App's user as a whole, so local edits are overwritten by the
        // server's copy on each launch.
        UserAPI.QueryUserInfo(this, new DialogCallback<LzyResponse<UserBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserBean>> response) {
                App.getInstance().setUserBean(response.body().data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    /**
     * Shows page type (0 home, 1 make); other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTab(TabEven tabEven) {
        // The adapter is still null when init returned early for a missing token, so events that
        // arrive then are dropped. With a count of 2, type 2 fails the bound check and is skipped.
        if (pager.getAdapter() != null && tabEven.type >= 0 && tabEven.type < pager.getAdapter().getCount()) {
            pager.setCurrentItem(tabEven.type);
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"首页", "赚钱"};
        private final List<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The count comes from TITLES, not from fragmentList, so both must have the same
            // length; a shorter list would make getItem throw.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
