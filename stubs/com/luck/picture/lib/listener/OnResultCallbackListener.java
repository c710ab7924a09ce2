// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose 2.x API is not served by any Maven
// repository here. Only the members the app calls.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
