/*
 * Binds the activity_splash layout, which has a LinearLayout root and one required ImageView.
 * inflate creates the tree, may attach it to a parent, and then calls bind. bind returns a binding
 * only if that ImageView is found, and otherwise throws a NullPointerException naming its id.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wel;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView wel) {
    this.rootView = rootView;
    this.wel = wel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.wel;
      // The lookup covers rootView and its descendants. If the view with this id is not an
      // ImageView, ClassCastException is thrown instead of the missing-view exception.
      ImageView wel = rootView.findViewById(id);
      if (wel == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, wel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so the name reported is always that of R.id.wel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
