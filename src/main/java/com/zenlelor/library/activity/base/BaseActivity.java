/*
 * Sets the lifecycle order every screen shares: the subclass binds its views first, then the play
 * indicator and the current theme are applied to the finished tree, and theme and event-bus
 * listening last until onDestroy. The resumed flag and pendingTasks work together so that runTask
 * either runs work at once or holds it until onPostResume. Permission results come back split into
 * two lists for two overridable hooks.
 */
package com.zenlelor.library.activity.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.res.ViewIds;
import app.theme.Theme;
import app.theme.ThemeManager;
import display.DisplayHelper;
import manager.EqualizerController;
import task.ActivityTask;

/**
 * Inflates getLayoutId(), hands the view to onContentViewCreated, then themes it and follows
 * theme changes. Subclasses with @Subscribe handlers are registered on the event bus.
 */
public abstract class BaseActivity extends AppCompatActivity implements ThemeManager.ThemeListener {

    /**
     * Inflated with no parent and then made the whole window content, so theming and the play
     * indicator search only inside this tree.
     */
    protected View contentView;

    /**
     * Tasks wait here in the order they arrived; onPostResume empties the list.
     */
    private final List<ActivityTask.NamedTask> pendingTasks = new ArrayList<>();
    /**
     * True from onPostResume until onPause; runTask reads it to choose between running and
     * queuing.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass gets its views before theming and the play-state lookup, so anything it
        // adds or changes there is themed too.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        onContentViewCreated(contentView, savedInstanceState);
        updatePlayState(EqualizerController.isPlaying());
        ThemeManager.getInstance().addListener(this);
        onThemeChanged(ThemeManager.getInstance().getTheme());
        // Registration throws EventBusException for a class with no @Subscribe methods, so screens
        // without handlers simply stay unregistered.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe handlers in this class
        }
    }

    protected abstract int getLayoutId();

    protected void onContentViewCreated(View contentView, Bundle savedInstanceState) {
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The callback may be null, which leaves the tags ThemeManager skips unthemed.
        ThemeManager.getInstance().applyThemeTo(contentView, theme, createViewThemeCallback());
    }

    /** Themes the tags that ThemeManager leaves to the screen; none by default. */
    protected ThemeManager.ViewThemeCallback createViewThemeCallback() {
        return null;
    }

    /** One of the app's main pages; the guide and form screens opened from them say no. */
    protected boolean isMainPage() {
        return true;
    }

    /**
     * Runs the task now while the screen is resumed, else at its next resume, when fragment
     * transactions are safe again. With unique set, a task whose name already waits is not queued
     * a second time.
     */
    public void runTask(ActivityTask.NamedTask task, boolean unique) {
        // Runs synchronously on the calling thread; nothing is queued.
        if (resumed) {
            task.run();
            return;
        }
        // Only names are compared: if a task named "reload" already waits, a second "reload" is
        // dropped, and the first one keeps its place.
        if (unique) {
            for (ActivityTask.NamedTask pending : pendingTasks) {
                if (pending.getName().equals(task.getName())) {
                    return;
                }
            }
        }
        pendingTasks.add(task);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Set before the queue runs, so a task that calls runTask again runs at once instead of
        // being queued.
        resumed = true;
        // The list is copied and cleared before anything runs, so each waiting task runs exactly
        // once.
        List<ActivityTask.NamedTask> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (ActivityTask.NamedTask task : tasks) {
            task.run();
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so any task posted from here on waits for the next resume.
        resumed = false;
        super.onPause();
    }

    /** Shows the toolbar's now-playing indicator (res.MenuIds.toolbar_menu) while music plays. */
    protected void updatePlayState(boolean playing) {
        View indicator = contentView.findViewById(ViewIds.play_state);
        if (indicator != null) {
            indicator.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        ThemeManager.getInstance().removeListener(this);
        // Registration may have failed in onCreate, so unregistering is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DisplayHelper.refresh(this);
    }

    /** Splits a permission request's result into the granted and the denied permissions. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Pairs each permission with the result at the same index: permissions [A, B] with results
        // [GRANTED, DENIED] give granted [A] and denied [B], and both hooks then run, granted
        // first.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            onPermissionGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * Empty hook; it is only called with a non-empty list.
     */
    public void onPermissionGranted(int requestCode, List<String> permissions) {
    }

    /**
     * Empty hook; it is only called with a non-empty list.
     */
    public void onPermissionDenied(int requestCode, List<String> permissions) {
    }
}
