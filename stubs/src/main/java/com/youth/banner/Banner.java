// Replacement for the Banner library: cycling image pages with a title line.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per image, the title of the current page at the bottom, and moves to the next
 * page every 3 seconds while attached. A tap on a page reports its position.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_MILLIS = 3000;
    private final ViewPager mPager;
    private final TextView mTitle;
    private ImageLoader mImageLoader;
    private List<?> mImages;
    private List<String> mTitles;
    private OnBannerListener mListener;
    /**
     * A touch does not pause this here, unlike Banner, which stops auto-play while a finger is
     * down.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mPager.getAdapter() == null ? 0 : mPager.getAdapter().getCount();
            if (count > 1) {
                // From the last page this scrolls back across every page to page 0, unlike Banner,
                // which loops on without that jump.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        mTitle.setSingleLine();
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding / 2, padding, padding / 2);
        mTitle.setVisibility(GONE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages from the images set so far and starts cycling.
     */
    public Banner start() {
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.OnBannerClick(position);
                }
            });
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            pages.add(imageView);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showTitle(0);
        removeCallbacks(mNextPage);
        if (isAttachedToWindow()) {
            postDelayed(mNextPage, DELAY_MILLIS);
        }
        return this;
    }

    private void showTitle(int position) {
        boolean hasTitle = position < mTitles.size();
        mTitle.setText(hasTitle ? mTitles.get(position) : "");
        mTitle.setVisibility(hasTitle ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, DELAY_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
