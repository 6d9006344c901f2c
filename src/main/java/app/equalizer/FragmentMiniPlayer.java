/*
 * Shows a compact player bar with title, artist, album art and play/pause, previous and next
 * controls. A ViewFlipper doubles as a mode flag: it shows child 0 until playback is seen or the
 * song info has type 1, then child 1. While child 0 is shown, the play, previous and next buttons
 * call OpenMusicPlayerDialog.openMusicPlayer instead of sending player commands; the flipper and
 * album area always call it. initViews seeds the views by calling the same handlers that receive
 * music-info and play-state events. On tablets the panel height follows the orientation.
 */
package app.equalizer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import basedialog.BaseFragment;

import util.ClickUtils;
import helper.DeviceUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.dialog.OpenMusicPlayerDialog;
import app.theme.Theme;
import app.theme.ThemeManager;

import util.DensityUtils;
import util.LayoutDirectionUtils;
import util.ScreenUtils;

import model.SongInfo;

import event.MusicInfoEvent;
import event.PlayStateEvent;

import manager.EqualizerController;
import manager.EqualizerManager;

public class FragmentMiniPlayer extends BaseFragment implements View.OnClickListener {
    private ImageView playButton;
    private View panelView;
    private TextView titleText, artistText;
    protected RoundedImageView albumArt;
    /**
     * Holds theme.isFivesTheme() and picks which default album art drawable is used.
     */
    private boolean darkTheme;
    private ViewFlipper playFlipper;
    /**
     * Starts true, is cleared once playback is seen, and is kept across recreation through the
     * saved state bundle.
     */
    private boolean requestSelectPlayer = true;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_mini_player;
    }

    @Override
    protected void initViews(View rootView, LayoutInflater layoutInflater, Bundle savedInstanceState) {
        panelView = rootView.findViewById(ViewIds.mini_player_panel);
        // Only panelView is needed here, so this can run before the other views are found.
        adjustPanelHeight(ScreenUtils.isLandscape(activity));
        playButton = rootView.findViewById(ViewIds.mini_play_pause);
        titleText = rootView.findViewById(ViewIds.mini_song_title);
        artistText = rootView.findViewById(ViewIds.mini_artist_name);
        darkTheme = ThemeManager.getInstance().getTheme().isFivesTheme();
        albumArt = rootView.findViewById(ViewIds.mini_album_art);
        playButton.setOnClickListener(this);
        rootView.findViewById(ViewIds.mini_album_layout).setOnClickListener(this);
        playFlipper = rootView.findViewById(ViewIds.mini_play_flipper);
        playFlipper.setOnClickListener(this);
        rootView.findViewById(ViewIds.mini_previous).setOnClickListener(this);
        rootView.findViewById(ViewIds.mini_next).setOnClickListener(this);
        boolean playing = EqualizerController.isPlaying();
        // On a fresh start it is true only when nothing is playing; on recreation it is restored,
        // defaulting to true.
        if (savedInstanceState == null) {
            requestSelectPlayer = !playing;
        } else {
            requestSelectPlayer = savedInstanceState.getBoolean("mRequestSelectPlayer", true);
        }
        // The flipper is switched before onMusicInfoChanged runs, so album art is shown right away
        // while playing.
        if (playing) {
            playFlipper.setDisplayedChild(1);
        }
        onMusicInfoChanged(new MusicInfoEvent(EqualizerManager.getInstance().getSongInfo()));
        onPlayStateChanged(new PlayStateEvent(playing));
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.mini_play_flipper || id == ViewIds.mini_album_layout) {
            // Skipped while the dialog is already opening, so repeated taps do not stack it.
            if (OpenMusicPlayerDialog.isOpening()) {
                return;
            }
            OpenMusicPlayerDialog.openMusicPlayer(activity, true);
        } else if (id == ViewIds.mini_play_pause) {
            if (playFlipper.getDisplayedChild() == 1) {
                EqualizerController.togglePlay(activity);
            } else if (!OpenMusicPlayerDialog.isOpening()) {
                OpenMusicPlayerDialog.openMusicPlayer(activity, true);
            }
        } else if (id == ViewIds.mini_next) {
            // In right-to-left layouts the arrows are mirrored: the next button sends previous,
            // and the previous button below sends next.
            if (LayoutDirectionUtils.isRtl(activity)) {
                if (playFlipper.getDisplayedChild() == 1) {
                    EqualizerController.previous(activity);
                } else if (!OpenMusicPlayerDialog.isOpening()) {
                    OpenMusicPlayerDialog.openMusicPlayer(activity, true);
                }
            } else {
                if (playFlipper.getDisplayedChild() == 1) {
                    EqualizerController.next(activity);
                } else if (!OpenMusicPlayerDialog.isOpening()) {
                    OpenMusicPlayerDialog.openMusicPlayer(activity, true);
                }
            }
        } else if (id == ViewIds.mini_previous) {
            if (!LayoutDirectionUtils.isRtl(activity)) {
                if (playFlipper.getDisplayedChild() == 1) {
                    EqualizerController.previous(activity);
                } else if (!OpenMusicPlayerDialog.isOpening()) {
                    OpenMusicPlayerDialog.openMusicPlayer(activity, true);
                }
            } else {
                if (playFlipper.getDisplayedChild() == 1) {
                    EqualizerController.next(activity);
                } else if (!OpenMusicPlayerDialog.isOpening()) {
                    OpenMusicPlayerDialog.openMusicPlayer(activity, true);
                }
            }
        }
    }

    /**
     * Applies only to tablets and small tablets: 72dp in landscape, 80dp in portrait. It is posted
     * so the panel is attached, and the cast requires the panel's parent to be a FrameLayout.
     */
    private void adjustPanelHeight(boolean landscape) {
        //平板或小平板横屏的情况下，降低MiniPlayer 的高度
        // and back to the layout's 80dp in portrait
        if (DeviceUtils.isTablet(activity) || DeviceUtils.isSmallTablet(activity)) {
            panelView.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelView.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(activity, landscape ? 72f : 80f);
                    panelView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        adjustPanelHeight(landscape);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onMusicInfoChanged(MusicInfoEvent event) {
        SongInfo songInfo = event.getSongInfo();
        titleText.setText(songInfo.getTitle());
        artistText.setText(songInfo.getArtist());
        // Song info of type 1 switches to child 1 even when nothing is playing.
        if (playFlipper.getDisplayedChild() == 0 && songInfo.getType() == 1 ) {
            playFlipper.setDisplayedChild(1);
        }
        // Default art is shown while child 0 is displayed or no bitmap is present; a recycled
        // bitmap leaves the previous image in place.
        if (playFlipper.getDisplayedChild() == 0 || (songInfo.getAlbumArt() == null)) {
            albumArt.setImageResource(darkTheme ? DrawableIds.album_default_alt : DrawableIds.album_default);
        } else if (songInfo.getAlbumArt() != null && !songInfo.getAlbumArt().isRecycled()) {
            albumArt.setImageBitmap(songInfo.getAlbumArt());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPlayStateChanged(PlayStateEvent event) {
        // Stopping only clears the button's selected state; the flipper never returns to child 0
        // from here.
        playButton.setSelected(event.isPlaying());
        if (event.isPlaying()) {
            requestSelectPlayer = false;
            playFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mRequestSelectPlayer", requestSelectPlayer);
    }


    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        boolean newTheme = theme.isFivesTheme();
        if (darkTheme != newTheme) {
            darkTheme = newTheme;
        }
        // The default art replaces any song art shown, until the next music-info event sets the
        // song's art again.
        albumArt.setImageResource(darkTheme ? DrawableIds.album_default_alt : DrawableIds.album_default);
    }
}
