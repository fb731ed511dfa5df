/*
 * Binds the aliyun_video_call_control_panel layout, a LinearLayout holding six ImageButtons.
 * inflate builds the view tree and bind resolves each button by id in declaration order. The first
 * absent id ends the lookup and is reported by name in a NullPointerException; otherwise the
 * buttons are stored in public final fields next to the root returned by getRoot.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;

public final class AliyunVideoCallControlPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from alivc_videocall_img_mute; unlike the other five buttons its id has no btn_ prefix,
   * which matters when matching fields to ids in the layout.
   */
  @NonNull
  public final ImageButton alivcVideocallImgMute;

  @NonNull
  public final ImageButton btnCameraPreview;

  @NonNull
  public final ImageButton btnHandsfree;

  @NonNull
  public final ImageButton btnHangUp;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final ImageButton btnVoiceMode;

  private AliyunVideoCallControlPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton alivcVideocallImgMute, @NonNull ImageButton btnCameraPreview,
      @NonNull ImageButton btnHandsfree, @NonNull ImageButton btnHangUp,
      @NonNull ImageButton btnSwitchCamera, @NonNull ImageButton btnVoiceMode) {
    this.rootView = rootView;
    this.alivcVideocallImgMute = alivcVideocallImgMute;
    this.btnCameraPreview = btnCameraPreview;
    this.btnHandsfree = btnHandsfree;
    this.btnHangUp = btnHangUp;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnVoiceMode = btnVoiceMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not taken from any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given; the parent only shapes the layout
    // params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.aliyun_video_call_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliyunVideoCallControlPanelBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, on a break, it still holds the id that came back
    // null; with btn_hang_up absent, the message names btn_hang_up and the two later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.alivc_videocall_img_mute;
      ImageButton alivcVideocallImgMute = rootView.findViewById(id);
      if (alivcVideocallImgMute == null) {
        break missingId;
      }

      id = R.id.btn_camera_preview;
      ImageButton btnCameraPreview = rootView.findViewById(id);
      if (btnCameraPreview == null) {
        break missingId;
      }

      id = R.id.btn_handsfree;
      ImageButton btnHandsfree = rootView.findViewById(id);
      if (btnHandsfree == null) {
        break missingId;
      }

      id = R.id.btn_hang_up;
      ImageButton btnHangUp = rootView.findViewById(id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = rootView.findViewById(id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_voice_mode;
      ImageButton btnVoiceMode = rootView.findViewById(id);
      if (btnVoiceMode == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a different root type fails here even though all
      // six buttons were found.
      return new AliyunVideoCallControlPanelBinding((LinearLayout) rootView, alivcVideocallImgMute,
          btnCameraPreview, btnHandsfree, btnHangUp, btnSwitchCamera, btnVoiceMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
