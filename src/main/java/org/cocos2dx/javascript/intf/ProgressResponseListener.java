/*
 * Single callback reporting bytes written so far, the total content length, and whether it is
 * done.
 */
package org.cocos2dx.javascript.intf;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesWrite, long contentLength, boolean done);
}
