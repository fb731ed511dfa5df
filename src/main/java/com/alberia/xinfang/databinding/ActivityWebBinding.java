/*
 * Binds the activity_web layout, which has a LinearLayout root, to a FrameLayout, an EaseTitleBar
 * and a WebView held in final fields. inflate builds the layout and passes it to bind. bind looks
 * up each child by id in turn and either returns the full binding or throws a NullPointerException
 * that names the first view not found.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final WebView wb;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull EaseTitleBar titleBar, @NonNull WebView wb) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.titleBar = titleBar;
    this.wb = wb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView below is called on it
    // without a check.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.flVideoContainer;
      // The lookup searches the whole subtree under rootView. A view with this id that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wb;
      // wb is looked up last, so it is reported only when flVideoContainer and title_bar were both
      // found.
      WebView wb = rootView.findViewById(id);
      if (wb == null) {
        break missingId;
      }

      // The root cast requires the top view of activity_web to be a LinearLayout.
      return new ActivityWebBinding((LinearLayout) rootView, flVideoContainer, titleBar, wb);
    }
    // Gives the resource name for the id that failed, so the message shows a readable identifier,
    // not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
