/*
 * Binds the fragment_home layout: a LinearLayout root holding a Banner, a SmartRefreshLayout, a
 * RecyclerView, the ImageView jubao, the RoundTextView tvName and four plain TextViews. inflate
 * builds the tree and bind looks up the nine children in order, throwing on the first missing one
 * before the private constructor stores them. The three-argument inflate takes a container that
 * supplies layout params without the root being attached to it.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several ids here also appear in ActivityXinFangBinding (banner, tvFazhan, tvFuwu, tvMinsheng,
   * tvXinfang); each binding searches only inside its own root, so the shared ids do not clash.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView jubao;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFazhan;

  @NonNull
  public final TextView tvFuwu;

  @NonNull
  public final TextView tvMinsheng;

  /**
   * Unlike the four tv-prefixed TextViews, this one is a RoundTextView and is bound from tv_name,
   * whose id has an underscore.
   */
  @NonNull
  public final RoundTextView tvName;

  @NonNull
  public final TextView tvXinfang;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView jubao, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvFazhan, @NonNull TextView tvFuwu,
      @NonNull TextView tvMinsheng, @NonNull RoundTextView tvName, @NonNull TextView tvXinfang) {
    this.rootView = rootView;
    this.banner = banner;
    this.jubao = jubao;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvFazhan = tvFazhan;
    this.tvFuwu = tvFuwu;
    this.tvMinsheng = tvMinsheng;
    this.tvName = tvName;
    this.tvXinfang = tvXinfang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attachToParent true needs a non-null parent,
    // which is then added to once, by hand.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.jubao;
      ImageView jubao = rootView.findViewById(id);
      if (jubao == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is rv_List with a capital L, while the field is rvList; search for both spellings
      // when renaming.
      id = R.id.rv_List;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvFazhan;
      TextView tvFazhan = rootView.findViewById(id);
      if (tvFazhan == null) {
        break missingId;
      }

      id = R.id.tvFuwu;
      TextView tvFuwu = rootView.findViewById(id);
      if (tvFuwu == null) {
        break missingId;
      }

      id = R.id.tvMinsheng;
      TextView tvMinsheng = rootView.findViewById(id);
      if (tvMinsheng == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RoundTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvXinfang;
      TextView tvXinfang = rootView.findViewById(id);
      if (tvXinfang == null) {
        break missingId;
      }

      // The cast requires the LinearLayout root; any other root type ends here with
      // ClassCastException, after all nine lookups have already passed.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, jubao, refreshLayout, rvList,
          tvFazhan, tvFuwu, tvMinsheng, tvName, tvXinfang);
    }
    // id still holds the lookup that failed, so a missing refreshLayout yields a message ending in
    // :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
