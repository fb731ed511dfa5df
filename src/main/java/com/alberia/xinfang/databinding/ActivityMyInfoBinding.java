/*
 * Binds the activity_my_info layout, whose root is a LinearLayout, to thirteen typed child views
 * kept in final public fields. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order and creates the binding only when every one is
 * found. If one is absent, bind throws a NullPointerException that names that view's resource. A
 * layout edit that drops or renames one of these ids therefore fails at bind time, not later as a
 * null field.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;
import com.alberia.xinfang.widget.RoundTextView;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null, so callers can use it without their own null checks.
   */
  @NonNull
  public final TextView etBirth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final TextView etSex;

  @NonNull
  public final TextView etSpace;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final RoundTextView tvBirth;

  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final RoundTextView tvQq;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final RoundTextView tvSex;

  @NonNull
  public final RoundTextView tvSpace;

  /**
   * Private, so instances come only from bind, which ensures every argument was found. The
   * parameter order must match the constructor call at the end of bind.
   */
  private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView etBirth,
      @NonNull EditText etName, @NonNull EditText etQq, @NonNull TextView etSex,
      @NonNull TextView etSpace, @NonNull ImageView ivAvatar, @NonNull EaseTitleBar titleBar,
      @NonNull RoundTextView tvBirth, @NonNull RoundTextView tvName, @NonNull RoundTextView tvQq,
      @NonNull TextView tvSave, @NonNull RoundTextView tvSex, @NonNull RoundTextView tvSpace) {
    this.rootView = rootView;
    this.etBirth = etBirth;
    this.etName = etName;
    this.etQq = etQq;
    this.etSex = etSex;
    this.etSpace = etSpace;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvBirth = tvBirth;
    this.tvName = tvName;
    this.tvQq = tvQq;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately so that bind
    // always gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. The result type is inferred from
      // the local variable, so a view with this id but a different class throws ClassCastException
      // instead of counting as missing.
      id = R.id.et_birth;
      TextView etBirth = rootView.findViewById(id);
      if (etBirth == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_Sex;
      TextView etSex = rootView.findViewById(id);
      if (etSex == null) {
        break missingId;
      }

      id = R.id.et_Space;
      TextView etSpace = rootView.findViewById(id);
      if (etSpace == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      RoundTextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      RoundTextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_Sex;
      RoundTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_Space;
      RoundTextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view. The cast requires the layout's top
      // view to be a LinearLayout.
      return new ActivityMyInfoBinding((LinearLayout) rootView, etBirth, etName, etQq, etSex,
          etSpace, ivAvatar, titleBar, tvBirth, tvName, tvQq, tvSave, tvSex, tvSpace);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_qq is absent,
    // id equals R.id.tv_qq, the tv_Save, tv_Sex and tv_Space lookups never run, and
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
