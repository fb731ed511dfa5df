package com.alberia.xinfang.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Asks for camera, microphone and storage, stores the answer like the splash screen does and
 * reports it to the handler: what = 1 when all are granted, else 0.
 */
public class Permissions {
    private Activity mActivity;
    private Context mContext;
    private Handler mHandler;

    public Permissions(Activity activity, Context context, Handler handler) {
        mActivity = activity;
        mContext = context;
        mHandler = handler;
    }

    public void requestPermissionsLayout() {
        final SPUtils sPUtils = new SPUtils(mContext, "requestPermissionsLayout");
        // PermissionX needs a FragmentActivity; every screen here is one.
        PermissionX.init((FragmentActivity) mActivity).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                sPUtils.putString("permissions", allGranted ? "true" : "false");
                mHandler.sendEmptyMessage(allGranted ? 1 : 0);
            }
        });
    }
}
