// Stand-in for the video-call SDK engine (a device and a service: not rebuilt here).
// It only keeps the state the app sets, renders nothing, answers a join on the main thread and
// passes remote-user events, handed in by a test through the simulate* methods, to the listener.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import org.webrtc.sdk.SophonSurfaceView;

public class AliRtcEngine {

    public interface AliRtcEngineListener {
        /** 0 when joined, non-zero on failure. */
        void onJoinChannelResult(int result);

        void onRemoteUserOnLine(String uid, String name);

        void onRemoteTrackAvailable(String uid, boolean camera, boolean screen);

        void onRemoteUserOffLine(String uid);
    }

    private static AliRtcEngine sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AliRtcEngineListener mListener;
    private boolean mInChannel;
    private boolean mMicMuted;
    private boolean mPreviewing;
    private boolean mSpeakerOn;
    private boolean mCameraMuted;
    private boolean mFrontCamera = true;

    private AliRtcEngine() {
    }

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AliRtcEngine();
        }
        return sInstance;
    }

    public void setRtcEngineListener(AliRtcEngineListener listener) {
        mListener = listener;
    }

    /** Fails (result -1) when the token or the channel is empty. */
    public void joinChannel(AliRtcAuthInfo authInfo, String userName) {
        final int result = TextUtils.isEmpty(authInfo.mToken) || TextUtils.isEmpty(authInfo.mConferenceId) ? -1 : 0;
        mInChannel = result == 0;
        post(listener -> listener.onJoinChannelResult(result));
    }

    public void leaveChannel() {
        mInChannel = false;
    }

    /** Drops the listener; the next getInstance returns a new engine. */
    public void destroy() {
        mListener = null;
        synchronized (AliRtcEngine.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    public void muteLocalMic(boolean mute) {
        mMicMuted = mute;
    }

    public void startPreview() {
        mPreviewing = true;
    }

    public void stopPreview() {
        mPreviewing = false;
    }

    public void enableSpeakerphone(boolean enable) {
        mSpeakerOn = enable;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    /** Audio-only mode: the camera is off while muted. */
    public void muteLocalCamera(boolean mute) {
        mCameraMuted = mute;
    }

    public void setLocalView(SophonSurfaceView view) {
    }

    public void setRemoteView(String uid, SophonSurfaceView view, boolean screen) {
    }

    public boolean isInChannel() {
        return mInChannel;
    }

    public boolean isMicMuted() {
        return mMicMuted;
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    public boolean isCameraMuted() {
        return mCameraMuted;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    /** Hands an event to the registered listener on the main thread. */
    private void post(final Consumer<AliRtcEngineListener> event) {
        mMainHandler.post(() -> {
            if (mListener != null) {
                event.accept(mListener);
            }
        });
    }

    // The other party, played by a test.

    public void simulateRemoteOnline(String uid, String name) {
        post(listener -> listener.onRemoteUserOnLine(uid, name));
    }

    public void simulateRemoteVideo(String uid, boolean camera, boolean screen) {
        post(listener -> listener.onRemoteTrackAvailable(uid, camera, screen));
    }

    public void simulateRemoteOffline(String uid) {
        post(listener -> listener.onRemoteUserOffLine(uid));
    }
}
