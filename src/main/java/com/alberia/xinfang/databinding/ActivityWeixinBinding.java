/*
 * Binds the activity_weixin layout to its LinearLayout root, a second LinearLayout and an
 * EaseTitleBar. inflate creates the tree, may add it to a parent, and then calls bind. bind
 * returns a binding only when both children are found. Otherwise it throws a NullPointerException
 * naming the first missing one, with di checked before title_bar.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivityWeixinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout di;

  @NonNull
  public final EaseTitleBar titleBar;

  private ActivityWeixinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout di,
      @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.di = di;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is handled separately below so the
    // inflated root is always what gets bound.
    View root = inflater.inflate(R.layout.activity_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeixinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.di;
      // findViewById also checks rootView itself. The di field could therefore refer to the root
      // if the root carries this id, so the cast to LinearLayout holds either way.
      LinearLayout di = rootView.findViewById(id);
      if (di == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityWeixinBinding((LinearLayout) rootView, di, titleBar);
    }
    // If di is missing, the title_bar lookup never runs and only di is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
