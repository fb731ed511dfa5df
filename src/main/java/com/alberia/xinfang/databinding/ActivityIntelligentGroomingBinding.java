/*
 * Binds the intelligent grooming layout, whose root is a ScrollView, to its three required
 * children. inflate builds the tree from R.layout.activity_intelligent_grooming and hands it to
 * bind. bind finds di, ivLogin and titleBar by id in that order and either returns a binding or
 * throws, naming the first id not found.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivityIntelligentGroomingBinding implements ViewBinding {
  /**
   * Root view as passed to bind; bind casts it to ScrollView, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout di;

  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final EaseTitleBar titleBar;

  private ActivityIntelligentGroomingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout di, @NonNull TextView ivLogin, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.di = di;
    this.ivLogin = ivLogin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentGroomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentGroomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intelligent_grooming, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the layout root
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentGroomingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.di;
      LinearLayout di = rootView.findViewById(id);
      if (di == null) {
        break missingId;
      }

      id = R.id.iv_login;
      TextView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityIntelligentGroomingBinding((ScrollView) rootView, di, ivLogin, titleBar);
    }
    // Reached only through a break; turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
