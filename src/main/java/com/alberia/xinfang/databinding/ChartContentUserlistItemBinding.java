/*
 * Binds the chart_content_userlist_item layout, whose FrameLayout root holds a username TextView,
 * two FrameLayout surface containers and two LinearLayouts, one for video and one for the screen.
 * inflate builds the tree and hands its root to bind, which checks the five children in order. It
 * either constructs the binding or throws, naming the first missing id. The fields are fixed at
 * construction and all refer into the same root that getRoot returns.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;

public final class ChartContentUserlistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from chartContentUserlistItemSurfaceContainer: this one comes from the id containing
   * item2, so the two FrameLayouts must not be swapped when wiring them.
   */
  @NonNull
  public final FrameLayout chartContentUserlistItem2SurfaceContainer;

  @NonNull
  public final LinearLayout chartContentUserlistItemScreenLayout;

  @NonNull
  public final FrameLayout chartContentUserlistItemSurfaceContainer;

  @NonNull
  public final LinearLayout chartContentUserlistItemVideoLayout;

  @NonNull
  public final TextView tvUsername;

  private ChartContentUserlistItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chartContentUserlistItem2SurfaceContainer,
      @NonNull LinearLayout chartContentUserlistItemScreenLayout,
      @NonNull FrameLayout chartContentUserlistItemSurfaceContainer,
      @NonNull LinearLayout chartContentUserlistItemVideoLayout, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.chartContentUserlistItem2SurfaceContainer = chartContentUserlistItem2SurfaceContainer;
    this.chartContentUserlistItemScreenLayout = chartContentUserlistItemScreenLayout;
    this.chartContentUserlistItemSurfaceContainer = chartContentUserlistItemSurfaceContainer;
    this.chartContentUserlistItemVideoLayout = chartContentUserlistItemVideoLayout;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartContentUserlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartContentUserlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attachToParent false, the inflated item is only sized against that
    // parent; use this form where another component adds the view later.
    View root = inflater.inflate(R.layout.chart_content_userlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartContentUserlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The item2 container is looked up first, so when several ids are absent it is the one
      // reported.
      id = R.id.chart_content_userlist_item2_surface_container;
      FrameLayout chartContentUserlistItem2SurfaceContainer = rootView.findViewById(id);
      if (chartContentUserlistItem2SurfaceContainer == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_screen_layout;
      LinearLayout chartContentUserlistItemScreenLayout = rootView.findViewById(id);
      if (chartContentUserlistItemScreenLayout == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_surface_container;
      FrameLayout chartContentUserlistItemSurfaceContainer = rootView.findViewById(id);
      if (chartContentUserlistItemSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.chart_content_userlist_item_video_layout;
      LinearLayout chartContentUserlistItemVideoLayout = rootView.findViewById(id);
      if (chartContentUserlistItemVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // bind must receive the item's own root. Given a container that merely holds an item, it
      // would still find the children, then fail this cast, or, if that container is itself a
      // FrameLayout, bind with the wrong root.
      return new ChartContentUserlistItemBinding((FrameLayout) rootView,
          chartContentUserlistItem2SurfaceContainer, chartContentUserlistItemScreenLayout,
          chartContentUserlistItemSurfaceContainer, chartContentUserlistItemVideoLayout, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
