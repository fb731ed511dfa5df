/*
 * Binds the activity_write_letter layout, which has a LinearLayout root, to two EditTexts, a
 * TextView and an EaseTitleBar kept in final fields. inflate builds the tree and passes it to
 * bind. bind finds each child by id in a fixed order and builds the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first one missing.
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

public final class ActivityWriteLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final EaseTitleBar titleBar;

  private ActivityWriteLetterBinding(@NonNull LinearLayout rootView, @NonNull EditText etCard,
      @NonNull EditText etName, @NonNull TextView ivLogin, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.etCard = etCard;
    this.etName = etName;
    this.ivLogin = ivLogin;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Whether the root is added to parent depends only on
    // attachToParent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_write_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteLetterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.et_Card;
      // The result is inferred as EditText, so a view with this id of another type throws
      // ClassCastException.
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_Name;
      // R.id.et_Name is its own resource, distinct from the et_name that ActivityMyInfoBinding
      // looks up, because resource names are case-sensitive.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_login;
      TextView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The argument order must match the private
      // constructor.
      return new ActivityWriteLetterBinding((LinearLayout) rootView, etCard, etName, ivLogin,
          titleBar);
    }
    // id is the one set just before the failed check. For example, if only iv_login is missing, id
    // equals R.id.iv_login and title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
