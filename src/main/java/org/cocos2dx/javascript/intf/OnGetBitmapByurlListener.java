/*
 * Callback pair that hands over a Bitmap on success, or signals failure with no argument.
 */
package org.cocos2dx.javascript.intf;

import android.graphics.Bitmap;

public interface OnGetBitmapByurlListener {
    void onGetBitmapSuccess(Bitmap bitmap);

    void onGetBitmapFailed();
}
