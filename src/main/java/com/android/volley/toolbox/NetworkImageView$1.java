package com.android.volley.toolbox;

import com.android.volley.VolleyError;

/**
 * Bound to one view, and to whether the request was started during a layout pass.
 */
class NetworkImageView$1 implements ImageLoader$ImageListener {
    final NetworkImageView networkImageView;
    final boolean isInLayoutPass;

    NetworkImageView$1(final NetworkImageView networkImageView, final boolean isInLayoutPass) {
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

    public void onResponse(final ImageLoader$ImageContainer imageContainer, final boolean isImmediate) {
        // An immediate result during layout is posted to the view's queue instead of being applied
        // inline, so the image is not changed inside the layout pass.
        if (isImmediate && this.isInLayoutPass) {
            this.networkImageView.post(new NetworkImageView$1$1(this, imageContainer));
        } else if(networkImageView.mImageLoadListener != null ? !networkImageView.mImageLoadListener.onLoadResponse(imageContainer.getBitmap()) : true) {
            if (imageContainer.getBitmap() != null) {
                this.networkImageView.setImageBitmap(imageContainer.getBitmap());
            } else if (this.networkImageView.mDefaultImageId != 0) {
                this.networkImageView.setImageResource(this.networkImageView.mDefaultImageId);
            }
        }
    }
}
