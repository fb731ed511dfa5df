/*
 * Binds R.layout.activity_juzhang_mail to a LinearLayout root holding an EditText, a TextView and
 * an EaseTitleBar. The static inflate methods create the tree and delegate to bind. bind is the
 * only path to the private constructor, so every instance holds non-null references to all three
 * views.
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

public final class ActivityJuzhangMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView ivCommit;

  @NonNull
  public final EaseTitleBar titleBar;

  private ActivityJuzhangMailBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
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
  public static ActivityJuzhangMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJuzhangMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.activity_juzhang_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJuzhangMailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_msg, iv_commit, title_bar; if several are missing, only the
    // first one is reported.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityJuzhangMailBinding((LinearLayout) rootView, etMsg, ivCommit, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception rather than returning null, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
