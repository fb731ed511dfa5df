/*
 * Runs the launch screen: it asks the server for the latest version, then either blocks on a
 * forced-update dialog or moves on to a privacy agreement prompt, then to a one-time runtime
 * permission request, and finally opens the main video session screen and finishes itself. Answers
 * are kept in three separate preference stores, so the privacy dialog and the permission request
 * appear only until they have been answered once. A sound pool is built in initView and released
 * in onDestroy. startWelVoice plays a welcome sound, and startWel plays a one-shot welcome GIF
 * that also leads to the main screen.
 */
package com.alberia.xinfang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alberia.xinfang.bean.VersionEntity;
import com.alberia.xinfang.databinding.ActivitySplashBinding;
import com.alberia.xinfang.http.NetCallback;
import com.alberia.xinfang.http.RetrofitHelper;
import com.alberia.xinfang.http.RxHelper;
import com.alberia.xinfang.ui.ActivityVideoSessionMain;
import com.alberia.xinfang.ui.BaseActivity;
import com.alberia.xinfang.utils.SPUtils;
import com.alberia.xinfang.utils.VersionUtils;
import com.alberia.xinfang.utils.WebViewUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public class ActivitySplash extends BaseActivity {
    ActivitySplashBinding activitySplashBinding;
    /**
     * Sample id returned by load, kept so the completion listener can play it and onDestroy can
     * unload it.
     */
    int soundId1;
    private SoundPool soundPool;

    @Override
    protected View initContentView() {
        this.activitySplashBinding = ActivitySplashBinding.inflate(LayoutInflater.from(this.mContext));
        return this.activitySplashBinding.getRoot();
    }

    @Override
    protected void initView() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to two streams can play at once, and the legacy music stream type routes playback
        // through the media volume.
        builder.setMaxStreams(2);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
    }

    @Override
    protected void initData() {
        // initUpdata returns false right after starting its request, so this method always returns
        // here and the splash advances only from that request's callbacks.
        if (!initUpdata()) {
            return;
        }
        requestPermissionsLayout();
    }

    private void requestPermissionsLayout() {
        final SPUtils sPUtils = new SPUtils(this.mContext, "requestPermissionsLayout");
        // The stored flag is null only until the first result is saved, so on any later launch,
        // granted or denied, the request is skipped and the main screen opens at once.
        if (sPUtils.getString("permissions") == null) {
            // A reason dialog is shown before asking, and a settings dialog is shown for
            // permissions that are reported to need the settings screen.
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).explainReasonBeforeRequest().onExplainRequestReason(new ExplainReasonCallback() {
                @Override
                public void onExplainReason(ExplainScope explainScope, List<String> deniedList) {
                    if (!deniedList.isEmpty()) {
                        explainScope.showRequestReasonDialog(deniedList, ActivitySplash.this.getString(R.string.permissions_tips_1), ActivitySplash.this.getString(R.string.permissions_allow), ActivitySplash.this.getString(R.string.permissions_canclepriacy));
                    }
                }
            }).onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
                    if (!deniedList.isEmpty()) {
                        forwardScope.showForwardToSettingsDialog(deniedList, ActivitySplash.this.getString(R.string.permissions_tips_2), ActivitySplash.this.getString(R.string.permissions_allow));
                    }
                }
            }).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                    // Both outcomes open the main screen, so a denial does not block the app; only
                    // the stored "true" or "false" differs.
                    if (allGranted) {
                        sPUtils.putString("permissions", "true");
                        ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.mContext, ActivityVideoSessionMain.class));
                        ActivitySplash.this.finish();
                        return;
                    }
                    sPUtils.putString("permissions", "false");
                    ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.mContext, ActivityVideoSessionMain.class));
                    ActivitySplash.this.finish();
                }
            });
        } else {
            startActivity(new Intent(this.mContext, ActivityVideoSessionMain.class));
            finish();
        }
    }

    private void privacyEnquire() {
        final SPUtils sPUtils = new SPUtils(this.mContext, "userPrivacy");
        // The dialog is shown until the user accepts once, because acceptance stores true under
        // the privacy key.
        if (!sPUtils.getBoolean("privacy")) {
            // The context is cast to AppCompatActivity, so mContext must be an activity here.
            MessageDialog dialog = MessageDialog.show((AppCompatActivity) this.mContext, "隐私权限和用户协议", "为了更好地为您提供服务,请您仔细阅读以下内容", "同意", "暂不使用");
            // Cancelable is false, so the user has to pick one of the two buttons to leave the
            // dialog.
            dialog.setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL).setBold(true)).setCancelable(false).setCustomView(R.layout.item_privacy, new MessageDialog.OnBindView() {
                @Override
                public void onBind(MessageDialog messageDialog, View view) {
                    TextView textView = view.findViewById(R.id.user_privacy);
                    // Without LinkMovementMethod the spans would not receive clicks, and the
                    // transparent highlight hides the tint shown on press.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setHighlightColor(Color.TRANSPARENT);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私协议\"各条款，包括但不限于：为了向你提供即使通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》，《隐私协议》了解详情信息。如你同意，请点击\"同意\"开始接受我们的服务。");
                    // Clickable links over the two agreement titles
                    spannableStringBuilder.setSpan(new TextClick(1), 112, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Index 2 makes TextClick open the privacy page; both offset pairs must be
                    // moved if the text above changes.
                    spannableStringBuilder.setSpan(new TextClick(2), 119, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableStringBuilder);
                }
            });
            dialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View view) {
                    // The flag is stored before the permission step, so the next launch skips this
                    // dialog.
                    sPUtils.putBoolean("privacy", true);
                    ActivitySplash.this.requestPermissionsLayout();
                    return false;
                }
            });
            dialog.setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View view) {
                    // Declining ends the whole process, not just this activity.
                    Process.killProcess(Process.myPid());
                    return false;
                }
            });
            return;
        }
        requestPermissionsLayout();
    }

    private boolean initUpdata() {
        final SPUtils sPUtils = new SPUtils(this.mContext, "userVersion");
        // The request is asynchronous, and the flow continues only in onCompleted or onFailed.
        RxHelper.HttpRequest(RetrofitHelper.getRetrofit().getVersion("android"), new NetCallback<VersionEntity>() {
            @Override
            public void onCompleted(VersionEntity versionEntity) {
                // upGrading is true only when the server's upgrading field exactly matches this
                // fixed string; otherwise it is false.
                if (versionEntity.getUpgrading().equals("1.0.3")) {
                    sPUtils.putBoolean("upGrading", true);
                } else {
                    sPUtils.putBoolean("upGrading", false);
                }
                // A forced update needs both a server version code above the installed one and
                // update status "2". For example, server 5 against installed 4 with status "2"
                // shows the dialog, while status "1" falls through to the privacy step.
                if (versionEntity.getVersionCode() > VersionUtils.packageCode(ActivitySplash.this.mContext) && "2".equals(versionEntity.getUpdateStatus())) {
                    // The dialog has only an OK button and cannot be cancelled, and the return
                    // below skips privacyEnquire, so the splash goes no further while an update is
                    // required.
                    MessageDialog.show((AppCompatActivity) ActivitySplash.this.mContext, "发现新版本", versionEntity.getModifyContent(), "更新").setCancelable(false).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // If the app-store client is installed, the market link is pinned to
                            // that package; otherwise a web page opens in whatever app handles it.
                            if (ActivitySplash.isAvilible(ActivitySplash.this.mContext, "com.tencent.android.qqdownloader")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.feiji"));
                                intent.setPackage("com.tencent.android.qqdownloader");
                                // NEW_TASK is added because the start goes through mContext rather
                                // than directly through the activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ActivitySplash.this.mContext.startActivity(intent);
                                return false;
                            }
                            ActivitySplash.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.feiji&g_f=1000047")));
                            return false;
                        }
                    });
                    return;
                }
                // The splash moves on only once the version is known, so a forced update is
                // still shown on a live screen.
                ActivitySplash.this.privacyEnquire();
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed version check does not block the user and moves on to the privacy step.
                super.onFailed(errorMsg);
                ActivitySplash.this.privacyEnquire();
            }
        });
        return false;
    }

    public void startWelVoice() {
        // Loading is asynchronous, so playback happens in the completion listener rather than
        // here. The listener is set after load, so it relies on loading not completing before that
        // call.
        this.soundId1 = this.soundPool.load(this.mContext, R.raw.yuxiana, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Plays once at full volume on both channels, with priority 1, no loop and normal
                // rate.
                soundPool.play(ActivitySplash.this.soundId1, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        });
    }

    public void startWel() {
        Glide.with(this.mContext).asGif().load(R.drawable.welcome).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself; nothing here moves the
                // screen on in that case.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // A loop count of one makes the animation end after a single pass, which fires
                // onAnimationEnd and opens the main screen.
                gifDrawable.setLoopCount(1);
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        ActivitySplash.this.startActivity(new Intent(ActivitySplash.this.mContext, ActivityVideoSessionMain.class));
                        ActivitySplash.this.finish();
                    }
                });
                // Returning false lets Glide go on to set the drawable into the wel view.
                return false;
            }
        }).into(this.activitySplashBinding.wel);
    }

    /**
     * Collects the names of the installed packages and checks whether the given name is among
     * them; a null list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sample is unloaded first, and then the pool's resources are released.
        this.soundPool.unload(this.soundId1);
        this.soundPool.release();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Clickable span for the agreement text: index 1 opens the service terms page, and any other
     * value opens the privacy page.
     */
    private class TextClick extends ClickableSpan {
        int index;

        public TextClick(int i) {
            this.index = i;
        }

        @Override
        public void onClick(View view) {
            if (this.index == 1) {
                WebViewUtils.jumpWebActivty(ActivitySplash.this.mContext, "用户服务条款", "http://apptest.vendor.example/apphtml/PetitionLetterPage/append_01.html");
            } else {
                WebViewUtils.jumpWebActivty(ActivitySplash.this.mContext, "用户隐私协议", "http://apptest.vendor.example/apphtml/PetitionLetterPage/append_02.html");
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Draws the linked titles in a fixed accent colour with an underline, in place of the
            // default link style.
            textPaint.setColor(Color.parseColor("#57CAB6"));
            textPaint.setUnderlineText(true);
        }
    }
}
