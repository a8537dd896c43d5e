/*
 * Subclasses Volley's NetworkImageView without adding any behaviour, passing the three standard
 * view constructors straight through so it can be built in code or inflated from XML.
 */
package com.android.volley.http;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

public class WebImageView extends NetworkImageView {
    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public WebImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }
}
