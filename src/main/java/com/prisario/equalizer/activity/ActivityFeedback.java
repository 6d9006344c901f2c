/*
 * Collects a feedback message, optional tags and attached images, then sends them through a
 * FeedbackManager. onContentViewCreated builds the manager first, then the tag controller that
 * uses it, the text watcher and the horizontal image list. The manager's image URI list is shared
 * state: both the picker callback and the image click listener change it and push it back into the
 * adapter. Picker and send results come back through onActivityResult. The picker result reaches
 * imagePickCallback, and a handled send result shows a confirmation dialog.
 */
package com.prisario.equalizer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlelor.library.activity.base.BaseActivity;
import com.prisario.equalizer.activity.pad.ActivityFeedbackPad;
import com.lb.library.AndroidUtil;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import util.ConfigApplier;
import util.DensityUtils;
import util.DrawableStates;
import util.DrawableUtils;
import util.InputFilterUtils;
import helper.DeviceUtils;
import utils.SystemBarUtils;
import util.AppLogger;

import app.theme.Theme;
import app.theme.ThemeManager;

import feedback.FeedbackManager;
import adapter.ImageAdapter;
import tag.TagController;
import task.ActivityTask;
import dialog.FeedbackDialog;
import info.FeedbackInfo;
import listener.ItemListener;

public class ActivityFeedback extends BaseActivity {
    private TextView submitButton;
    private EditText contentEdit;
    private FeedbackManager feedbackManager;
    private TagController tagController;
    private RecyclerView recyclerView;
    private ImageAdapter imageAdapter;
    /**
     * Receives each image the manager reports from a picker result. It appends the image to the
     * manager's list and re-sets the adapter from that list. It dereferences fields assigned in
     * onContentViewCreated, so it only works once the content view is bound.
     */
    private final ConfigApplier.ConfigVisitor imagePickCallback = new ConfigApplier.ConfigVisitor() {
        @Override
        public void visit(Object uri) {
            addImage((Uri) uri);
        }

        public void addImage(Uri uri) {
            feedbackManager.getImageUris().add(uri);
            imageAdapter.setImages(feedbackManager.getImageUris());
            // Scrolls to the adapter's last position so the end of the horizontal strip, where the
            // new image was appended, comes into view.
            recyclerView.scrollToPosition(imageAdapter.getItemCount() - 1);
        }
    };

