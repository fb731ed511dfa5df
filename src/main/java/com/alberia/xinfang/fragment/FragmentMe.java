/*
 * Profile tab made of a header and a menu whose entries open native activities or web pages. The
 * settings and my-info entries first check LoginUtils.isLogin and send a logged-out user to the
 * login screen instead. The feedback, version and web entries open without that check. The header
 * is refreshed in onResume rather than initData, so it shows the current login state after the
 * user returns from other screens. When logged out it shows fixed placeholder text and the default
 * avatar; when logged in it requests the user's info and fills in the nickname and address.
 */
package com.alberia.xinfang.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alberia.xinfang.R;
import com.alberia.xinfang.bean.MyInfoEntity;
import com.alberia.xinfang.databinding.FragmentMeBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.ui.ActivityFeedBack;
import com.alberia.xinfang.ui.ActivityLogin;
import com.alberia.xinfang.ui.ActivityMyInfo;
import com.alberia.xinfang.ui.ActivitySetting;
import com.alberia.xinfang.utils.LoginUtils;
import com.alberia.xinfang.utils.WebViewUtils;

public class FragmentMe extends BaseFagment {

    FragmentMeBinding fragmentMeBinding;

    @Override
    protected View initContentView() {
        fragmentMeBinding = FragmentMeBinding.inflate(LayoutInflater.from(mContext));
        return fragmentMeBinding.getRoot();
    }

    @Override
    protected void initView() {
        // These two entries are hidden, so the click handlers set on them below cannot be reached
        // through the UI.
        fragmentMeBinding.lutan.setVisibility(View.GONE);
        fragmentMeBinding.xiaoxi.setVisibility(View.GONE);
        //设置
        fragmentMeBinding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen instead of settings.
                if (!LoginUtils.isLogin())
                    startActivity(new Intent(mContext, ActivityLogin.class));
                else
                    startActivity(new Intent(mContext, ActivitySetting.class));
            }
        });
        //我的信息
        fragmentMeBinding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin())
                    startActivity(new Intent(mContext, ActivityLogin.class));
                else
                    startActivity(new Intent(mContext, ActivityMyInfo.class));
            }
        });
        //意见反馈
        fragmentMeBinding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ActivityFeedBack.class));
            }
        });
        //版本
        fragmentMeBinding.tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version entry opens the same settings screen as the gear icon, but without
                // the login check.
                startActivity(new Intent(mContext, ActivitySetting.class));
            }
        });

        fragmentMeBinding.liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each web entry passes a fixed page title and address to WebViewUtils, which
                // opens the page in the app.
                WebViewUtils.jumpWebActivty(mContext, "信访流程",
                        "http://apptest.example/apphtml/PetitionLetterPage/PetitionLetterPath.html");
            }
        });

        fragmentMeBinding.lutan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "信访论坛",
                        "http://apptest.example/apphtml/PetitionLetterPage/PetitionLetterForum.html");
            }
        });

        fragmentMeBinding.anli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "信访案例",
                        " http://apptest.example/apphtml/PetitionLetterPage/PetitionLetterCase.html");
            }
        });


        fragmentMeBinding.xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "信访消息",
                        "");
            }
        });

        fragmentMeBinding.tvQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.jumpWebActivty(mContext, "常见问题",
                        "http://apptest.example/apphtml/PetitionLetterPage/question.html");
            }
        });
    }

    /**
     * Nothing is loaded here; all data work happens in onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so the header follows a login or logout made in another
        // screen.
        if (!LoginUtils.isLogin()) {
            fragmentMeBinding.tvName.setText("用户名称");
            // Clearing the second line keeps a previous user's address from staying on screen
            // after logout.
            fragmentMeBinding.tvSpace.setText("");
            Glide.with(getContext()).load(R.drawable.touxian).into(fragmentMeBinding.ivAvatar);
        } else {
            // When logged in, the header text is replaced only if the request succeeds; the avatar
            // is not set on this path.
            RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getMyInfo(), new NetCallback<MyInfoEntity>() {
                @Override
                public void onCompleted(MyInfoEntity entity) {
                    fragmentMeBinding.tvName.setText(entity.getNickname());
                    fragmentMeBinding.tvSpace.setText(entity.getAddress());
                }

                @Override
                public void onFailed(String msg) {
                    // On failure this only defers to NetCallback's default, so the header keeps
                    // its previous text.
                    super.onFailed(msg);
                }
            });
        }

    }

}
