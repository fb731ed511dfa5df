/*
 * Binds the activity_setting layout, a RelativeLayout root with four required child views, three
 * TextViews and an EaseTitleBar, exposed as final fields. inflate builds the tree and may attach
 * it to a parent, then passes it to bind. bind looks up the children one after another and returns
 * a binding that holds all of them, or throws a NullPointerException naming the first one that is
 * absent.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivLoginOut;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivLoginOut,
      @NonNull EaseTitleBar titleBar, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLoginOut = ivLoginOut;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the returned root is always the inflated layout. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.iv_login_out;
      // ivLoginOut is declared as a TextView. If the view with this id is of a type that is not a
      // TextView, the assignment throws ClassCastException.
      TextView ivLoginOut = rootView.findViewById(id);
      if (ivLoginOut == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the top view of activity_setting to be a RelativeLayout. Otherwise
      // ClassCastException is thrown here even though every child was found.
      return new ActivitySettingBinding((RelativeLayout) rootView, ivLoginOut, titleBar, tvTitle,
          tvVersion);
    }
    // Converts the id of the failed lookup into its resource name. If several views are missing,
    // only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
