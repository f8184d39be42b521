/*
 * Wraps Glide to load images into ImageView widgets with fixed option sets. Many loaders swap a
 * null or empty url for the white color resource and use white as both placeholder and error
 * image. They differ in three ways: whether the server base address from ApiService is put in
 * front of the path, whether the disk cache is used, and whether the image is cropped, fitted or
 * rounded. Loaders built on the application context are not tied to a screen, while the
 * Activity-based loaders check the Activity before starting. One loader decodes a bundled asset
 * itself, and the instance method clears Glide's caches.
 */
package com.tg.dsp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tg.dsp.R;
import com.tg.dsp.apiservice.ApiService;

import java.io.IOException;
import java.io.InputStream;

public class ShowImage {

    /**
     * Memory is cleared at once on the calling thread; only the disk clearing depends on which
     * thread calls.
     */
    public void cleanImageLoaderCache(final Activity mActivity) {
        Glide.get(mActivity).clearMemory();
        try {
            // 磁盘缓存不能在主线程清理
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main looper the disk clear moves to a new plain thread so the caller does
                // not wait on file work; from any other thread it runs inline and blocks until
                // done.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mActivity).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mActivity).clearDiskCache();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caches may be left only partly cleared.
            e.printStackTrace();
        }
    }

    /**
     * The url is passed to Glide exactly as given, with no base address added; null or empty loads
     * the white color resource instead of making a request.
     */
    public static void showResourcesImage(Context context, String url, ImageView imageView) {

        // String.valueOf prints a null url as "null" instead of throwing.
        Log.e("image------", String.valueOf(url));
        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                ).into(imageView);
    }


    /**
     * A relative path gets the ApiService image base in front: "a/b.jpg" becomes IMAGE_URL +
     * "a/b.jpg".
     */
    public static void showImage(Context context, String url, ImageView imageView) {

        // The log shows the prefixed value even when the url is empty and no network request is
        // made.
        Log.e("image------", ApiService.Companion.getIMAGE_URL() + url);
        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : ApiService.Companion.getIMAGE_URL() + url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                ).into(imageView);
    }

    /**
     * Same as showResourcesImage without centerCrop, so no crop transformation is requested here.
     */
    public static void showImageNoCenterCrop(Context context, String url, ImageView imageView) {

        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(imageView);
    }


    /**
     * 加载Gif
     */
    public static void showGifImage(Context context, String imageUrl, ImageView imageView) {

        // No empty check and no disk cache, so each load after memory eviction fetches again;
        // Glide.with(context) uses the given context rather than the application context.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Raw url, white placeholder and error, no disk cache, centerCrop.
     */
    public static void showImage(Context context, String url, String time, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Options match the four-argument showImage exactly: raw url, white placeholder and error, no
     * disk cache, centerCrop.
     */
    public static void showImageNoErrorImange(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : url)
                .apply(new RequestOptions()
                        .placeholder(R.color.white)
                        .error(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * No placeholder or error drawable is set, and nothing is written to the disk cache.
     */
    public static void showImageNocacheImage(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(TextUtils.isEmpty(url) ? R.color.white : url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                )
                .into(imageView);
    }

    /**
     * Resource-id overload with the same no-cache centerCrop options; there is no empty check
     * because the id is loaded directly.
     */
    public static void showImageNocacheImage(Context context, int resourceId, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(resourceId)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                )
                .into(imageView);
    }


    /**
     * url is an asset base name here: "logo" opens assets/home_icon/logo.png. Decoding runs
     * synchronously on the calling thread, and Glide only applies centerCrop to the finished
     * drawable.
     */
    public static void showImageLocalImage(Context context, String url, ImageView imageView) {
        try {
            InputStream is = context.getAssets().open("home_icon/" + url + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
            Glide.with(context.getApplicationContext())
                    .load(bd)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                    )
                    .into(imageView);

        } catch (IOException e) {
            // A missing asset throws IOException, which is printed, and the view is left
            // unchanged.
            e.printStackTrace();
        }
    }


    /**
     * 展示大图
     */
    public static void showBigImage(final Activity mActivity, String url, ImageView imageView) {
        // Glide refuses a destroyed Activity, so the method returns early and leaves the view
        // untouched.
        if (mActivity == null || mActivity.isDestroyed()) return;
        // fitCenter scales the whole image to fit inside the view without cutting anything off.
        Glide.with(mActivity)
                .load(TextUtils.isEmpty(url) ? R.color.white : ApiService.Companion.getIMAGE_URL() + url)
                .placeholder(R.color.white)
                .error(R.color.white)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void showProductImage(final Activity mActivity, String url, ImageView imageView) {
        if (mActivity == null || mActivity.isDestroyed()) return;
        // The product_holder drawable stands in for an empty url, while loading and on error.
        Glide.with(mActivity)
                .load(TextUtils.isEmpty(url) ? R.drawable.product_holder : ApiService.Companion.getIMAGE_URL() + url)
                .placeholder(R.drawable.product_holder)
                .error(R.drawable.product_holder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Relative path with the image base in front; CenterCrop runs before RoundedCorners with a
     * radius of 4 pixels, so the corners are rounded on the already cropped bitmap.
     */
    public static void showImage2DP(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? R.color.white : ApiService.Companion.getIMAGE_URL() + url)
                .placeholder(R.color.white)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(4)))
                .into(imageView);
    }
}
