/*
 * Walks the user through a short series of pages explaining how to exempt the app from battery
 * optimization, then opens a system settings screen. The page-title list is built once and picked
 * by a vendor check and a system-version check. It sets the indicator count, the adapter size and
 * which page is last. The page-change callback keeps currentPage and the header views in step with
 * the pager, and onClick moves the pager from currentPage. On the last page, Next launches
 * settings with request code 188, and returning from it finishes the activity once the exemption
 * is granted.
 */
package com.prisario.equalizer.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlelor.library.activity.base.BaseActivity;
import com.prisario.equalizer.view.RoundRectIndicatorView;
import com.lb.library.AndroidUtil;

import helper.BatteryUtils;
import helper.DeviceUtils;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import util.AppLogger;
import util.DrawableUtils;
import util.VendorUtils;

import app.theme.Theme;
import app.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import fragment.DefaultPageFragment;
import fragment.VendorPageFragment;

public class BatteryOptimizationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Written only by the page-change callback. onClick and the back-button visibility read it.
     */
    private int currentPage;
    private ViewPager2 pager;
    private TextView nextButton;
    private TextView pageDescription;
    private RoundRectIndicatorView indicatorView;
    private TextView pageNumber;
    private AppCompatImageView backButton;
    private List<String> pageTitles;
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        private void updateBackVisibility() {
            backButton.setVisibility(currentPage > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            pageNumber.setText(String.valueOf(position + 1));
            // Posted rather than run inline, so the visibility check reads currentPage when the
            // posted runnable runs.
            backButton.post(this::updateBackVisibility);
            // On the last page the Next button reads as the go-to-settings action, which matches
            // onClick opening settings there.
            nextButton.setText(position == pageTitles.size() - 1 ? StringIds.batteryGoSettings : StringIds.batteryNext);
            pageDescription.setText(pageTitles.get(position));
            indicatorView.setCurrentPosition(position);
        }
    };

    /**
     * Asks PowerManager whether this app's own package is already exempt from battery
     * optimizations.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void start(Activity activity) {
        AndroidUtil.start(activity, new Intent(activity, BatteryOptimizationActivity.class));
    }

    /**
     * On the vendor device it first tries an explicit power-saving component. processed is only
     * set after startActivityForResult returns, so if that throws, the generic app-details
     * settings screen for this package is opened instead. Both launches use request code 188,
     * which onActivityResult checks.
     */
    public void openAppDetailsSetting(Activity activity) {
        boolean processed = false;
        if (VendorUtils.isVivo()) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity"));
                activity.startActivityForResult(intent, 188);
                processed = true;
            } catch (Exception e) {
                AppLogger.logError("openAppDetailsSetting", e);
            }
        }
        if (!processed) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 188);
            } catch (Exception e) {
                AppLogger.logError("openAppDetailsSetting", e);
            }
        }
    }

    @Override
    protected void onContentViewCreated(View rootView, Bundle savedInstanceState) {
        // Returning here leaves every view field null, which onThemeChanged guards against.
        if (rootView == null) {
            return;
        }
        final boolean vendor = VendorUtils.isVivo();
        final boolean compactIntro = DeviceUtils.isNewSystem();
        // Non-vendor devices get two pages, and the wording of the second depends on isNewSystem.
        // Vendor devices get two pages on older systems and three on newer ones, and the second
        // page's text is formatted with the app name.
        if (!vendor) {
            pageTitles = new ArrayList<>(2);
            pageTitles.add(getString(StringIds.batteryGuideDefault1));
            pageTitles.add(getString(compactIntro ? StringIds.batteryGuideDefault2 : StringIds.batteryGuideDefault2Alt));
        } else {
            if (!compactIntro) {
                pageTitles = new ArrayList<>(1);
                pageTitles.add(getString(StringIds.batteryGuideVendorLegacy1));
                pageTitles.add(getString(StringIds.batteryGuideVendorLegacy2, getString(StringIds.appName)));
            } else {
                pageTitles = new ArrayList<>(3);
                pageTitles.add(getString(StringIds.batteryGuideVendor1));
                pageTitles.add(getString(StringIds.batteryGuideVendor2, getString(StringIds.appName)));
                pageTitles.add(getString(StringIds.batteryGuideVendor3));

            }
        }
        indicatorView = rootView.findViewById(ViewIds.batteryIndicator);
        indicatorView.setCount(this.pageTitles.size());
        pager = rootView.findViewById(ViewIds.batteryPager);
        // Picks the vendor or default page fragment for each index. The page count comes from
        // pageTitles, so it always agrees with the indicator.
        FragmentStateAdapter pageAdapter = new FragmentStateAdapter(this.getSupportFragmentManager(), this.getLifecycle()) {
            @Override
            public Fragment createFragment(int i) {
                return vendor ? VendorPageFragment.newInstance(i) : DefaultPageFragment.newInstance(i);
            }

            @Override
            public int getItemCount() {
                return BatteryOptimizationActivity.this.pageTitles.size();
            }
        };
        pager.registerOnPageChangeCallback(pageChangeListener);
        pager.setAdapter(pageAdapter);
        rootView.findViewById(ViewIds.batteryClose).setOnClickListener(this);
        pageNumber = rootView.findViewById(ViewIds.batteryPageNumber);
        backButton = rootView.findViewById(ViewIds.batteryPrevious);
        backButton.setOnClickListener(this);
        nextButton = rootView.findViewById(ViewIds.batteryNext);
        nextButton.setOnClickListener(this);
        pageDescription = rootView.findViewById(ViewIds.batteryDescription);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activityBatteryOptimization;
    }

    @Override
    protected boolean isMainPage() {
        return false;
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        // These views are null when onContentViewCreated returned early or a theme is applied
        // before binding.
        if (indicatorView == null || pageNumber == null || backButton == null || nextButton == null) {
            return;
        }
        boolean darkTheme = ThemeManager.getInstance().isDarkTheme();
        int highlightColor = theme.getHighlightColor();
        indicatorView.setDefaultColor(darkTheme ? 0x1A000000 : 0x1AFFFFFF);
        indicatorView.setSelectColor(highlightColor);
        pageNumber.setBackground(DrawableUtils.createRoundRectDrawable(100, highlightColor));
        backButton.setBackground(DrawableUtils.createRippleDrawable(darkTheme ? 0x33000000 : 0x1AFFFFFF, 0x1F000000));
        nextButton.setBackground(DrawableUtils.createRippleRoundDrawable(highlightColor, 0x1F000000, 1000f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code used when opening the settings screens
        if (requestCode != 188) {
            return;
        }
        if (BatteryUtils.isIgnoringBatteryOptimizations(this)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Close behaves like back. Next on the last page opens settings instead of moving, and
        // otherwise Next and Previous step one page from currentPage.
        if (v.getId() == ViewIds.batteryClose) {
            onBackPressed();
            return;
        }
        int targetIndex;
        if (v.getId() == ViewIds.batteryNext) {
            if (currentPage == pageTitles.size() - 1) {
                openAppDetailsSetting(this);
                return;
            }
            targetIndex = currentPage + 1;
        } else if (v.getId() == ViewIds.batteryPrevious) {
            targetIndex = currentPage - 1;
        } else {
            return;
        }
        // For example, with three pages and currentPage 1, Next gives 2 % 3 = 2, so the pager
        // animates to the third page.
        targetIndex = targetIndex % pageTitles.size();
        pager.setCurrentItem(targetIndex, true);
    }

    @Override
    protected void onDestroy() {
        // Removes the callback registered in onContentViewCreated so the pager stops calling into
        // this activity's views after it is destroyed.
        pager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
