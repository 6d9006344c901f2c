package com.zenlelor.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlelor.library.activity.base.BaseActivity;

import app.equalizer.adapter.FragmentTabAdapter;
import app.res.LayoutIds;
import app.res.ViewIds;

/** The main screen: the tab pager, the mini player under it, inside the drawer layout. */
public class EqualizerActivity extends BaseActivity {

    private ViewPager2 viewPager;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_equalizer;
    }

    @Override
    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        viewPager = contentView.findViewById(ViewIds.view_pager);
        PageAdapter adapter = new PageAdapter();
        viewPager.setAdapter(adapter);
        adapter.attachTo(contentView.findViewById(ViewIds.tab_layout), viewPager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private class PageAdapter extends FragmentTabAdapter {

        PageAdapter() {
            super(EqualizerActivity.this);
        }

        @Override
        public String getTabTitle(int position) {
            return null;
        }

        @Override
        public Fragment createFragment(int position) {
            return null;
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
