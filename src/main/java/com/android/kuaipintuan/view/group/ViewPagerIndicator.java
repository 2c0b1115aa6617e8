package com.android.kuaipintuan.view.group;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.kuaipintuan.model.detail.Banner;
import com.android.kuaipintuan.pojo.BannerUintPojo;
import com.android.kuaipintuan.utils.JumpUtils;
import com.android.kuaipintuan.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * A banner: the pager it drives shows each banner's picture, a tap goes where the banner's link
 * points (JumpUtils), this view shows a dot a page with the current one lit, and while visible the
 * pager moves on by itself every few seconds.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final long SCROLL_INTERVAL = 3000;
    private static final int DOT_ON = 0xFFFF2741;
    private static final int DOT_OFF = 0xFFDDDDDD;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAdapter adapter = new BannerAdapter();
    private ArrayList<Banner.Bannerdata> banners = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private int step = 1;
    private boolean visible;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + step) % count);
            }
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Lets this indicator drive viewPager (its pages are the banners set) and moves it step pages at
     * a time while visible. fragmentManager holds the fragment the banner sits in, which a tap's jump
     * starts from. Calling it again only restarts the timer.
     */
    public void autoScroll(FragmentManager fragmentManager, ViewPager viewPager, int step) {
        this.fragmentManager = fragmentManager;
        this.step = step;
        if (this.viewPager != viewPager) {
            this.viewPager = viewPager;
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    lightDot(position);
                }
            });
        }
        restart();
    }

    /** The banners to show (a copy is kept, so the caller's list may change); setNotifyDataSetChanged shows them. */
    public void setViewPager(ArrayList<Banner.Bannerdata> banners) {
        this.banners = new ArrayList<>(banners);
    }

    public void setNotifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        removeAllViews();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        lightDot(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /** Auto scroll runs only while visible (the screen is started). */
    public void setVisible(boolean visible) {
        this.visible = visible;
        restart();
    }

    private void restart() {
        handler.removeCallbacks(scroller);
        if (visible && viewPager != null) {
            handler.postDelayed(scroller, SCROLL_INTERVAL);
        }
    }

    private void lightDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_ON : DOT_OFF);
            getChildAt(i).setBackground(dot);
        }
    }

    /** The fragment whose view holds the pager, or null. */
    private Fragment hostFragment() {
        if (fragmentManager == null) {
            return null;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            for (ViewParent parent = viewPager; parent != null; parent = parent.getParent()) {
                if (fragment.getView() != null && parent == fragment.getView()) {
                    return fragment;
                }
            }
        }
        return null;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Banner.Bannerdata banner = banners.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ObjectUtils.photo2(container.getContext(), banner.getThumb(), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerUintPojo pojo = new BannerUintPojo();
                    pojo.return_type = banner.getLink();
                    pojo.title = banner.getTitle();
                    JumpUtils.jumpToEveryWhere((FragmentActivity) getContext(), pojo, hostFragment());
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
