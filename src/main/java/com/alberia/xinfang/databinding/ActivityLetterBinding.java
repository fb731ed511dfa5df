/*
 * Binds R.layout.activity_letter, which has ten required children under a LinearLayout root: a
 * message EditText, a commit TextView, a title ImageView, three TextViews named left, left1 and
 * left2, a RecyclerView, a Spinner, an EaseTitleBar and a clear TextView. inflate builds the tree
 * and calls bind. bind looks up each child by id in field order and either constructs the binding
 * or throws for the first id it cannot resolve.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;

public final class ActivityLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView ivCommit;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView left1;

  @NonNull
  public final TextView left2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final TextView tvClear;

  /**
   * Private and called only from bind, which passes the ten views in the same order the fields are
   * declared; reordering parameters here must be matched there.
   */
  private ActivityLetterBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull TextView ivCommit, @NonNull ImageView ivTitle, @NonNull TextView left,
      @NonNull TextView left1, @NonNull TextView left2, @NonNull RecyclerView rvList,
      @NonNull Spinner spinner, @NonNull EaseTitleBar titleBar, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.ivCommit = ivCommit;
    this.ivTitle = ivTitle;
    this.left = left;
    this.left1 = left1;
    this.left2 = left2;
    this.rvList = rvList;
    this.spinner = spinner;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left1;
      TextView left1 = rootView.findViewById(id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left2;
      TextView left2 = rootView.findViewById(id);
      if (left2 == null) {
        break missingId;
      }

      // The layout id is the mixed-case rv_List, while the Java field is rvList.
      id = R.id.rv_List;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // tvClear is the last lookup, so the binding is built only after all ten views have been
      // found.
      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; each argument is non-null because every
      // lookup above breaks out on null.
      return new ActivityLetterBinding((LinearLayout) rootView, etMsg, ivCommit, ivTitle, left,
          left1, left2, rvList, spinner, titleBar, tvClear);
    }
    // If, for example, spinner is absent, id still holds R.id.spinner here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
