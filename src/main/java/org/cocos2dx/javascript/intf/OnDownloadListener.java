/*
 * Callback pair that receives the resulting File on success, or a no-argument failure signal.
 */
package org.cocos2dx.javascript.intf;

import java.io.File;

public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloadFailed();
}
