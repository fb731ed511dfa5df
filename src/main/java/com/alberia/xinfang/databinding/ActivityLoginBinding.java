/*
 * Binds R.layout.activity_login: a LinearLayout root with a CheckBox, two ClearableEditText inputs
 * for phone and verification code, and three TextViews. inflate creates the tree and calls bind.
 * bind resolves the six children by id in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the first missing id's resource name.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.ClearableEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * etPhone and etVerificationCode are typed as ClearableEditText, so their lookups in bind are
   * assigned to that type.
   */
  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ClearableEditText etVerificationCode;

  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final TextView ivVerificationCode;

  @NonNull
  public final TextView tvDescription;

  /**
   * Takes the six views in the same order bind finds them; it performs no checks because bind has
   * already rejected nulls.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ClearableEditText etPhone, @NonNull ClearableEditText etVerificationCode,
      @NonNull TextView ivLogin, @NonNull TextView ivVerificationCode,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivLogin = ivLogin;
    this.ivVerificationCode = ivVerificationCode;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // These ids use mixed-case names such as et_Phone and iv_Login, unlike the lowercase ids in
      // the other layouts.
      id = R.id.et_Phone;
      ClearableEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_VerificationCode;
      ClearableEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_Login;
      TextView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_VerificationCode;
      TextView ivVerificationCode = rootView.findViewById(id);
      if (ivVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_Description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, etPhone, etVerificationCode,
          ivLogin, ivVerificationCode, tvDescription);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
