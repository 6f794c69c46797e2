/*
 * Stand-in for XBanner (com.stx.xhb.xbanner), which no registry serves: a ViewPager with one page
 * per item, inflated from the given layout. Every page is bound through the XBannerAdapter when
 * loadImage sets it; after setBannerData the pages are bound on the main thread unless loadImage
 * has bound them first (binding at once would run the previous adapter over the new items).
 * setBannerCurrentItem(i) shows page i and calls onPageSelected(i), as a swipe does. No autoplay.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * There is exactly one page per item, so swiping stops at the first and last page, unlike XBanner,
 * which by default loops past the last page.
 */
public class XBanner extends FrameLayout {
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private List<? extends SimpleBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean bound;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<? extends SimpleBannerInfo> models) {
        this.models = models;
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < models.size(); i++) {
            View page = inflater.inflate(layoutResId, pager, false);
            int position = i;
            page.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(this, this.models.get(position), v, position);
                }
            });
            pages.add(page);
        }
        bound = false;
        pager.setAdapter(new PagerAdapter() {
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
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        new Handler(Looper.getMainLooper()).post(this::bindPages);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        bound = false;
        bindPages();
    }

    private void bindPages() {
        if (bound || adapter == null) {
            return;
        }
        bound = true;
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    public void setPageTransformer(Transformer transformer) {
        // Default, the only one used, is the ViewPager's own slide.
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        pager.addOnPageChangeListener(listener);
    }

    public void setBannerCurrentItem(int position) {
        if (pager.getCurrentItem() == position) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        } else {
            pager.setCurrentItem(position, false);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
