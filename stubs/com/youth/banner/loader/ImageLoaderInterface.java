// Stand-in for the Banner library 1.4.x (com.youth.banner), whose 1.x API the code calls; only 2.x is served.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner item and loads the item (a path, a URL, a bean) into it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
