/*
 * Stand-in for com.smarteist:autoimageslider (the old 1.x API), which no registry here serves: a
 * simple auto-advancing image slider with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

/** One slide: an image shown by SliderLayout. */
public class DefaultSliderView {
    final ImageView imageView;

    public DefaultSliderView(Context context) {
        imageView = new ImageView(context);
    }

    public void setImageDrawable(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
