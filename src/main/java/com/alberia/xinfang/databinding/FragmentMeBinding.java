/*
 * Binds the fragment_me layout to typed fields, so callers reach its twelve child views without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required id in turn and calls the private constructor only when every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find, so a returned
 * binding holds no null field.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.RoundTextView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * This is the view passed to bind. It is typed as LinearLayout because bind casts it, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anli;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView liucheng;

  @NonNull
  public final TextView lutan;

  @NonNull
  public final RoundTextView tvFeedback;

  @NonNull
  public final RoundTextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvQa;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final RoundTextView tvVersion;

  @NonNull
  public final TextView xiaoxi;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull TextView anli,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSetting, @NonNull TextView liucheng,
      @NonNull TextView lutan, @NonNull RoundTextView tvFeedback, @NonNull RoundTextView tvInfo,
      @NonNull TextView tvName, @NonNull RoundTextView tvQa, @NonNull TextView tvSpace,
      @NonNull RoundTextView tvVersion, @NonNull TextView xiaoxi) {
    this.rootView = rootView;
    this.anli = anli;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.liucheng = liucheng;
    this.lutan = lutan;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvQa = tvQa;
    this.tvSpace = tvSpace;
    this.tvVersion = tvVersion;
    this.xiaoxi = xiaoxi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and nothing is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind always receives the layout's own
    // root rather than the parent. The parent still shapes the root's layout parameters. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. For example, if anli and iv_avatar are found but iv_setting is
    // not, id still holds R.id.iv_setting when the block is left, so that name reaches the message
    // and later ids are never searched.
    missingId: {
      id = R.id.anli;
      TextView anli = rootView.findViewById(id);
      if (anli == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.liucheng;
      TextView liucheng = rootView.findViewById(id);
      if (liucheng == null) {
        break missingId;
      }

      id = R.id.lutan;
      TextView lutan = rootView.findViewById(id);
      if (lutan == null) {
        break missingId;
      }

      id = R.id.tv_Feedback;
      RoundTextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_Info;
      RoundTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      RoundTextView tvQa = rootView.findViewById(id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_Space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_Version;
      RoundTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.xiaoxi;
      TextView xiaoxi = rootView.findViewById(id);
      if (xiaoxi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentMeBinding((LinearLayout) rootView, anli, ivAvatar, ivSetting, liucheng,
          lutan, tvFeedback, tvInfo, tvName, tvQa, tvSpace, tvVersion, xiaoxi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
