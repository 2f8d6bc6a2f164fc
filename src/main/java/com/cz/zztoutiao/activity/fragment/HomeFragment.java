/*
 * Home tab that shows a swipeable strip of nine NewsFragment pages and a floating red-packet icon.
 * initData fetches the red-packet configuration, stores it in mRedPacketBean and loads its image
 * when allowed. onViewClicked later reads that stored configuration. A tap before the first fetch
 * succeeds sends only the click request and leaves the icon shown. The type 1 action posts a
 * MakeTabEven, which MakeFragment.setTabs handles by moving its pager to the second page.
 */
package com.cz.zztoutiao.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ada.common.widget.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.DailyQuestActivity;
import com.cz.zztoutiao.activity.DialogActivity;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseFragment;
import com.cz.zztoutiao.bean.RedPacketBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.even.MakeTabEven;
import com.cz.zztoutiao.even.TabEven;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_pack)
    ImageView mIvPack;
    private MyPagerAdapter adapter;
    /**
     * Set from the configuration response and read by onViewClicked; it stays null until the first
     * successful fetch.
     */
    private RedPacketBean mRedPacketBean;

    @Override
    protected void initUI() {
        // Each newInstance argument selects the feed for one tab. List order must match TITLES in
        // MyPagerAdapter, since position i gets fragment i and title i.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(NewsFragment.newInstance(0));
        fragmentList.add(NewsFragment.newInstance(1));
        fragmentList.add(NewsFragment.newInstance(2));
        fragmentList.add(NewsFragment.newInstance(3));
        fragmentList.add(NewsFragment.newInstance(5));
        fragmentList.add(NewsFragment.newInstance(6));
        fragmentList.add(NewsFragment.newInstance(7));
        fragmentList.add(NewsFragment.newInstance(10));
        fragmentList.add(NewsFragment.newInstance(13));
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        tabs.setIndicatorHeight(0);
        // With nine pages the limit is 8, so from any page every other page is in range and all
        // nine fragments stay alive instead of being rebuilt on swipe.
        pager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initData() {
        UserAPI.queryredpacketmaincfg("queryredpacketmaincfg", new DialogCallback<LzyResponse<RedPacketBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<RedPacketBean>> response) {
                mRedPacketBean = response.body().data;
                // The image is loaded only when status is 0; any other status leaves mIvPack as
                // the layout set it.
                if (mRedPacketBean.status == 0) {
                    if (!ObjectUtils.isEmpty(mRedPacketBean.image)) {
                        // An absolute http or https URL is loaded as it is; anything else is
                        // treated as a path and prefixed with a fixed host.
                        if (response.body().data.image.startsWith("http")) {
                            Glide.with(HomeFragment.this.getActivity()).load(response.body().data.image).into(mIvPack);
                        } else {
                            // relative image paths are served from the admin host
                            Glide.with(HomeFragment.this.getActivity()).load("http://admin.newsapp.example" + response.body().data.image).into(mIvPack);
                        }
                    }
                }
            }
        });
    }


    /**
     * The tab count comes from TITLES, so fragmentList needs at least as many entries, or getItem
     * throws IndexOutOfBoundsException for the extra positions.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"推荐", "赚赚", "Tech", "氪金", "潮范", "红人圈", "竞技场", "乐活", "小金人"};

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
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }


    /**
     * The click is reported to the server first, and the action runs only in its success callback.
     */
    @OnClick(R.id.iv_pack)
    public void onViewClicked() {
        UserAPI.clickmainredpacke("clickmainredpacke", new DialogCallback<LzyResponse<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                // With no fetched configuration there is no type to act on, and returning here
                // also leaves the icon visible.
                if (mRedPacketBean == null) return;
                switch (mRedPacketBean.type) {
                    case 0:
                        Intent intent = new Intent(HomeFragment.this.getActivity(), WebViewActivity.class);
                        intent.putExtra("url", mRedPacketBean.linkurl);
                        startActivity(intent);
                        break;
                    // Type 1 posts a TabEven with type 1 and then a MakeTabEven; MakeFragment
                    // reacts to the latter by selecting its second page.
                    case 1:
                        TabEven tabEven = new TabEven();
                        tabEven.type = 1;
                        EventBus.getDefault().post(tabEven);
                        EventBus.getDefault().post(new MakeTabEven());
                        break;
                    case 2:
                        ActivityUtils.startActivity(DailyQuestActivity.class);
                        break;
                    // Type 3 opens DialogActivity with mode 0, the packet's point value and the
                    // text for its confirm button.
                    case 3:
                        Intent intent1 = new Intent(HomeFragment.this.getActivity(), DialogActivity.class);
                        intent1.putExtra("type", 0);
                        intent1.putExtra("point", mRedPacketBean.point);
                        intent1.putExtra("red", "确定");
                        startActivity(intent1);
                        break;
                    default:
                        break;
                }
                // Reached for every type, unknown ones included, so the icon disappears after one
                // successful click.
                mIvPack.setVisibility(View.GONE);
            }
        });
    }
}
