/*
 * Main tabbed screen holding three fragments (home, petition, me) in a ViewPager2 with swiping
 * turned off. A TabLayoutMediator builds one custom icon-and-text tab per page. A tab listener
 * switches the text colour and the icon's selected state. On start, a non-cancelable welcome
 * dialog is shown; tapping its image closes it and plays a sound through a SoundPool. Back must be
 * pressed twice within two seconds to leave. onDestroy detaches the mediator, unregisters the page
 * callback and releases the SoundPool, all of which were set up in initView.
 */
package com.alberia.xinfang.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alberia.xinfang.R;
import com.alberia.xinfang.adapter.MedicalMainSlidePageAdapter;
import com.alberia.xinfang.databinding.ActivityVideoSessionMainBinding;
import com.alberia.xinfang.databinding.MainTabItemLayoutBinding;
import com.alberia.xinfang.fragment.FragmentHome;
import com.alberia.xinfang.fragment.FragmentMe;
import com.alberia.xinfang.fragment.FragmentPetition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoSessionMain extends BaseActivity {
    ActivityVideoSessionMainBinding activityVideoSessionMainBinding;
    MedicalMainSlidePageAdapter medicalMainSlidePageAdapter;
    /**
     * This is built in initSoundPool before the welcome dialog can use it, and released in
     * onDestroy.
     */
    SoundPool soundPool;
    @Override
    protected View initContentView() {
        activityVideoSessionMainBinding = ActivityVideoSessionMainBinding.inflate(LayoutInflater.from(mContext));
        return activityVideoSessionMainBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The order matters: the SoundPool must exist before the dialog's click handler uses it.
        // The pager must have its adapter before the mediator is attached, because
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter.
        initSoundPool();
        initViewpager();
        initTabLayout();
        showWelcomeDialog();
    }

    @Override
    protected void initData() {
        // This setting and the 4 set in initViewpager both keep all three pages, since either
        // limit is at least 2 (3 pages minus the visible one). Whichever call runs last is the one
        // that applies.
        activityVideoSessionMainBinding.viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    private void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most two sounds play at once; the legacy STREAM_MUSIC type routes them like media and
        // its volume control.
        builder.setMaxStreams(2);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
    }

    private void initViewpager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentPetition());
        fragments.add(new FragmentMe());
        medicalMainSlidePageAdapter = new MedicalMainSlidePageAdapter(this, fragments);
        activityVideoSessionMainBinding.viewpager.setAdapter(medicalMainSlidePageAdapter);
        // The callback only calls super. It is kept in a field so onDestroy can unregister it.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        };
        activityVideoSessionMainBinding.viewpager.registerOnPageChangeCallback(pageChangeCallback);
        activityVideoSessionMainBinding.viewpager.setOffscreenPageLimit(4);
        // With swiping turned off, pages change only through the tabs.
        activityVideoSessionMainBinding.viewpager.setUserInputEnabled(false);
    }

    private void initTabLayout(){
        TabLayout tabLayout = activityVideoSessionMainBinding.tablayout;
        ViewPager2 viewPager = activityVideoSessionMainBinding.viewpager;
        // Both arrays are indexed by page position, so each must have one entry per fragment
        // (three), or onConfigureTab would go out of bounds.
        int[] iconSelsectList = new int[]{R.drawable.selector_home,R.drawable.selector_message,R.drawable.selector_me};
        int[] titleList = new int[]{R.string.menu_home,R.string.menu_petition,R.string.menu_me};

        // The two true flags make the mediator rebuild the tabs when the adapter changes and
        // animate page switches when a tab is picked.
        mediator = new TabLayoutMediator(tabLayout, viewPager, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                MainTabItemLayoutBinding mainTabItemLayoutBinding = MainTabItemLayoutBinding.inflate(LayoutInflater.from(mContext));
                mainTabItemLayoutBinding.ivTab.setImageResource(iconSelsectList[position]);
                mainTabItemLayoutBinding.tvTab.setText(titleList[position]);
                tab.setCustomView(mainTabItemLayoutBinding.getRoot());
            }

        });

        activityVideoSessionMainBinding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are given custom views in onConfigureTab. The null check skips any tab that
                // has none.
                if (null != tab.getCustomView()) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab);
                    textView.setTextColor(getResources().getColor(R.color.tab_text_select));
                    // Setting the icon's selected state lets its selector drawable switch images.
                    imageView.setSelected(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != tab.getCustomView()) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab);
                    textView.setTextColor(getResources().getColor(R.color.tab_text_default));
                    imageView.setSelected(false);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mediator.attach();
    }

    private void showWelcomeDialog() {
        CustomDialog.build(this, R.layout.dialog_welcome_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView imageView = v.findViewById(R.id.iv_bg);
                // Because the dialog is non-cancelable, tapping the image is the only way to close
                // it, and the sound is loaded and played only then.
                imageView.setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    int soundId = soundPool.load(mContext, R.raw.yuxianb, 1);
                    // load returns the sample id at once but loads in the background. Playback
                    // waits for the load-complete callback and plays at full volume, priority 1,
                    // no loop, normal speed.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundPool.play(soundId, 1, 1, 1, 0, 1);
                        }
                    });
                });
            }
        }).setCancelable(false).show();
    }

    /**
     * This starts at 0, so the first press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long firstPressedTime;

    ViewPager2.OnPageChangeCallback pageChangeCallback;
    TabLayoutMediator mediator;
    @Override
    public void onBackPressed() {
        // Example: a first press at t=10000 records the time. A second press at t=11500 gives 1500
        // < 2000 and exits; a press at t=12500 instead shows the toast again and records a new
        // time.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.app_finish), Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediator.detach();
        activityVideoSessionMainBinding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        soundPool.release();
    }
}
