/*
 * Binds the jump_room layout, a LinearLayout root containing a ClearableEditText with id
 * et_RoomPwd, to a typed field. inflate creates the tree and hands it to bind, which returns the
 * binding or throws a NullPointerException naming et_RoomPwd if that view is absent.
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

public final class JumpRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etRoomPwd;

  /**
   * This is reached only from bind, after the ClearableEditText lookup has succeeded.
   */
  private JumpRoomBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText etRoomPwd) {
    this.rootView = rootView;
    this.etRoomPwd = etRoomPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumpRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumpRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jump_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumpRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_RoomPwd;
      // findViewById is generic, so its result is cast to ClearableEditText on assignment; a view
      // with this id of another type throws ClassCastException here instead of reaching the null
      // check.
      ClearableEditText etRoomPwd = rootView.findViewById(id);
      if (etRoomPwd == null) {
        break missingId;
      }

      return new JumpRoomBinding((LinearLayout) rootView, etRoomPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
