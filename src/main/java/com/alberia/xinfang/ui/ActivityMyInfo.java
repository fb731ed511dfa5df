/*
 * Edits the user's profile: initData fetches it and fills five fields, the gender, birthday and
 * address fields open a chooser, a date picker and a text dialog, and save sends all five strings
 * back. Because BaseActivity runs initView before initData, every listener is in place before the
 * reply arrives; a reply that lands after the user has started editing overwrites those edits. The
 * screen closes only from the save callback.
 */
package com.alberia.xinfang.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alberia.xinfang.bean.MyInfoEntity;
import com.alberia.xinfang.databinding.ActivityMyInfoBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * My info: loads the profile from the server, lets the user edit it and saves it back.
 */
public class ActivityMyInfo extends BaseActivity {
    /**
     * Set in initContentView, which BaseActivity calls before initView, so every later use sees it
     * non-null.
     */
    ActivityMyInfoBinding activityMyInfoBinding;

    @Override
    protected View initContentView() {
        activityMyInfoBinding = ActivityMyInfoBinding.inflate(LayoutInflater.from(mContext));
        return activityMyInfoBinding.getRoot();
    }

    @Override
    protected void initView() {
        activityMyInfoBinding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //性别
        activityMyInfoBinding.etSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // which is the tapped row index, so 0 writes 男 and 1 writes 女; the choice is
                // stored as text, not as a code.
                final String[] items = {"男", "女"};
                new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activityMyInfoBinding.etSex.setText(items[which]);
                    }
                }).show();
            }
        });
        //生日
        activityMyInfoBinding.etBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the birthday already in the field.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    // For year 1990, month index 4 and day 7 the text becomes "1990-05-07"; the
                    // %02d pads single digits.
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month counts from 0
                        activityMyInfoBinding.etBirth.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        //地址
        activityMyInfoBinding.etSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText editText = new EditText(mContext);
                // Prefills the dialog with the current address so it is edited rather than
                // retyped; cancel leaves the field unchanged.
                editText.setText(activityMyInfoBinding.etSpace.getText());
                new AlertDialog.Builder(mContext).setTitle("请输入地址").setView(editText)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activityMyInfoBinding.etSpace.setText(editText.getText().toString());
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
        //保存
        activityMyInfoBinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = activityMyInfoBinding.etName.getText().toString();
                // Only the nickname is required; empty gender, birthday, QQ or address go to the
                // server as empty strings.
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请输入昵称");
                } else {
                    RxHelper.HttpRequest(RetrofitHelper.getRetrofit().saveMyInfo(nickname,
                            activityMyInfoBinding.etSex.getText().toString(),
                            activityMyInfoBinding.etBirth.getText().toString(),
                            activityMyInfoBinding.etQq.getText().toString(),
                            activityMyInfoBinding.etSpace.getText().toString()), new NetCallback<Boolean>() {
                        @Override
                        public void onCompleted(Boolean booleanResponse) {
                            // The screen closes only from this callback, so the typed values stay
                            // in place otherwise.
                            showToast("保存成功");
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Runs once per onCreate; the five returned strings replace the field contents.
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getMyInfo(), new NetCallback<MyInfoEntity>() {
            @Override
            public void onCompleted(MyInfoEntity entity) {
                activityMyInfoBinding.etName.setText(entity.getNickname());
                activityMyInfoBinding.etSex.setText(entity.getGender());
                activityMyInfoBinding.etBirth.setText(entity.getBirthday());
                activityMyInfoBinding.etQq.setText(entity.getQQ());
                activityMyInfoBinding.etSpace.setText(entity.getAddress());
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
