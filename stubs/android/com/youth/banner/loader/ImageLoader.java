// Small stand-in for Banner 1.4's ImageLoader (com.youth.banner), written from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows the image at path (as given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
