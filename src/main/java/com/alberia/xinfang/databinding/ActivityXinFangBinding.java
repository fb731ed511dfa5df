/*
 * Holds typed references to the views of the activity_xin_fang layout, whose root is a
 * RelativeLayout. Either inflate overload builds the layout and hands its root to bind. bind looks
 * up each required child by id and stops at the first one that is absent; if all are present it
 * passes them to the private constructor. Callers place getRoot in the screen and reach the
 * children through the public final fields, which are set once and never change.
 */
package com.alberia.xinfang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.xinfang.R;
import com.alberia.xinfang.widget.EaseTitleBar;
import com.youth.banner.Banner;

public final class ActivityXinFangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout di;

  @NonNull
  public final TextView fuhe;

  @NonNull
  public final TextView jindu;

  @NonNull
  public final TextView juzhang;

  @NonNull
  public final TextView juzhangxin;

  @NonNull
  public final TextView kuaishou;

  @NonNull
  public final LinearLayout lltab;

  @NonNull
  public final TextView phone;

  /**
   * Bound from the id title_bar, so the field and its resource id are spelled differently; search
   * for both when renaming.
   */
  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final TextView tvFazhan;

  @NonNull
  public final TextView tvFuwu;

  @NonNull
  public final TextView tvMinsheng;

  @NonNull
  public final TextView tvShuDao;

  @NonNull
  public final TextView tvXinfang;

  @NonNull
  public final TextView weixin;

  @NonNull
  public final TextView xiexin;

  /**
   * Private, so instances come only from bind, which finds every argument in the same view tree
   * first; the constructor itself checks nothing.
   */
  private ActivityXinFangBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout di, @NonNull TextView fuhe, @NonNull TextView jindu,
      @NonNull TextView juzhang, @NonNull TextView juzhangxin, @NonNull TextView kuaishou,
      @NonNull LinearLayout lltab, @NonNull TextView phone, @NonNull EaseTitleBar titleBar,
      @NonNull TextView tvFazhan, @NonNull TextView tvFuwu, @NonNull TextView tvMinsheng,
      @NonNull TextView tvShuDao, @NonNull TextView tvXinfang, @NonNull TextView weixin,
      @NonNull TextView xiexin) {
    this.rootView = rootView;
    this.banner = banner;
    this.di = di;
    this.fuhe = fuhe;
    this.jindu = jindu;
    this.juzhang = juzhang;
    this.juzhangxin = juzhangxin;
    this.kuaishou = kuaishou;
    this.lltab = lltab;
    this.phone = phone;
    this.titleBar = titleBar;
    this.tvFazhan = tvFazhan;
    this.tvFuwu = tvFuwu;
    this.tvMinsheng = tvMinsheng;
    this.tvShuDao = tvShuDao;
    this.tvXinfang = tvXinfang;
    this.weixin = weixin;
    this.xiexin = xiexin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXinFangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXinFangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without attaching it; attaching happens next, by hand.
    View root = inflater.inflate(R.layout.activity_xin_fang, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXinFangBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup last tried, so after a break it names the view that
    // came back null.
    int id;
    // The checks run in field order and each one breaks out on null, so if both di and phone were
    // absent, only di is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.di;
      LinearLayout di = rootView.findViewById(id);
      if (di == null) {
        break missingId;
      }

      id = R.id.fuhe;
      TextView fuhe = rootView.findViewById(id);
      if (fuhe == null) {
        break missingId;
      }

      id = R.id.jindu;
      TextView jindu = rootView.findViewById(id);
      if (jindu == null) {
        break missingId;
      }

      id = R.id.juzhang;
      TextView juzhang = rootView.findViewById(id);
      if (juzhang == null) {
        break missingId;
      }

      id = R.id.juzhangxin;
      TextView juzhangxin = rootView.findViewById(id);
      if (juzhangxin == null) {
        break missingId;
      }

      id = R.id.kuaishou;
      TextView kuaishou = rootView.findViewById(id);
      if (kuaishou == null) {
        break missingId;
      }

      id = R.id.lltab;
      LinearLayout lltab = rootView.findViewById(id);
      if (lltab == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tvShuDao;
      TextView tvShuDao = rootView.findViewById(id);
      if (tvShuDao == null) {
        break missingId;
      }

      id = R.id.tvXinfang;
      TextView tvXinfang = rootView.findViewById(id);
      if (tvXinfang == null) {
        break missingId;
      }

      id = R.id.weixin;
      TextView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.xiexin;
      TextView xiexin = rootView.findViewById(id);
      if (xiexin == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a RelativeLayout, for example when bind is given a child view instead of
      // the layout root.
      return new ActivityXinFangBinding((RelativeLayout) rootView, banner, di, fuhe, jindu, juzhang,
          juzhangxin, kuaishou, lltab, phone, titleBar, tvFazhan, tvFuwu, tvMinsheng, tvShuDao,
          tvXinfang, weixin, xiexin);
    }
    // getResourceName turns the int id back into its package:type/entry form, so an absent
    // kuaishou gives a message ending in :id/kuaishou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
