/*
 * Chooses how to send the user to a music player for equalizer use, and defines the card dialog
 * that invites them to open or install one. The static openMusicPlayer sets a shared opening flag,
 * reads the audio list on a background executor and then checks its options in a fixed order. The
 * order is a remembered player, a fixed package, a stored default, and finally a gift entity from
 * the ad manager. Each outcome is posted to the UI thread. Only the last fallback creates this
 * dialog, passing the package name, the origin flag and the gift entity through its arguments. The
 * flag is cleared when this dialog is dismissed, or by a delayed task five seconds after the
 * search starts.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

import app.theme.Theme;
import app.theme.ThemeManager;

import helper.AppSettings;
import helper.DeviceUtils;

import basedialog.ActivityDialog;

import gift.GiftRequest;

import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.base.BaseActivity;
import com.zenlelor.library.activity.base.MyApplication;
import com.prisario.appwall.GiftEntity;

import compat.DrawableLoader;

import apps.PackageUtils;

import util.AppLogger;
import util.DensityUtils;
import util.DrawableUtils;
import util.EffectStateUtil;
import com.lb.library.AndroidUtil;
import utils.StoreUtils;
import util.ViewUtils;

import task.ExecutorManager;
import task.TaskScheduler;

import ad.AdDisplayManager;

import image.ImageLoader;

import java.util.List;

public class OpenMusicPlayerDialog extends ActivityDialog implements View.OnClickListener {

    private String packageName;
    /**
     * Null when the package has no launch intent; in that case the install button keeps its
     * install label and the click goes to the store.
     */
    private Intent launchIntent;
    private boolean fromPlayControl;
    private TextView tvName, tvDesc, tvTitle, tvAction;
    private TextView btnOpen;
    /**
     * Static and volatile because it is written from the executor thread and from the UI thread
     * and is shared by every instance.
     */
    private static volatile boolean openingMusicPlayer = false;
    private GiftEntity giftEntity;

    public static void setOpening(boolean open) {
        openingMusicPlayer = open;
    }

    public static boolean isOpening() {
        return openingMusicPlayer;
    }

    private static void resetOpening() {
        setOpening(false);
    }

    /**
     * Does its package checks and audio query off the UI thread; every dialog or launch is posted
     * back through runOnUiThread.
     */
    public static void openMusicPlayer(BaseActivity baseActivity, boolean fromPlayControl) {
        openingMusicPlayer = true;
        ExecutorManager.getExecutor().execute(() -> {
            List songs = DeviceUtils.queryAudioList(baseActivity);
            String defPkg = AppSettings.getInstance().getDefaultPlayerPackage();
            String memoryPkg = AppSettings.getInstance().getSelectedPlayerPackage();
            if (!TextUtils.isEmpty(memoryPkg)) {
                // Without braces, the first else belongs to the fromPlayControl check and the
                // second else belongs to this openRememberedPlayer check.
                if (!MyApplication.openRememberedPlayer)
                    if (fromPlayControl) baseActivity.runOnUiThread(() -> showMusicPlayerPrompt(baseActivity));
                    else {
                        baseActivity.runOnUiThread(() -> showSongListDialog(songs, baseActivity));//显示音频列表
                    }
                else {
                    // The recursive call runs on the same executor thread; with the remembered
                    // package cleared, it skips this block and continues with the later checks.
                    if (!PackageUtils.isInstalled(baseActivity, memoryPkg)) {//如果当前选中的播放器没有安装则提示安装新的
                        AppSettings.getInstance().setSelectedPlayerPackage(null);
                        openMusicPlayer(baseActivity, fromPlayControl);
                    } else if (fromPlayControl) {
                        baseActivity.runOnUiThread(() -> openEqualizerScreen(baseActivity, memoryPkg));//打开对应的app均衡器
                        // The flag is cleared directly only on this path; on the other paths it
                        // waits for this dialog's onDismiss or the delayed reset.
                        openingMusicPlayer = false;
                    } else {
                        baseActivity.runOnUiThread(() -> showSongsForSelectedPlayer(songs, baseActivity));//显示音频列表
                    }
                }
                return;
            }
            // The fixed package wins over any stored default, even when both are installed.
            if (PackageUtils.isInstalled(baseActivity, "freemusic.equalizer.bassbooster.musicplayer")) {
                baseActivity.runOnUiThread(() -> showSongsForFixedPlayer(songs, fromPlayControl, baseActivity));
                return;
            }
            if (defPkg != null && PackageUtils.isInstalled(baseActivity, defPkg)) {
                baseActivity.runOnUiThread(() -> showSongsForDefaultPlayer(songs, fromPlayControl, baseActivity));
                return;
            }
            GiftEntity entity = AdDisplayManager.getInstance().getGiftManager().getGift(new GiftRequest("equalizer")); //显示弹窗，引导用户下载
            if (entity != null) {
                // Storing the gift package as the default means a later call can pass the defPkg
                // check once that package is installed.
                if (!EffectStateUtil.isEqual(entity.getPackageName(), defPkg)) {//设置默认播放器为后台配置的，否则将设置后台返回的
                    defPkg = entity.getPackageName();
                    AppSettings.getInstance().setDefaultPlayerPackage(defPkg);
                }
                if (entity.isInstalled()) {
                    baseActivity.runOnUiThread(() -> showSongsForGiftPlayer(songs, fromPlayControl, baseActivity));
                    return;
                }
            }
            // Copied into a final local for the lambda; a null default falls back to the fixed
            // package, and entity may still be null here.
            final String playerPkg = defPkg;
            baseActivity.runOnUiThread(() -> showGiftDialog(playerPkg != null ? playerPkg : "freemusic.equalizer.bassbooster.musicplayer",
                    fromPlayControl, entity, baseActivity));
        });
        // clears the flag again if no dialog resets it in time
        TaskScheduler.postDelayed("openingMusicPlayer", () -> resetOpening(), 5000);
    }

    private static void showMusicPlayerPrompt(BaseActivity activity) {
        InfoDialog.newInstance().show(activity.getDialogFragmentManager(), null);
    }

    private static void showSongListDialog(List songs, BaseActivity activity) {
        SongListDialog.newInstance(songs, false).show(activity.getDialogFragmentManager(), null);
    }

    /**
     * When DeviceUtils reports that it could not open the player's equalizer, the hosting
     * EqualizerActivity is told so it can react.
     */
    private static void openEqualizerScreen(BaseActivity activity, String pkg) {
        if (!DeviceUtils.openPlayerEqualizer(activity, pkg)) {
            if (activity instanceof EqualizerActivity)
                ((EqualizerActivity) activity).onOpenPlayerEqualizerFailed();
        }
    }

    /**
     * Always passes false for the play-control flag, unlike the three variants below, which pass
     * the caller's value.
     */
    private static void showSongsForSelectedPlayer(List songs, BaseActivity activity) {
        SongListDialog.newInstance(songs, false).show(activity.getDialogFragmentManager(), null);
    }

    private static void showSongsForFixedPlayer(List songs, boolean fromPlayControl, BaseActivity activity) {
        SongListDialog.newInstance(songs, fromPlayControl).show(activity.getDialogFragmentManager(), null);
    }

    private static void showSongsForDefaultPlayer(List songs, boolean fromPlayControl, BaseActivity activity) {
        SongListDialog.newInstance(songs, fromPlayControl).show(activity.getDialogFragmentManager(), null);
    }

    private static void showSongsForGiftPlayer(List songs, boolean fromPlayControl, BaseActivity activity) {
        SongListDialog.newInstance(songs, fromPlayControl).show(activity.getDialogFragmentManager(), null);
    }

    /**
     * The tag is the class's simple name, while the other dialogs in this file are shown with a
     * null tag.
     */
    private static void showGiftDialog(String pkg, boolean fromPlayControl, GiftEntity entity, BaseActivity activity) {
        OpenMusicPlayerDialog dialog = new OpenMusicPlayerDialog();
        Bundle args = new Bundle();
        args.putString("packageName", pkg);
        args.putBoolean("from_play_control", fromPlayControl);
        args.putParcelable("giftEntity", entity);
        dialog.setArguments(args);
        dialog.show(activity.getDialogFragmentManager(), OpenMusicPlayerDialog.class.getSimpleName());
    }


    @Override
    protected Drawable createBackground() {
        GradientDrawable drawable = new GradientDrawable();
        // The colour depends on the theme, and only the top corners are rounded.
        drawable.setColor(ThemeManager.getInstance().isDarkTheme() ? 0xFFFFFFFF : 0xFF3C3F4B);
        int radius = DensityUtils.dpToPx(activity, 10);
        // Corner radii come in x/y pairs ordered top-left, top-right, bottom-right, bottom-left,
        // so for example 10dp on the first four values rounds only the top two corners.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return drawable;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            packageName = getArguments().getString("packageName");
            fromPlayControl = getArguments().getBoolean("from_play_control", false);
            giftEntity = getArguments().getParcelable("giftEntity");
        } else {
            // Without arguments, fromPlayControl stays false and giftEntity stays null, so the
            // card's name and description fields are never looked up.
            packageName = "freemusic.equalizer.bassbooster.musicplayer";
        }
        View view = inflater.inflate(LayoutIds.dialog_open_music_player, null);
        btnOpen = view.findViewById(ViewIds.open_music_player_open);
        View btnInstall = view.findViewById(ViewIds.open_music_player_install);
        ViewUtils.setBackgroundCompat(btnInstall, DrawableUtils.createRoundSelector(0xFF1570F8, 0x1AFFFFFF, DensityUtils.dpToPx(activity, 50)));
        btnOpen.setOnClickListener(this);
        btnInstall.setOnClickListener(this);
        View btnInstallStroke = view.findViewById(ViewIds.open_music_player_install_stroke);
        ViewUtils.setBackgroundCompat(btnInstallStroke, DrawableUtils.createStrokeDrawable(DensityUtils.dpToPx(activity, 2), 0xFFFF5A5A));
        View btnClose = view.findViewById(ViewIds.open_music_player_close);
        ViewUtils.setBackgroundCompat(btnClose, DrawableUtils.createSelector(0, 0x1A000000));
        btnClose.setOnClickListener(this);
        // A non-null launch intent means the package is installed, so the install button is
        // relabelled to open and its red stroke is hidden.
        launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            ((TextView) view.findViewById(ViewIds.open_music_player_install_text)).setText(StringIds.open);
            btnInstallStroke.setVisibility(View.GONE);
        }
        // tvAction and cardButtonOpen start as the same view; with a gift entity, the view made
        // visible switches to the button layout, while tvAction keeps the original.
        View cardButtonOpen = tvAction = view.findViewById(ViewIds.music_player_card_button_open);
        if (giftEntity != null) {
            ImageView imgIcon = view.findViewById(ViewIds.music_player_card_icon);
            tvName = view.findViewById(ViewIds.music_player_card_name);
            tvDesc = view.findViewById(ViewIds.music_player_card_desc);
            ImageLoader.load(imgIcon, giftEntity.getIconPath());
            tvName.setText(giftEntity.getTitle());
            tvDesc.setText(giftEntity.getDescription());
            cardButtonOpen = view.findViewById(ViewIds.music_player_card_button_layout);
        }
        cardButtonOpen.setVisibility(View.VISIBLE);
        tvTitle = view.findViewById(ViewIds.music_player_card_title);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means onDismiss clears the opening flag before either button's work
        // starts.
        dismiss();
        if (v.getId() == ViewIds.open_music_player_open) {
            // The audio list is queried again off the UI thread; an empty result notifies the
            // activity instead of showing the song list.
            ExecutorManager.getExecutor().execute(() -> {
                List songs = DeviceUtils.queryAudioList(activity);
                activity.runOnUiThread(() -> {
                    if (songs.isEmpty()) {
                        if (activity instanceof EqualizerActivity)
                            ((EqualizerActivity) activity).onNoAudioFound();
                    } else
                        SongListDialog.newInstance(songs, fromPlayControl).show(((BaseActivity) activity).getDialogFragmentManager(), null);
                });
            });
        } else if (v.getId() == ViewIds.open_music_player_install) {
            try {
                if (launchIntent != null) {
                    // The launch intent is reused with its action changed to view; if starting it
                    // throws, the error is logged and the code falls through to the store page.
                    launchIntent.setAction(Intent.ACTION_VIEW);
                    AndroidUtil.start(activity, launchIntent);
                    return;
                }
            } catch (Exception e) {
                AppLogger.logError(getClass().getSimpleName(), e);
            }
            // Reached when the package has no launch intent or when launching it failed.
            StoreUtils.openMarket(activity, StoreUtils.getMarketUrl(packageName));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is cleared before super.onDismiss runs.
        setOpening(false);
        super.onDismiss(dialog);
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        boolean isLight = ThemeManager.getInstance().isDarkTheme();
        // tvName and tvDesc are non-null only when a gift entity was supplied, so without one the
        // card text keeps its layout colours.
        if (null != tvName) {
            Drawable drawable = DrawableLoader.getDrawable(activity, DrawableIds.card_name_end_icon);
            if (drawable != null) {
                int tintColor = isLight ? 0x99000000 : 0x99FFFFFF;
                // A failure while tinting or attaching the drawable is logged, and the text colour
                // below is still applied.
                try {
                    drawable.setTint(tintColor);
                    tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                } catch (Exception e) {
                    AppLogger.logError("DialogOpenMusicPlayer", e);
                }
            }
            tvName.setTextColor(isLight ? 0xFF212121 : 0xFFFFFFFF);
        }
        if (null != tvDesc) {
            tvDesc.setTextColor(isLight ? 0xFF646464 : 0xB3FFFFFF);
        }
        // The title, action text and open button are themed only when all three views were found.
        if (null != tvTitle && tvAction != null && btnOpen != null) {
            float radius = DensityUtils.dpToPx(activity, 50);
            if (isLight) {
                tvTitle.setTextColor(0xFF212121);
                tvAction.setTextColor(0xFF646464);
                btnOpen.setTextColor(0xFF212121);
                ViewUtils.setBackgroundCompat(btnOpen, DrawableUtils.createRoundSelector(0xFFEEEEEE, 0x1A000000, radius));
            } else {
                tvTitle.setTextColor(0xFFFFFFFF);
                tvAction.setTextColor(0xB3FFFFFF);
                btnOpen.setTextColor(0xFFFFFFFF);
                ViewUtils.setBackgroundCompat(btnOpen, DrawableUtils.createRoundSelector(0x1AFFFFFF, 0x1AFFFFFF, radius));
            }
        }
    }
}
