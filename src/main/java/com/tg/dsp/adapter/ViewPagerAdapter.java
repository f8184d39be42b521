/*
 * Shows a list of image strings as swipeable, zoomable pages, loading each into a PhotoView
 * through ShowImage.showBigImage. instantiateItem takes a PhotoView from a pool and attaches it to
 * the pager; destroyItem detaches it and puts it back, so pages the pager drops are reused rather
 * than rebuilt. Taps on any page go to the ViewPagerItemClick callback given at construction.
 */
package com.tg.dsp.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.tg.dsp.utils.ShowImage;
import com.tg.dsp.widget.photoView.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<String> imageList;
    private Activity context;
    private int pos;
    ViewPagerItemClick viewPagerItemClick;

    public ViewPagerAdapter(List imageList, Activity context, int pos, ViewPagerItemClick viewPagerItemClick) {
        this.imageList = imageList;
        this.context = context;
        this.pos = pos;
        this.viewPagerItemClick = viewPagerItemClick;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a crash.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == o;
    }

    // Recycled page views, reused by instantiateItem
    private List<PhotoView> caches = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A new PhotoView is built only when no detached view is waiting in the pool, as on the
        // first pages shown.
        if (caches.isEmpty()) {
            PhotoView photoView = new PhotoView(context);
            caches.add(photoView);
        }
        // Removing the view from the pool means it is either pooled or attached to the container,
        // never both, which destroyItem relies on.
        PhotoView photoView = caches.remove(0);

        // The image is loaded on every instantiate, reused views included, so each page shows the
        // entry at its own position.
        ShowImage.showBigImage(
                context,
                imageList.get(position),
                photoView
        );
        photoView.enable();
        photoView.disableRotate();
        // The tapped PhotoView itself is passed on as v.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPagerItemClick.onViewPagerClick(v);
            }
        });
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The page has to be added to the container here before it is returned as the page object.
        container.addView(photoView);
        return photoView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PhotoView photoView = (PhotoView) object;
        container.removeView(photoView);
        // The detached view goes back into the pool for the next instantiateItem.
        caches.add(photoView);
    }

    public interface ViewPagerItemClick {
        void onViewPagerClick(View v);
    }
}
