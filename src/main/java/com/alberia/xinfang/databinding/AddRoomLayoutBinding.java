/*
 * Binds the add_room_layout layout, a LinearLayout root holding three ClearableEditText inputs:
 * etRoomDes, etRoomName and etRoomPwd. inflate builds the layout and calls bind, which fetches the
 * three inputs in that order and fails on the first absent one; callers then read or set the
 * inputs through the public fields.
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
import com.alberia.xinfang.widget.ClearableEditText;

public final class AddRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etRoomDes;

  @NonNull
  public final ClearableEditText etRoomName;

  @NonNull
  public final ClearableEditText etRoomPwd;

  private AddRoomLayoutBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText etRoomDes,
      @NonNull ClearableEditText etRoomName, @NonNull ClearableEditText etRoomPwd) {
    this.rootView = rootView;
    this.etRoomDes = etRoomDes;
    this.etRoomName = etRoomName;
    this.etRoomPwd = etRoomPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached in the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.add_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If et_RoomDes is found but et_RoomName is not, id is left at et_RoomName and et_RoomPwd is
    // never looked up.
    missingId: {
      id = R.id.et_RoomDes;
      ClearableEditText etRoomDes = rootView.findViewById(id);
      if (etRoomDes == null) {
        break missingId;
      }

      id = R.id.et_RoomName;
      ClearableEditText etRoomName = rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.et_RoomPwd;
      ClearableEditText etRoomPwd = rootView.findViewById(id);
      if (etRoomPwd == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of add_room_layout; binding a
      // descendant fails here with ClassCastException even when all three inputs are found.
      return new AddRoomLayoutBinding((LinearLayout) rootView, etRoomDes, etRoomName, etRoomPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
