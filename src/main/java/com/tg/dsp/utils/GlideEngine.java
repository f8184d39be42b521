/*
 * Plugs PictureSelector's ImageEngine into the app's image loading, through one shared instance.
 * Plain loads, folder covers and grid thumbnails are all passed to ShowImage. The preview load
 * uses Glide directly. It asks for a Bitmap so that it can drive the loading callback and then
 * choose which of the two views shows the result.
 */
package com.tg.dsp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, on Glide through ShowImage.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created lazily by createGlideEngine and then reused for every call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ShowImage.showImageNoCenterCrop(context, url, imageView);
    }

    /**
     * The preview: PictureSelector shows longImageView instead of imageView for long images.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The target is bound to imageView. The bitmap may still end up in longImageView,
        // depending on the check in setResource.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // callback may be null, so each hook checks it before use.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load hides the loading indicator. super puts the error drawable into
                // imageView.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // The indicator is hidden before the null check, so it also goes away when no
                // bitmap arrives.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                // The long-image view takes the bitmap only when it exists and is visible; in
                // every other case imageView gets it.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers and grid cells use the same ShowImage call.
        ShowImage.showResourcesImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        ShowImage.showResourcesImage(context, url, imageView);
    }
}
