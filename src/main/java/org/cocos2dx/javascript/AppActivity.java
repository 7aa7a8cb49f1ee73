/*
 * Connects a Cocos2d-x JavaScript game to Android features: rewarded-video ads, vibration,
 * analytics events, a stored user id and the app version. onCreate fills the static fields
 * (_myself, the vibrator, the preferences, the ad client) that the static methods called from
 * script depend on, so those methods need onCreate to have run first. For ads, a load method
 * requests a video, keeps it in mttRewardVideoAd and sets mIsLoaded once it is cached.
 * playRewardVedioAd then shows it on the UI thread, and the reward callback hands the result to
 * script on the GL thread through evalString. Lifecycle callbacks are forwarded to SDKWrapper, and
 * resume and pause are also reported to MobclickAgent.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.config.TTAdManagerHolder;
import org.cocos2dx.javascript.utils.CommonUtil;
import org.cocos2dx.javascript.utils.DeviceIdUtil;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Most state is static because script calls static entry points with no instance in hand. It is
 * therefore shared by every instance and overwritten whenever a new instance runs onCreate.
 */
public class AppActivity extends Cocos2dxActivity{
    /**
     * Set in onCreate. Static methods use it as their Context and to post work to the UI and GL
     * threads, so a call made before onCreate dereferences null.
     */
    private static AppActivity _myself;
    private static String TAG_S = "wwdqydm-s";
    private final String TAG = "wwdqydm";
    private Context mContext;
    private File strCachePath ; // 获取当前包名的外部缓存目录
    /**
     * Filled in onCreate and refilled lazily by getVersion, which falls back to "1.0.0" if reading
     * the version fails.
     */
    private static String strVerionName = "";
    private static Vibrator myVibrator;
    /**
     * Private preferences file "WDQYDM". Only the "UserOpenID" key is read and written here.
     */
    private static SharedPreferences sharedPreferences ;
    /**
     * Set by openUrl to the URL's last path segment, leading slash included: "a/b/game.apk" gives
     * "/game.apk".
     */
    private static String strDownloadApkName = "";
    /**
     * Set true only by onRewardVideoCached and reset false whenever a new ad object arrives.
     * playRewardVedioAd shows an ad only when this is true and mttRewardVideoAd is non-null.
     */
    private static boolean mIsLoaded = false;
    /**
     * The string script passed to playRewardVedioAd. It is echoed back after '@' in reward
     * callbacks and after "99_" in the error callback.
     */
    private static String formGameStr;
    private static int mRewardAmount = 0;
    //穿山甲广告对象
    private static TTAdNative mTTAdNative;
    /**
     * Cleared to null right after a show, so each loaded ad object is shown at most once and a
     * later play needs a new load.
     */
    private static TTRewardVideoAd mttRewardVideoAd;//当前加载好的激励广告对象
    /**
     * Lets onDownloadActive log only once until onIdle resets it.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * User id sent with every ad request and kept in the "UserOpenID" preference, so it stays the
     * same across launches once stored.
     */
    private static String mOpenId = "";
    private boolean mIsExpress = false;
    private final String mPageName = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The steps before the isTaskRoot check run for every instance, so the open id, version,
        // vibrator and preferences are ready even when the method returns early. SDK setup and ad
        // preloading happen only for the task root.
        super.onCreate(savedInstanceState);
        Log.i(TAG,"AppActivity.onCreate start");
        _myself = this;
        mContext = this;
        // Only READ_PHONE_STATE is checked. If it is not granted, both permissions in the array
        // are requested together under request code 1100.
        final int REQUEST_EXTERNAL_STORAGE = 1100;
        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

