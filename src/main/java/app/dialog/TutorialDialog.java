/*
 * Shows a four-page tutorial in a ViewPager, with a title per page, previous and next arrows, and
 * a row of indicator dots. The root is a SquareFrameLayout whose ratio follows the orientation and
 * is reset on configuration changes. onPageSelected keeps the title, the selected dot and the
 * arrows' enabled state in step with the page, whether it changes by swipe or by the arrows in
 * onClick. onThemeChanged rebuilds the dots and tints dots and arrows from black or white. Closing
 * the view reports to Tracker.
 */
package app.dialog;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlelor.library.view.square.SquareFactory;
import com.zenlelor.library.view.square.SquareFrameLayout;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import util.DensityUtils;
import util.DrawableUtils;
import util.DrawableStates;
import util.ScreenUtils;

import tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import app.theme.Theme;
import app.theme.ThemeManager;

import basedialog.BaseDialogFragment;

public class TutorialDialog extends BaseDialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private TextView titleView;
    private ImageView prevButton;
    private ImageView nextButton;
    private LinearLayout indicatorContainer;
    private ViewPager viewPager;
    private List<TutorialPage> pages;
    private SquareFrameLayout squareLayout;

    /**
     * Landscape passes 0.5625 and portrait 1.56 as the second argument to SquareFactory.create;
     * nothing happens before onCreateView has stored the layout.
     */
    private void updateSquareRatio(Configuration configuration) {
        if (squareLayout != null) {
            SquareFactory.SquareMeasurer squareSpec = SquareFactory.create(0, ScreenUtils.isLandscape(configuration) ? 0.5625f : 1.56f);
            squareLayout.setSquare(squareSpec);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The target page is bounded to 0 through pages.size() - 1; a tap at either end returns
        // without moving.
        int current;
        if (id == ViewIds.tutorial_previous) {
            current = viewPager.getCurrentItem() - 1;
            if (current < 0) {
                return;
            }
        } else if (id == ViewIds.tutorial_next) {
            current = viewPager.getCurrentItem() + 1;
            if (current >= pages.size()) {
                return;
            }
        } else {
            return;
        }
        viewPager.setCurrentItem(current);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSquareRatio(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.dialog_tutorial, container, false);
        // The inflated root itself must be a SquareFrameLayout for this cast to succeed.
        squareLayout = (SquareFrameLayout) rootView;
        updateSquareRatio(activity.getResources().getConfiguration());
        // Rounded background with 10dp corners, until the layout's dialogBackground tag gives it the
        // theme's dialog background (white where onThemeChanged tints the arrows and dots black).
        squareLayout.setBackground(DrawableUtils.createRoundSelector(Color.WHITE, Color.WHITE, DensityUtils.dpToPx(activity, 10)));
        titleView = rootView.findViewById(ViewIds.tutorial_title);
        prevButton = rootView.findViewById(ViewIds.tutorial_previous);
        prevButton.setOnClickListener(this);
        nextButton = rootView.findViewById(ViewIds.tutorial_next);
        nextButton.setOnClickListener(this);
        viewPager = rootView.findViewById(ViewIds.tutorial_pager);
        viewPager.addOnPageChangeListener(this);
        // The adapter is attached while still empty; setItems later copies the four pages in and
        // notifies the pager.
        TutorialPageAdapter pageAdapter = new TutorialPageAdapter();
        viewPager.setAdapter(pageAdapter);
        pages = new ArrayList<>();
        pages.add(new TutorialPage(StringIds.tutorial_title_1, DrawableIds.tutorial_image_1));
        pages.add(new TutorialPage(StringIds.tutorial_title_2, DrawableIds.tutorial_image_2));
        pages.add(new TutorialPage(StringIds.tutorial_title_3, DrawableIds.tutorial_image_3));
        pages.add(new TutorialPage(StringIds.tutorial_title_4, DrawableIds.tutorial_image_4));
        pageAdapter.setItems(pages);

        indicatorContainer = rootView.findViewById(ViewIds.tutorial_indicator);
        // Called directly so the first page's title and arrow states are set on open; titleView
        // and pages must already be assigned.
        onPageSelected(0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        Tracker.onDialogClosed(activity);
        super.onDestroyView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot at position is selected; when no dots have been built yet, the loop does
        // nothing.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            indicatorContainer.getChildAt(i).setSelected(i == position);
        }
        titleView.setText(pages.get(position).titleRes);
        // With four pages, position 0 disables previous and position 3 disables next.
        prevButton.setEnabled(position > 0);
        nextButton.setEnabled(position < pages.size() - 1);
    }

    private class TutorialPage {
        private int titleRes;
        private int iconRes;

        public TutorialPage(int titleRes, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }

    private class TutorialPageAdapter extends PagerAdapter {
        /**
         * Holds its own copy of the pages; setItems clears it first, so repeated calls replace the
         * list rather than append to it.
         */
        private final List items;

        private TutorialPageAdapter() {
            this.items = new ArrayList<>();
        }

        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TutorialPage tutorialPage = (TutorialPage) this.items.get(position);
            // The item layout's root is used directly as an ImageView showing the page image. It
            // is added to the container and returned as the page key, which isViewFromObject
            // compares by identity and destroyItem removes.
            View view = getLayoutInflater().inflate(LayoutIds.item_tutorial_page, container, false);
            ((ImageView) view).setImageResource(tutorialPage.iconRes);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        // Returns until onCreateView has created the pages and views.
        if (pages == null || indicatorContainer == null || prevButton == null || nextButton == null) {
            return;
        }

        // Dark themes draw in black and light themes in white; the faded color is the same color
        // with alpha 102 of 255.
        int baseColor = ThemeManager.getInstance().isDarkTheme() ? Color.BLACK : Color.WHITE;
        int indicatorColor = ColorUtils.setAlphaComponent(baseColor, 102);
        int dotSize = DensityUtils.dpToPx(activity, 6);
        int dotGap = DensityUtils.dpToPx(activity, 10);
        // Dots are rebuilt from scratch, one 6dp dot per page with a 10dp gap before each dot
        // except the first, so four pages span 4 × 6 + 3 × 10 = 54dp. Each dot is selected to
        // match the pager's current item.
        indicatorContainer.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView imageView = new AppCompatImageView(activity);
            imageView.setImageResource(DrawableIds.indicator_dot);
            ImageViewCompat.setImageTintList(imageView, DrawableStates.createSelectableColors(indicatorColor, baseColor));
            imageView.setSelected(i == viewPager.getCurrentItem());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            if (i > 0) {
                params.leftMargin = dotGap;
            }
            indicatorContainer.addView(imageView, params);
        }
        // The arrows use the same two colors as the dots, switched by the enabled state that
        // onPageSelected sets.
        ImageViewCompat.setImageTintList(prevButton, DrawableStates.createEnabledStateList(baseColor, indicatorColor));
        ImageViewCompat.setImageTintList(nextButton, DrawableStates.createEnabledStateList(baseColor, indicatorColor));
    }
}
