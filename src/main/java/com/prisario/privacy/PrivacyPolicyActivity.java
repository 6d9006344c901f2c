/*
 * Shows a privacy policy. start packs a PrivacyConfigBuilder into the launching Intent, and the
 * screen reads it back to set the toolbar title and load the URL chosen for the device's current
 * locale.
 */
package com.prisario.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.zenlelor.library.activity.base.BaseActivity;

import java.util.Locale;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import privacy.PrivacyConfigBuilder;

/** The privacy policy page: a WebView under the given title. */
public class PrivacyPolicyActivity extends BaseActivity {

    private static final String EXTRA_CONFIG = "privacy_config";

    public static void start(Activity activity, PrivacyConfigBuilder builder) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class).putExtra(EXTRA_CONFIG, builder));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_privacy_policy;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        // The screen must be opened through start; without the extra, config is null and the calls
        // on it below throw.
        PrivacyConfigBuilder config = (PrivacyConfigBuilder) getIntent().getSerializableExtra(EXTRA_CONFIG);
        Toolbar toolbar = contentView.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(config.getTitle());
        WebView webView = contentView.findViewById(ViewIds.privacy_web_view);
        // The locale is read each time the screen is created, so a locale change shows on the next
        // visit or recreation.
        webView.loadUrl(config.getUrl(Locale.getDefault()));
    }
}
