/*
 * Earn tab with a marquee of fixed text messages, clickable banners loaded from the server, and
 * two child pages (RedCenterFragment and MoneyNewsFragment) under a tab strip. initData puts
 * banner data into both bannerList and the Banner widget. The click listener set in initUI reads
 * bannerList by position, so both must keep the same filtering. The marquee flips only between
 * onStart and onStop. A MakeTabEven posted on the event bus switches the pager to its second page.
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

import com.ada.common.widget.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ObjectUtils;
import com.cz.zztoutiao.R;
import com.cz.zztoutiao.activity.WebViewActivity;
import com.cz.zztoutiao.activity.fragment.make.MoneyNewsFragment;
import com.cz.zztoutiao.activity.fragment.make.RedCenterFragment;
import com.cz.zztoutiao.api.UserAPI;
import com.cz.zztoutiao.base.BaseFragment;
import com.cz.zztoutiao.bean.BannerBean;
import com.cz.zztoutiao.callback.DialogCallback;
import com.cz.zztoutiao.callback.LzyResponse;
import com.cz.zztoutiao.even.MakeTabEven;
import com.cz.zztoutiao.utils.GlideImageLoader;
import com.lzy.okgo.model.Response;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_baiwan)
    ImageView mIvBaiwan;
    private MyPagerAdapter adapter;
    /**
     * Holds only the banners that have a picture, in display order, and the click listener indexes
     * it by banner position.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    @Override
    protected void initUI() {
        // The marquee shows these entries in list order; the list is fixed in code and not
        // fetched.
        List<String> data = new ArrayList<>();

        data.add("用户01成功兑换30元红包");
        data.add("用户02成功兑换50元红包");
        data.add("用户03在寻人启事活动中获得500友币");
        data.add("用户04在翻红包中获得25友币");
        data.add("用户05完成新手任务获得500友币");
        data.add("用户06完成每日任务获得200友币");
        data.add("用户07连续7天阅读新闻获得500友币");
        data.add("用户08连续15天阅读新闻获得1000友币");
        data.add("用户09连续30天阅读新闻获得2000友币");
        data.add("用户10成功兑换30元红包");
        data.add("用户11成功兑换50元红包");
        data.add("用户12在寻人启事活动中获得500友币");
        data.add("用户13在翻红包中获得25友币");
        data.add("用户14完成新手任务获得500友币");
        data.add("用户15完成每日任务获得200友币");
        data.add("用户16连续7天阅读新闻获得500友币");
        data.add("用户17连续15天阅读新闻获得1000友币");
        data.add("用户18连续30天阅读新闻获得2000友币");
        data.add("用户19成功兑换30元红包");
        data.add("用户20成功兑换50元红包");
        data.add("用户21在寻人启事活动中获得500友币");
        data.add("用户22在翻红包中获得25友币");
        data.add("用户23完成新手任务获得500友币");
        data.add("用户24完成每日任务获得200友币");
        data.add("用户25连续7天阅读新闻获得500友币");
        data.add("用户26连续15天阅读新闻获得1000友币");
        data.add("用户27连续30天阅读新闻获得2000友币");
        data.add("用户28成功兑换30元红包");
        data.add("用户29成功兑换50元红包");
        data.add("用户30在寻人启事活动中获得500友币");
        data.add("用户31在翻红包中获得25友币");
        data.add("用户32完成新手任务获得500友币");
        data.add("用户33完成每日任务获得200友币");
        data.add("用户34连续7天阅读新闻获得500友币");
        data.add("用户35连续15天阅读新闻获得1000友币");
        data.add("用户36连续30天阅读新闻获得2000友币");
        data.add("用户21在寻人启事活动中获得500友币");
        data.add("用户38成功兑换30元红包");
        data.add("用户39成功兑换50元红包");
        data.add("用户40在寻人启事活动中获得500友币");
        data.add("用户41在翻红包中获得25友币");
        data.add("用户42完成新手任务获得500友币");
        data.add("用户43完成每日任务获得200友币");
        data.add("用户44连续7天阅读新闻获得500友币");
        data.add("用户08连续15天阅读新闻获得1000友币");
        data.add("用户46连续30天阅读新闻获得2000友币");
        // startWithList hands the list to the marquee, and onStart and onStop then control the
        // flipping.
        marqueeView.startWithList(data);
        // An alpha of 230 out of 255 leaves the background about 90 percent opaque.
        marqueeView.getBackground().setAlpha(230);
        List<Fragment> fragmentList = new ArrayList<>();
        RedCenterFragment redCenterFragment = new RedCenterFragment();
        fragmentList.add(redCenterFragment);
        MoneyNewsFragment moneyNewsFragment = new MoneyNewsFragment();
        fragmentList.add(moneyNewsFragment);
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        // With two pages the limit is 1, which is enough to keep both fragments attached.
        pager.setOffscreenPageLimit(fragmentList.size() - 1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The widget's position counts only the images it was given. That count matches
                // bannerList because initData adds to both under the same empty-pic check.
                BannerBean bannerBean = bannerList.get(position);
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", bannerBean.linkurl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_make, container, false);
    }

    @Override
    protected void initData() {
        // On success the banner widget is set up from the response and started.
        UserAPI.QueryBannerNews("", 5, new DialogCallback<LzyResponse<List<BannerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<BannerBean>>> response) {
                // Set before start, like the other setters below.
                banner.setImageLoader(new GlideImageLoader());
                List<String> banPic = new ArrayList<>();
                List<String> banName = new ArrayList<>();

                // A banner with an empty pic is left out of banPic, banName and bannerList, so a
                // click position indexes the banner shown. An empty name is skipped on its own, so
                // banName can be shorter than banPic.
                for (int i = 0; i < response.body().data.size(); i++) {
                    if (!ObjectUtils.isEmpty(response.body().data.get(i).pic)) {
                        banPic.add(response.body().data.get(i).pic);
                        bannerList.add(response.body().data.get(i));
                        if (!ObjectUtils.isEmpty(response.body().data.get(i).name)) {
                            banName.add(response.body().data.get(i).name);
                        }
                    }
                }
                //设置图片集合
                banner.setImages(banPic);
                banner.setBannerTitles(banName);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
            }
        });
    }

    /**
     * Two pages titled by TITLES. The count comes from TITLES, so fragmentList must hold at least
     * two fragments.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"红包中心", "无限挑战"};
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
     * Runs on the main thread for each MakeTabEven, such as the one HomeFragment posts for a type
     * 1 red packet, and selects index 1, the second tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTabs(MakeTabEven tabEven) {
        pager.setCurrentItem(1);
    }

    /**
     * Opts in to event-bus registration, since setTabs receives events only while this fragment is
     * registered.
     */
    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    /**
     * Flipping resumes each time the fragment starts and pauses in onStop, so the marquee does not
     * animate while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}
