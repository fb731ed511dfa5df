/*
 * Binds the item_video_session layout to three TextView fields, roomMsg, roomTime and roomname,
 * under a LinearLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * looks the three ids up in that order and constructs the binding only if all are found. Otherwise
 * a NullPointerException names the first missing id, so a returned binding never has a null field.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;

public final class ItemVideoSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomMsg;

  @NonNull
  public final TextView roomTime;

  @NonNull
  public final TextView roomname;

  /**
   * bind is the only caller of this private constructor, and it passes views it has already
   * checked for null.
   */
  private ItemVideoSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView roomMsg,
      @NonNull TextView roomTime, @NonNull TextView roomname) {
    this.rootView = rootView;
    this.roomMsg = roomMsg;
    this.roomTime = roomTime;
    this.roomname = roomname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup leaves id set to the id just tried. For example, if roomMsg is present
    // and roomTime is absent, the message names roomTime and roomname is not searched.
    missingId: {
      id = R.id.roomMsg;
      TextView roomMsg = rootView.findViewById(id);
      if (roomMsg == null) {
        break missingId;
      }

      id = R.id.roomTime;
      TextView roomTime = rootView.findViewById(id);
      if (roomTime == null) {
        break missingId;
      }

      id = R.id.roomname;
      TextView roomname = rootView.findViewById(id);
      if (roomname == null) {
        break missingId;
      }

      return new ItemVideoSessionBinding((LinearLayout) rootView, roomMsg, roomTime, roomname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
