/*
 * Collects a name and ID number, checks that both are non-empty, and sends them to getFace;
 * ActivityLetter opens only from that call's completion. The returned FaceEntity is not read, so
 * completing is all that matters. getFace takes the ID number first and the name second.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alberia.xinfang.bean.FaceEntity;
import com.alberia.xinfang.databinding.ActivityWriteLetterBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;

/**
 * First step of a letter: the server checks name and ID number, then ActivityLetter opens with
 * them as extras "id" and "name".
 */
public class ActivityWriteLetter extends BaseActivity {
    ActivityWriteLetterBinding activityWriteLetterBinding;

    @Override
    protected View initContentView() {
        activityWriteLetterBinding = ActivityWriteLetterBinding.inflate(LayoutInflater.from(mContext));
        return activityWriteLetterBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityWriteLetterBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activityWriteLetterBinding.ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured as final locals at click time, so the callback passes on exactly what
                // was checked even if the fields change while the request runs.
                final String name = activityWriteLetterBinding.etName.getText().toString();
                final String idNo = activityWriteLetterBinding.etCard.getText().toString();
                // An empty name is reported before the ID number is checked, so only one toast
                // shows per tap.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(idNo)) {
                    showToast("请输入身份证号");
                } else {
                    // A refusal is toasted by RxHelper with the server's message; the screen stays.
                    RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getFace(idNo, name), new NetCallback<FaceEntity>() {
                        @Override
                        public void onCompleted(FaceEntity faceEntity) {
                            Intent intent = new Intent(mContext, ActivityLetter.class);
                            intent.putExtra("id", idNo);
                            intent.putExtra("name", name);
                            // finish() is not called, so this screen stays beneath ActivityLetter
                            // with its fields still filled.
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
