/*
 * Binds the feedback layout's LinearLayout root and its three required children. inflate builds
 * the view tree from R.layout.activity_feed_back and passes it to bind. bind looks up each child
 * by id and either returns a binding holding all of them or throws, naming the first id it could
 * not find.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * The inflated or given root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView ivCommit;

  @NonNull
  public final EaseTitleBar titleBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull TextView ivCommit, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.ivCommit = ivCommit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent can supply layout params, then added by
    // hand below; passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the last id tried, which is the missing one.
    missingId: {
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_commit;
      TextView ivCommit = rootView.findViewById(id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, etMsg, ivCommit, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