        // Runtime permission requests exist only from API 23 (M). Older devices grant manifest
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhoneStatePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE);
            if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }
        }
        myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        sharedPreferences = this.getSharedPreferences("WDQYDM", Context.MODE_PRIVATE);

        try {
            // Reads the stored id first. If it is empty, a device id is generated and written with
            // commit, which saves synchronously, so later launches reuse the same value.
            mOpenId = sharedPreferences.getString("UserOpenID","");
            Log.i(TAG,"AppActivity.onCreate 111 mOpenId : " + mOpenId);
            if (mOpenId.isEmpty() || mOpenId.equals("")){
               mOpenId = DeviceIdUtil.getDeviceId(_myself);
                Log.i(TAG,"AppActivity.onCreate 222 mOpenId : " + mOpenId);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("UserOpenID",mOpenId);
                editor.commit();
            }
            Log.i(TAG,"AppActivity.onCreate mOpenId : " + mOpenId);
        } catch (Exception e) {
            // On any failure an empty id is stored, so getOpenId or the next launch will try to
            // generate it again.
            Log.i(TAG,"AppActivity.onCreate write eeeeeeeeeeeeeeeeeee" + e);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("UserOpenID","");
            editor.commit();
        }

        try {
            // 获取版本号
            strVerionName = CommonUtil.getVersionName(this);
            Log.i(TAG,"AppActivity.onCreate strVerionName : " + strVerionName);
        } catch (Exception e) {
            Log.i(TAG,"AppActivity.onCreate getVersionName eeeeeeeeeeeeeeeeeee" + e);
            e.printStackTrace();
        }

        // A non-root instance, such as one started on top of an existing task, skips SDKWrapper
        // init and ad setup. onDestroy uses the same check so SDKWrapper.onDestroy is called only
        // where init was.
        if (!isTaskRoot()) {
            return;
        }

        // Must run before onCreateView, which hands the GL view to the same SDKWrapper singleton.
        SDKWrapper.getInstance().init(this);

        //step1:获取TTAdManager实例
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:申请权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //step3:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());



        //预加载激励视频广告
        loadRewardVedioAD("initVideo");

        // Only the task-root instance sets this, because of the early return above.
        strCachePath = getExternalCacheDir();

        // Page collection is set to manual mode; onResume and onPause below report to
        // MobclickAgent themselves.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper receives the view and this activity so it can work with the GL surface.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards to SDKWrapper first, then reports the resume to MobclickAgent with the context
        // stored in onCreate.
        SDKWrapper.getInstance().onResume();
        Log.i(TAG,"AppActivity.onResume 开始");
        MobclickAgent.onResume(mContext);
        Log.i(TAG,"AppActivity.onResume 结束");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: SDKWrapper first, then MobclickAgent.onPause.
        SDKWrapper.getInstance().onPause();
        Log.i(TAG,"AppActivity.onPause 开始");
        MobclickAgent.onPause(mContext);
        Log.i(TAG,"AppActivity.onPause 结束");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task-root instance initialised SDKWrapper, so only it tears it down.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remaining lifecycle and system callbacks forward unchanged to SDKWrapper so it can
        // follow the activity.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // Here and in the four overrides below, SDKWrapper is called before super, so it sees the
        // event before the framework handles it. The earlier forwarders call it after super.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * Called from script. The test is true only for an empty id, such as the one onCreate stores
     * after a failure. In that case a device id is generated, persisted and returned; otherwise
     * the cached id is returned.
     */
    public static String getOpenId(){
        Log.i(TAG_S,"AppActivity.getOpenId start");
        Log.i(TAG_S,"AppActivity.getOpenId 111  mOpenId : " + mOpenId);
        if (mOpenId.isEmpty() && mOpenId.equals("")){
            mOpenId = DeviceIdUtil.getDeviceId(_myself);
            Log.i(TAG_S,"AppActivity.getOpenId 222 mOpenId : " + mOpenId);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("UserOpenID",mOpenId);
            editor.commit();
            Log.i(TAG_S,"AppActivity.getOpenId end");
            return mOpenId;
        }
       Log.i(TAG_S,"AppActivity.getOpenId end mOpenId: " + mOpenId);
        return mOpenId;
    }


    /**
     * Called from script. An empty cached version triggers a new read through _myself. If that
     * read throws, "1.0.0" is cached, so later calls return it without retrying.
     */
    public static String getVersion(){
        Log.i(TAG_S,"AppActivity.getVersion start");
        Log.i(TAG_S,"AppActivity.getVersion 111  strVerionName : " + strVerionName);
        if (strVerionName.isEmpty() && strVerionName.equals("")){
            try {
                // 获取版本号
                strVerionName = CommonUtil.getVersionName(_myself);
                Log.i(TAG_S,"AppActivity.getVersion strVerionName : " + strVerionName);
            } catch (Exception e) {
                Log.i(TAG_S,"AppActivity.getVersion getVersionName eeeeeeeeeeeeeeeeeee" + e);
                strVerionName = "1.0.0";
                Log.i(TAG_S,"AppActivity.getVersion eeeeeeeeeeeeeeeeeee strVerionName : " + strVerionName);
                e.printStackTrace();
            }

            Log.i(TAG_S,"AppActivity.getVersion end");
            return strVerionName;
        }
        Log.i(TAG_S,"AppActivity.getOpenId end strVerionName: " + strVerionName);
        return strVerionName;
    }

    /** 预加载激励视频广告 */
    private void loadRewardVedioAD(final String doneFlg) {
        //step4:创建广告请求参数AdSlot
        Log.i(TAG_S,"loadVedioAD 开始");
        // mOpenId goes into the request as the user id, so it must be set before loading. doneFlg
        // is only logged. The reward name and amount of 1 are passed to the ad SDK in the request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945680599")
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(1080,1920)
                .setUserID(mOpenId)//用户id
                .setMediaExtra("")//附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load is only logged. mIsLoaded and mttRewardVideoAd keep their values, so a
            // later play finds no ready ad and takes the error path.
            @Override
            public void onError(int code, String message) {
                Log.i(TAG_S,"loadRewardVideoAd.onError code: " + code);
                Log.i(TAG_S,"loadRewardVideoAd.onError message: " + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd video cached");
                Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd video cached doneToPlay : " + doneFlg);
                // The ad becomes playable here, after its video is cached locally, not when
                // onRewardVideoAdLoad delivers it.
                mIsLoaded = true;
            }

            //视频广告素材加载到，如title,视频url等，不包含视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG_S,"loadRewardVideoAd onRewardVideoAdLoad rewardVideoAd loaded");
                // The new object replaces any earlier one. mIsLoaded drops to false until this
                // ad's own video is cached.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Starts loading the next ad while this one plays, so a later play can
                        // find one ready without waiting.
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd show");
                        loadRewardVedioAD("initVideo");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onAdClose start");
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onAdClose formGameStr:" + formGameStr);
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onAdClose jlVFlag:" + mRewardAmount);

                        // Clearing on close means an amount from this ad cannot leak into a later
                        // send. Each send already captured its amount when it was queued.
                        mRewardAmount = 0;

                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onAdClose end");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onRewardVerify start");
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onRewardVerify verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // The reward amount, 0 when not verified, travels to script through the
                        // static mRewardAmount. Each send takes it when queued; it is zeroed on play,
                        // on close and after each send.
                        mRewardAmount = rewardVerify ? rewardAmount : 0;

                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onRewardVerify formGameStr:" + formGameStr);
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onRewardVerify jlVFlag:" + mRewardAmount);

                        // Goes through the outer instance's sendReward, which queues the script
                        // callback on the GL thread.
                        sendReward();

                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd onRewardVerify end");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG_S,"loadRewardVideoAd rewardVideoAd has onSkippedVideo");
                    }
                });

                // These callbacks only log, except the flag pair that limits the "downloading"
                // message to once per active period.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The first active callback logs and sets the flag. Later ones stay silent
                        // until onIdle clears it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.i(TAG_S,"setDownloadListener onDownloadActive 下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i(TAG_S,"setDownloadListener onDownloadActive 下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i(TAG_S,"setDownloadListener onDownloadActive 下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.i(TAG_S,"setDownloadListener onDownloadActive 下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.i(TAG_S,"setDownloadListener onDownloadActive 安装完成，点击下载区域打开");
                    }
                });

            }
        });
        Log.i(TAG_S,"loadVedioAD 结束");
    }

    /**
     * Static copy of loadRewardVedioAD so the static playRewardVedioAd can start a load. It
     * differs in three ways: onAdShow does not reload, onAdClose does, and rewards go through
     * sendRewardForStatic. It uses the static mTTAdNative created in onCreate.
     */
    private static void  loadRewardVedioADForstatic(final String doneFlg) {
        //step4:创建广告请求参数AdSlot
        Log.i(TAG_S,"loadRewardVedioADForstatic 开始");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945680599")
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setExpressViewAcceptedSize(1080,1920)
                .setUserID(mOpenId)//用户id
                .setMediaExtra("")//附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd.onError code: " + code);
                Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd.onError message: " + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd video cached");
                Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd video cached doneToPlay : " + doneFlg);
                mIsLoaded = true;
            }

            //视频广告素材加载到，如title,视频url等，不包含视频文件
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd onRewardVideoAdLoad rewardVideoAd loaded");
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onAdClose start");
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onAdClose formGameStr:" + formGameStr);
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onAdClose jlVFlag:" + mRewardAmount);

                        mRewardAmount = 0;

                        // This path reloads when the ad closes, not when it is shown, so the next
                        // ad is requested after the user finishes.
                        loadRewardVedioADForstatic("initVideo");
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onAdClose end");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onRewardVerify start");
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onRewardVerify verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);

                        // Same rule as the instance listener: an unverified reward is sent as 0.
                        mRewardAmount = rewardVerify ? rewardAmount : 0;

                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onRewardVerify formGameStr:" + formGameStr);
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onRewardVerify jlVFlag:" + mRewardAmount);

                        sendRewardForStatic();

                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd onRewardVerify end");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(TAG_S,"loadRewardVedioADForstatic loadRewardVideoAd rewardVideoAd has onSkippedVideo");
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Same once-per-active-period logging as the instance listener.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Log.i(TAG_S,"loadRewardVedioADForstatic setDownloadListener onDownloadActive 下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i(TAG_S,"loadRewardVedioADForstatic setDownloadListener onDownloadActive 下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.i(TAG_S,"loadRewardVedioADForstatic setDownloadListener onDownloadActive 下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.i(TAG_S,"loadRewardVedioADForstatic setDownloadListener onDownloadActive 下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.i(TAG_S,"loadRewardVedioADForstatic setDownloadListener onDownloadActive 安装完成，点击下载区域打开");
                    }
                });

            }
        });
        Log.i(TAG_S,"loadVedioAD 结束");

    }

    /**
     * Entry point called from script. formGameStr is stored on the calling thread before the UI
     * post, so callbacks for this show see this caller's string, unless another play call
     * overwrites it first.
     */
    public static void playRewardVedioAd(String cbStr){
        Log.i(TAG_S,"playRewardVedioAd start");
        formGameStr = cbStr;
        _myself.runOnUiThread(new Runnable() {
            public void run() {
                Log.i(TAG_S, "playRewardVedioAd formGameStr: " + formGameStr);
                // Zeroed before showing, so no amount left over from an earlier ad can reach
                // script for this play.
                mRewardAmount = 0;
                try {
                    // Both checks are needed: an ad delivered but not yet cached has a non-null
                    // object while mIsLoaded is still false.
                    if (mttRewardVideoAd != null && mIsLoaded) {
                        Log.i(TAG_S, "playRewardVedioAd 视频已经加载完毕");
                        //展示广告，并传入广告展示的场景
                        mttRewardVideoAd.showRewardVideoAd(AppActivity._myself, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Dropping the reference stops this ad from being shown again; its
                        // listeners still run through the SDK.
                        mttRewardVideoAd = null;
                    } else {
                        Log.i(TAG_S, "playRewardVedioAd 未加载广告，请先加载广告");
                        // Script gets the error callback right away, and a static load begins so a
                        // later play may succeed.
                        sendADError();
                        loadRewardVedioADForstatic("initVideo");
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so script gets no callback on this path.
                    Log.e(TAG_S, "Video Ad Worker e : ", e);
                }
            }
        });
        Log.i(TAG_S,"playRewardVedioAd end");
    }

    /**
     * The amount is read on the calling thread and captured, so zeroing mRewardAmount later cannot
     * change this send. formGameStr is read only when the Runnable runs. Example: reward 1 and
     * formGameStr "shop" evaluate cc.ChannelManager.playVideoCallBack('1@shop'); in script.
     */
    public void sendReward(){
        Log.i(TAG_S,"sendReward start");
        final int reward = mRewardAmount;

        // The script is evaluated through runOnGLThread, the thread that drives the Cocos2d-x
        // engine.
        AppActivity._myself.runOnGLThread(new Runnable() {
            public void run() {
                Log.i(TAG_S,"sendReward run 1 formGameStr:" + formGameStr);
                Log.i(TAG_S,"sendReward run jlVFlag:" + reward);
                //回调到游戏脚本
                String jsStr = "cc.ChannelManager.playVideoCallBack('" + reward + "@" + formGameStr + "');";
                Log.i(TAG_S,"sendReward run js:" + jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);

                // Cleared after the send, so a later send without a fresh verify reports 0.
                mRewardAmount = 0;
                Log.e(TAG_S,"sendReward run end");
            }
        });
        Log.i(TAG_S,"sendReward end");

    }

    /**
     * Static copy of sendReward, used by the listener from loadRewardVedioADForstatic. It builds
     * the same script call and follows the same capture-then-zero order.
     */
    public static void sendRewardForStatic(){
        Log.i(TAG_S,"sendReward start");
        final int reward = mRewardAmount;

        _myself.runOnGLThread(new Runnable() {
            public void run() {
                Log.i(TAG_S,"sendReward run 1 formGameStr:" + formGameStr);
                Log.i(TAG_S,"sendReward run jlVFlag:" + reward);
                //回调到游戏脚本
                String jsStr = "cc.ChannelManager.playVideoCallBack('" + reward + "@" + formGameStr + "');";
                Log.i(TAG_S,"sendReward run js:" + jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);

                mRewardAmount = 0;
                Log.e(TAG_S,"sendReward run end");
            }
        });
        Log.i(TAG_S,"sendReward end");

    }

    /**
     * Calls a different script target, playVideoCallBack on the 'videoManager' component of the
     * 'Canvas' node, with "99_" before formGameStr. Example: formGameStr "shop" gives
     * playVideoCallBack('99_shop').
     */
    public static void sendADError(){
        Log.i(TAG_S,"sendADError start");

        _myself.runOnGLThread(new Runnable() {
            public void run() {
                Log.i(TAG_S,"sendADError run 1 formGameStr:" + formGameStr);

                //回调到游戏脚本
                String jsStr = "cc.find('Canvas').getComponent('videoManager').playVideoCallBack('99_" + formGameStr + "');";
                Log.i(TAG_S,"sendADError run js:" + jsStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);

                Log.e(TAG_S,"sendADError run end");
            }
        });
        Log.i(TAG_S,"sendADError end");

    }

    /**
     * Opens the URL with an ACTION_VIEW intent from _myself. lastIndexOf returns -1 when there is
     * no "/", and substring(-1) then throws StringIndexOutOfBoundsException before the intent is
     * built. startActivity throws ActivityNotFoundException if no app handles the URI.
     */
    public static void openUrl(String url){
        Log.i(TAG_S,"AppActivity.openUrl start");
        Log.i(TAG_S,"AppActivity.openUrl 111  url : " + url);
        strDownloadApkName = url.substring(url.lastIndexOf("/"));
        Log.i(TAG_S,"AppActivity.openUrl 111  strDownloadApkName : " + strDownloadApkName);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        _myself.startActivity(intent);
        Log.i(TAG_S,"AppActivity.openUrl end");
    }

    public static void installApk(File destFile, Context context) {
        Log.i(TAG_S,"AppActivity.installApk start");
        Log.i(TAG_S,"AppActivity.installApk destFile.getPath : " + destFile.getPath());
        Log.i(TAG_S,"AppActivity.installApk destFile.getName : " + destFile.getName());
        Log.i(TAG_S,"AppActivity.installApk end");
    }



    /**
     * Vibration patterns alternate off and on durations in milliseconds, starting with a delay,
     * and -1 means no repeat. {100, 500} waits 100 ms and then vibrates for 500 ms. cancel first
     * stops any pattern already running. myVibrator is set in onCreate, so calling this earlier
     * dereferences null.
     */
    public static void vibrateShort(){
        Log.i(TAG_S,"AppActivity.vibrateShort start");
        if (myVibrator.hasVibrator()){
            Log.i(TAG_S,"AppActivity.vibrateShort 当前设备有振动器");
            Log.i(TAG_S,"AppActivity.vibrateShort 短振动");
            myVibrator.cancel();
            myVibrator.vibrate(new long[]{100, 500}, -1);
        }else {
            Log.i(TAG_S,"AppActivity.vibrateShort 当前设备无振动器");
        }
        Log.i(TAG_S,"AppActivity.vibrateShort end");
    }

    /**
     * {100, 100, 100, 1000} waits 100 ms, vibrates 100 ms, pauses 100 ms, then vibrates 1000 ms.
     */
    public static void vibrateLong(){
        Log.i(TAG_S,"AppActivity.vibrateLong start");
        if (myVibrator.hasVibrator()){
            Log.i(TAG_S,"AppActivity.vibrateLong 当前设备有振动器");
            Log.i(TAG_S,"AppActivity.vibrateLong 长振动");
            myVibrator.cancel();
            myVibrator.vibrate(new long[]{100, 100, 100, 1000}, -1);
        }else {
            Log.i(TAG_S,"AppActivity.vibrateLong 当前设备无振动器");
        }
        Log.i(TAG_S,"AppActivity.vibrateLong end");
    }
    /**
     * {500, 100, 500, 100, 500, 100} gives three 100 ms pulses, each after a 500 ms gap, about 1.8
     * s in total.
     */
    public static void vibrateRhythm(){
        Log.i(TAG_S,"AppActivity.vibrateRhythm start");
        if (myVibrator.hasVibrator()){
            Log.i(TAG_S,"AppActivity.vibrateRhythm 当前设备有振动器");
            Log.i(TAG_S,"AppActivity.vibrateRhythm 节奏振动");
            myVibrator.cancel();
            myVibrator.vibrate(new long[]{500, 100, 500, 100, 500 ,100}, -1);
        }else {
            Log.i(TAG_S,"AppActivity.vibrateRhythm 当前设备无振动器");
        }
        Log.i(TAG_S,"AppActivity.vibrateRhythm end");
    }

    /**
     * Stops any running pattern. On a device without a vibrator it only logs.
     */
    public static void vibrateCancle(){
        Log.i(TAG_S,"AppActivity.vibrateCancle start");
        if (myVibrator.hasVibrator()){
            Log.i(TAG_S,"AppActivity.vibrateCancle 当前设备有振动器");
            Log.i(TAG_S,"AppActivity.vibrateCancle 取消振动");
            myVibrator.cancel();
        }else {
            Log.i(TAG_S,"AppActivity.vibrateCancle 当前设备无振动器");
        }
        Log.i(TAG_S,"AppActivity.vibrateCancle end");
    }

    /**
     * Expects "value=key". An index of 0 or less means there is no '=' or it comes first, and the
     * input is dropped. split drops trailing empty strings, so "win=" has one part and is skipped.
     * Example: "win=level3" sends event "battle" with map {level3: win}. Only the first two parts
     * of "a=b=c" are used.
     */
    public static void umengBattleOnEvent(String umengBattleOnEvent){
        Log.i(TAG_S,"AppActivity.umengBattleOnEvent start");
        Log.i(TAG_S,"AppActivity.umengBattleOnEvent 111  umengOnEvent : " + umengBattleOnEvent);
        if (umengBattleOnEvent.indexOf("=") <= 0){
            Log.i(TAG_S,"AppActivity.umengBattleOnEvent 无下划线分隔 end");
            return;
        }
        String[] aStr = umengBattleOnEvent.split("=");
        if (aStr != null && aStr.length>1){
            Log.i(TAG_S,"AppActivity.umengBattleOnEvent 111  aStr[0] : " + aStr[0]);
            Log.i(TAG_S,"AppActivity.umengBattleOnEvent 111  aStr[1] : " + aStr[1]);
            try {
                Map<String,String> map = new HashMap<String, String>();
                map.put(aStr[1],aStr[0]);
                MobclickAgent.onEvent(_myself, "battle", map);
            }catch (Exception e){
                Log.e(TAG_S,"AppActivity.umengBattleOnEvent 111  e : " + e.toString());
                // Failures are logged and also reported through UMCrash as a custom log tagged
                // "UmengException".
                UMCrash.generateCustomLog(e,"UmengException");
            }
            Log.i(TAG_S,"AppActivity.umengBattleOnEvent 111  上报完成");
        }
        Log.i(TAG_S,"AppActivity.umengBattleOnEvent end");
    }

    /**
     * Expects "id=label" and sends two events: the bare id, then the id with the label. Example:
     * "login=ok" sends "login", then "login" with "ok". The '=' checks work as in
     * umengBattleOnEvent.
     */
    public static void umengOnEvent(String umengOnEvent){
        Log.i(TAG_S,"AppActivity.umengOnEvent start");
        Log.i(TAG_S,"AppActivity.umengOnEvent 111  umengOnEvent : " + umengOnEvent);
        if (umengOnEvent.indexOf("=") <= 0){
            Log.i(TAG_S,"AppActivity.umengOnEvent 无下划线分隔 end");
            return;
        }
        String[] aStr = umengOnEvent.split("=");
        if (aStr != null && aStr.length>1){
            Log.i(TAG_S,"AppActivity.umengOnEvent 111  aStr[0] : " + aStr[0]);
            Log.i(TAG_S,"AppActivity.umengOnEvent 111  aStr[1] : " + aStr[1]);
            try {
                MobclickAgent.onEvent(_myself, aStr[0]);
                MobclickAgent.onEvent(_myself, aStr[0], aStr[1]);
            }catch (Exception e){
                Log.e(TAG_S,"AppActivity.umengOnEvent 111  e : " + e.toString());
                UMCrash.generateCustomLog(e,"UmengException");
            }
            Log.i(TAG_S,"AppActivity.openUrl 111  上报完成");
        }
        Log.i(TAG_S,"AppActivity.umengOnEvent end");
    }

}