    private final TextWatcher contentWatcher = new TextWatcher() {
        // Counts characters that are not whitespace, so a message of only spaces or newlines
        // counts as empty. Null gives 0. For example, "  ab c " gives 3.
        public int countNonBlank(CharSequence text) {
            if (text == null) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            int nonBlankCount = countNonBlank(text);
            // Runs on every change, deletions included, so the button can turn off again. For
            // example, "hi there" counts 7 and enables it, while "a b c d" counts 4 and leaves it
            // disabled.
            submitButton.setEnabled(nonBlankCount >= 5);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Handles taps on the image strip. It either opens the picker or drops the tapped image from
     * the shared list.
     */
    private final ItemListener imageItemListener = new ItemListener() {
        @Override
        public void onItemClick(Object bean, View view, int position) {
            onImageClick((Uri) bean, view, position);
        }

        public void onImageClick(Uri item, View view, int position) {
            // The "add" entry opens the picker, any other entry is removed
            if (ImageAdapter.ADD_ITEM.equals(item)) {
                feedbackManager.pickImage();
                return;
            }
            // Removes the first URI equal to the tapped one, then refreshes the adapter from the
            // same list so the strip matches the manager's state.
            feedbackManager.getImageUris().remove(item);
            imageAdapter.setImages(feedbackManager.getImageUris());
        }
    };

    /**
     * Opens ActivityFeedbackPad instead of this class when DeviceUtils reports a tablet.
     */
    public static void start(Context context) {
        AndroidUtil.start(context, new Intent(context, DeviceUtils.isTablet(context) ? ActivityFeedbackPad.class : ActivityFeedback.class));
    }

    @Override
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
        SystemBarUtils.applyStatusBarPadding(view.findViewById(ViewIds.statusBar));
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_back);
        toolbar.setNavigationOnClickListener(v -> ActivityFeedback.this.onBackClicked(v));
        // The manager must exist before the TagController below, which receives it. Each setter
        // returns the manager, which lets the configuration be chained.
        feedbackManager = new FeedbackManager(this).setAppName(getString(StringIds.feedbackProduct)).setVersionName("3.6.7").setTitle(getString(StringIds.feedbackTitle)).setFeedbackInfo(FeedbackInfo.getDefault());

        tagController = new TagController(feedbackManager, view.findViewById(ViewIds.feedbackTypeTags), view.findViewById(ViewIds.feedbackTags));
        tagController.attach();
        submitButton = view.findViewById(ViewIds.feedbackSubmit);
        // Starts disabled because the watcher only reacts to changes, and an untouched field has
        // zero non-blank characters.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> ActivityFeedback.this.onSubmitClicked(v));
        contentEdit = view.findViewById(ViewIds.feedbackInput);
        contentEdit.addTextChangedListener(contentWatcher);

        recyclerView = view.findViewById(ViewIds.feedbackImageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageAdapter = new ImageAdapter(getLayoutInflater());
        imageAdapter.setImages(null);
        imageAdapter.setItemListener(imageItemListener);
        recyclerView.setAdapter(imageAdapter);

        ScrollView scrollView = view.findViewById(ViewIds.feedbackScroll);
        // Posting defers fullScroll until the view has been laid out, so the scroll works against
        // measured content.
        scrollView.post(() -> {
            ActivityFeedback.scrollToBottom(scrollView);
        });
    }

    private static void scrollToBottom(final ScrollView scrollView) {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activityFeedback;
    }

    @Override
    protected boolean isMainPage() {
        return false;
    }

    private void onSubmitClicked(View v) {
        sendFeedback();
    }

    /**
     * Hands the current text to the manager before send. The send outcome returns later through
     * onActivityResult.
     */
    private void sendFeedback() {
        String content = InputFilterUtils.getText(contentEdit, true);
        feedbackManager.setContent(content);
        feedbackManager.send();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        // The adapter is null if a theme change arrives before onContentViewCreated. Only the last
        // position is refreshed, with the "theme" payload.
        if (imageAdapter != null) {
            imageAdapter.notifyItemChanged(imageAdapter.getItemCount() - 1, "theme");
        }
    }

    @Override
    protected ThemeManager.ViewThemeCallback createViewThemeCallback() {
        return new ThemeManager.ViewThemeCallback() {
            @Override
            public void onViewThemed(Theme theme, Object element, View view) {
                boolean darkTheme = ThemeManager.getInstance().isDarkTheme();
                // Each themed element is matched by its string key. Every branch below is
                // independent and styles just the view registered under that key.
                if ("tagItemText".equals(element)) {
                    int textColor = theme.getTextColor();
                    ((TextView) view).setTextColor(DrawableStates.createSelectableColors(textColor, Color.WHITE));
                    int cornerRadius = DensityUtils.dpToPx(view.getContext(), 48f);
                    // The unselected tag fill is chosen by the light-background check first, and
                    // by the dark-theme flag only when the background is not light.
                    int normalColor = theme.isLightBackground() ? 0x08000000 : (darkTheme ? 0x0D000000 : 0x0DFFFFFF);
                    Drawable normalBackground = DrawableUtils.createRippleRoundDrawable(normalColor, darkTheme ? 0x1A000000 : 0x33FFFFFF, cornerRadius);
                    // The selected state reads the highlight colour from ThemeManager's current
                    // theme, not from the theme parameter.
                    Drawable selectedBackground = DrawableUtils.createRippleRoundDrawable(ThemeManager.getInstance().getTheme().getHighlightColor(), 0x33FFFFFF, cornerRadius);

                    view.setBackground(DrawableStates.createSelectedDrawable(normalBackground, selectedBackground, null));
                }
                if ("editBackground".equals(element)) {
                    int radius = DensityUtils.dpToPx(view.getContext(), 12f);
                    int bg = theme.isLightBackground() ? Color.WHITE : (darkTheme ? 0x08000000 : 0x0DFFFFFF);
                    view.setBackground(DrawableUtils.createRoundRectDrawable(radius, bg));
                }
                if ("inputEdit".equals(element)) {
                    InputFilterUtils.setTextColors((EditText) view, theme.getTextColor(), theme.getHighlightColor());
                }
                if ("titleBottomLine".equals(element)) {
                    // A radius of 1000 px is far larger than a thin line, so the drawable ends up
                    // as a fully rounded bar in the text colour.
                    view.setBackground(DrawableUtils.createRoundRectDrawable(1000, theme.getTextColor()));
                }
                if ("buttonConfirm".equals(element)) {
                    Drawable fullRadiusAccentBg = ThemeManager.getInstance().createAccentButtonDrawable(1000);
                    // Alpha 77 out of 255 makes the disabled fill roughly 30% of the highlight
                    // colour.
                    Drawable disabledBg = DrawableUtils.createRoundRectDrawable(1000, ColorUtils.setAlphaComponent(ThemeManager.getInstance().getTheme().getHighlightColor(), 77));
                    Drawable buttonDrawable = DrawableStates.createEnabledDrawable(fullRadiusAccentBg, disabledBg);
                    view.setBackground(buttonDrawable);
                    int normal = Color.WHITE;
                    int disabled = 0x80FFFFFF;
                    // Enabled text is opaque white. Disabled text uses alpha 0x80, about half
                    // opacity, so the button tracks the enabled state set by the text watcher.
                    ColorStateList colorStateList = DrawableStates.createEnabledStateList(normal, disabled);
                    ((TextView) view).setTextColor(colorStateList);
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (AppLogger.DEBUG) {
            Log.e("FeedbackManager", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        }
        // The image result is checked first. Only a result the manager does not treat as an image
        // pick goes on to the send check, and only a result neither handles reaches super.
        if (feedbackManager.handleImageResult(requestCode, resultCode, data, imagePickCallback)) {
            return;
        }
        if (feedbackManager.handleSendResult(requestCode, resultCode, data)) {
            // The confirmation dialog is shown through a named task passed to runTask rather than
            // directly from this callback.
            runTask(new ActivityTask.NamedTask("showFeedbackDialog") {
                @Override
                public void run() {
                    FeedbackDialog.newInstance().show(ActivityFeedback.this.getSupportFragmentManager(), null);
                }
            }, true);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
