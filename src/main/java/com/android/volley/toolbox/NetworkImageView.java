/**
 * Copyright (C) 2013 The Android Open Source Project
 *
 * Licensed under the Apache License, Version 2.0 (the "License");
 * you may not use this file except in compliance with the License.
 * You may obtain a copy of the License at
 *
 *      http://www.apache.org/licenses/LICENSE-2.0
 *
 * Unless required by applicable law or agreed to in writing, software
 * distributed under the License is distributed on an "AS IS" BASIS,
 * WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.
 * See the License for the specific language governing permissions and
 * limitations under the License.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * Volley's NetworkImageView (library 1.0.19) with an optional {@link ImageLoadListener}. This class
 * comes first on the class path and so replaces the library's class of the same name.
 */
public class NetworkImageView extends ImageView {
    /** The URL of the network image to load */
    private String mUrl;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    int mDefaultImageId;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    int mErrorImageId;

    /** Local copy of the ImageLoader. */
    private ImageLoader mImageLoader;

    /** Current ImageContainer. (either in-flight or finished) */
    private ImageContainer mImageContainer;

    /** Optional listener that may take over the loaded bitmap or the error. */
    ImageLoadListener mImageLoadListener;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets URL of the image that should be loaded into this view. Note that calling this will
     * immediately either set the cached image (if available) or the default image specified by
     * {@link NetworkImageView#setDefaultImageResId(int)} on the view.
     *
     * NOTE: If applicable, {@link NetworkImageView#setDefaultImageResId(int)} and
     * {@link NetworkImageView#setErrorImageResId(int)} should be called prior to calling
     * this function.
     *
     * @param url The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(false);
    }

    /**
     * Gets the URL of the image that should be loaded into this view, or null if no URL has been set.
     * The image may or may not already be downloaded and set into the view.
     * @return the URL of the image to be set into the view, or null.
     */
    public String getImageURL() {
        return mUrl;
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        mImageLoadListener = imageLoadListener;
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        ScaleType scaleType = getScaleType();

        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        }

        // if the view's bounds aren't known yet, and this is not a wrap-content/wrap-content
        // view, hold off on loading the image.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mUrl)) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                // if the request is from the same URL, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                mImageContainer.cancelRequest();
                setDefaultImageOrNull();
            }
        }

        // Calculate the max image width / height to use while ignoring WRAP_CONTENT dimens.
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;

        // The pre-existing content of this view didn't match the current URL. Load the new image
        // from the network.
        ImageContainer newContainer = mImageLoader.get(mUrl,
                new ImageResponseListener(this, isInLayoutPass), maxWidth, maxHeight, scaleType);

        // update the ImageContainer to be the new bitmap container.
        mImageContainer = newContainer;
    }

    private void setDefaultImageOrNull() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /**
     * 图片加载监听器
     */
    public interface ImageLoadListener {
    	/**
    	 * 加载完成
    	 * @param bmp
    	 * @return true表示消费掉了，不再调用默认处理逻辑
    	 */
    	public boolean onLoadResponse(Bitmap bmp);
    	
    	/**
    	 * 加载错误
    	 * @return true表示处理掉了，不再调用默认处理逻辑
    	 */
    	public boolean onLoadError();
    	
    	/**
    	 * 开始从网络加载
    	 */
    	public void onLoadStartFromNetwork();
    }

    /**
     * Bound to one view, and to whether the request was started during a layout pass.
     */
    static class ImageResponseListener implements ImageLoader.ImageListener {
        final NetworkImageView networkImageView;
        final boolean isInLayoutPass;

        ImageResponseListener(final NetworkImageView networkImageView, final boolean isInLayoutPass) {
            this.networkImageView = networkImageView;
            this.isInLayoutPass = isInLayoutPass;
        }

        public void onErrorResponse(final VolleyError volleyError) {
        	// A registered listener that returns true consumes the error. Otherwise the error image is
        	// shown, but only when its id is not 0.
        	if(networkImageView.mImageLoadListener != null ? !networkImageView.mImageLoadListener.onLoadError() : true){
        		if (this.networkImageView.mErrorImageId != 0) {
            		this.networkImageView.setImageResource(this.networkImageView.mErrorImageId);
                }
        	}
        }

        public void onResponse(final ImageLoader.ImageContainer imageContainer, final boolean isImmediate) {
            // An immediate result during layout is posted to the view's queue instead of being applied
            // inline, so the image is not changed inside the layout pass.
            if (isImmediate && this.isInLayoutPass) {
                this.networkImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(imageContainer, false);
                    }
                });
            } else if(networkImageView.mImageLoadListener != null ? !networkImageView.mImageLoadListener.onLoadResponse(imageContainer.getBitmap()) : true) {
                if (imageContainer.getBitmap() != null) {
                    this.networkImageView.setImageBitmap(imageContainer.getBitmap());
                } else if (this.networkImageView.mDefaultImageId != 0) {
                    this.networkImageView.setImageResource(this.networkImageView.mDefaultImageId);
                }
            }
        }
    }
}
