/*
 * Robolectric tests of the mini player bar on the main screen and the dialogs it opens. Metadata
 * and play state come from another app's media session while EqualizerRemoteService reports its
 * listener connected, and from music player broadcasts once it disconnects. Controls go to that
 * session's transport controls, or, without one, out as media key events. reset clears static
 * state that survives between tests and swaps the background executor for a direct one, so lookups
 * finish inside the test.
 */
package app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.MoreExecutors;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prisario.equalizer.service.EqualizerRemoteService;
import com.zenlelor.library.activity.EqualizerActivity;
import com.zenlelor.library.activity.base.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.MainScreen;
import app.dialog.OpenMusicPlayerDialog;
import app.dialog.SongListDialog;
import app.res.DrawableIds;
import app.res.StringIds;
import app.res.ViewIds;
import manager.EqualizerController;
import task.ExecutorManager;

@RunWith(RobolectricTestRunner.class)
public class FragmentMiniPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private EqualizerActivity activity;

    @Before
    public void reset() {
        // These are static, so each test starts with session following off, the controller
        // refreshed with false, and no chooser marked as opening.
        MyApplication.mediaSessionEnabled = false;
        EqualizerController.refresh(false);
        OpenMusicPlayerDialog.setOpening(false);
        // background lookups run at once, on the test's thread
        ReflectionHelpers.setStaticField(ExecutorManager.class, "executor", MoreExecutors.newDirectExecutorService());
    }

    private void click(int id) {
        SystemClock.sleep(600); // past the double-tap guard
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first added fragment of that type, or null when none is shown.
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    @Test
    public void sessionAndPlayerBroadcastFillTheBar() {
        activity = MainScreen.start().get();
        EqualizerRemoteService service = Robolectric.setupService(EqualizerRemoteService.class);
        // Called directly, as the system would when the notification listener binds.
        service.onListenerConnected();
        MediaController player = new MediaSession(app, "player").getController(); // another app's session
        Bitmap cover = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover).build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        // Adding the controller to the session manager shadow makes it one of the active sessions
        // the service can find.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        ShadowLooper.idleMainLooper();
        assertEquals("Song A", text(ViewIds.mini_song_title));
        assertEquals("Band", text(ViewIds.mini_artist_name));
        RoundedImageView art = activity.findViewById(ViewIds.mini_album_art);
        // assertSame: the very Bitmap from the metadata reaches the rounded image.
        assertSame(cover, ((RoundedDrawable) art.getDrawable()).getSourceBitmap());
        // A selected play/pause button means playing.
        assertTrue(activity.findViewById(ViewIds.mini_play_pause).isSelected());
        // Firing the controller's callback checks that the bar keeps listening to this session,
        // not just reading it once.
        shadowOf(player).executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1).build());
        ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(ViewIds.mini_play_pause).isSelected());

        service.onListenerDisconnected(); // notification access withdrawn: broadcasts take over
        // The meta-changed broadcast with track, artist and playing extras fills the bar once
        // session following is off.
        app.sendBroadcast(new Intent("com.android.music.metachanged").putExtra("track", "Song B")
                .putExtra("artist", "Band B").putExtra("playing", true));
        ShadowLooper.idleMainLooper();
        assertEquals("Song B", text(ViewIds.mini_song_title));
        assertEquals("Band B", text(ViewIds.mini_artist_name));
        // With no art in the broadcast, the bar shows the default album drawable, read from
        // RoundedImageView's private resource field.
        assertEquals(DrawableIds.album_default, (int) ReflectionHelpers.getField(art, "mResource"));
        assertTrue(activity.findViewById(ViewIds.mini_play_pause).isSelected());
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h720dp-land")
    public void tabletPanelIsLowerInLandscapeOnly() {
        ActivityController<EqualizerActivity> main = MainScreen.start();
        activity = main.get();
        View panel = activity.findViewById(ViewIds.mini_player_panel);
        float density = app.getResources().getDisplayMetrics().density;
        // 72 dp in landscape, converted to px as dp times density, rounded.
        assertEquals(Math.round(72 * density), panel.getLayoutParams().height);
        // The + prefix changes only width, height and orientation on top of the current
        // qualifiers.
        RuntimeEnvironment.setQualifiers("+w720dp-h1280dp-port");
        // configurationChange delivers the new configuration to the running activity.
        main.configurationChange();
        ShadowLooper.idleMainLooper();
        // 80 dp in portrait.
        assertEquals(Math.round(80 * density), panel.getLayoutParams().height);
    }

    @Test
    public void controlsReachThePlayingApp() throws Exception {
        // the playing app's end of its session: records what its transport controls receive
        List<String> calls = new ArrayList<>();
        // ISessionController is a hidden platform interface, so it is loaded by name and
        // implemented with a dynamic proxy.
        Class<?> binderType = Class.forName("android.media.session.ISessionController");
        Object binder = Proxy.newProxyInstance(binderType.getClassLoader(), new Class<?>[]{binderType}, (proxy, method, args) -> {
            if (method.getName().matches("play|pause|next|previous")) calls.add(method.getName());
            // Every other binder call returns its type's default, such as null, 0 or false, so
            // MediaController works without a real session behind it.
            return ReflectionHelpers.defaultValueForType(method.getReturnType().getName());
        });
        // The Token is built through its hidden (int, binder) constructor so the controller talks
        // to the proxy.
        MediaController player = new MediaController(app, ReflectionHelpers.callConstructor(MediaSession.Token.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(binderType, binder)));
        // The session is playing, so the first play/pause tap must send pause.
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        activity = MainScreen.start().get();
        EqualizerRemoteService service = Robolectric.setupService(EqualizerRemoteService.class);
        service.onListenerConnected();
        click(ViewIds.mini_play_pause);
        click(ViewIds.mini_next);
        click(ViewIds.mini_previous);
        // Each control must reach the playing app's transport controls, in tap order.
        assertEquals(List.of("pause", "next", "previous"), calls);

        service.onListenerDisconnected(); // no session followed: media keys
        click(ViewIds.mini_play_pause);
        click(ViewIds.mini_next);
        click(ViewIds.mini_previous);
        List<Integer> keys = new ArrayList<>();
        // Only ACTION_UP events are counted, so a tap dispatched as down and up counts once.
        for (KeyEvent key : shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents()) {
            if (key.getAction() == KeyEvent.ACTION_UP) keys.add(key.getKeyCode());
        }
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS), keys);
    }

    @Test
    public void playerAreaOpensChooserWithSongsOrNoAudio() {
        activity = MainScreen.start().get();
        // Both the album area and the flipper open the chooser, whose open button then looks up
        // songs.
        click(ViewIds.mini_album_layout);
        shown(OpenMusicPlayerDialog.class).getDialog().findViewById(ViewIds.open_music_player_open).performClick();
        ShadowLooper.idleMainLooper();
        // With no MediaStore provider registered the lookup finds nothing, and a toast says so.
        assertEquals(app.getString(StringIds.no_audio_found), ShadowToast.getTextOfLatestToast());

        // Registering Songs under the MediaStore authority makes the same lookup return two rows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Songs());
        click(ViewIds.mini_play_flipper);
        shown(OpenMusicPlayerDialog.class).getDialog().findViewById(ViewIds.open_music_player_open).performClick();
        ShadowLooper.idleMainLooper();
        ListView songs = shown(SongListDialog.class).getDialog().findViewById(ViewIds.song_list);
        assertEquals(2, songs.getAdapter().getCount());
        View first = songs.getAdapter().getView(0, null, songs);
        assertEquals("First song", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void manifestLetsTheChooserSeeTheSuggestedAndOtherPlayers() throws Exception {
        // The path is relative, so the test relies on running with the module directory as its
        // working directory.
        org.w3c.dom.Document manifest = javax.xml.parsers.DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(new java.io.File("src/main/AndroidManifest.xml"));
        javax.xml.xpath.XPath xpath = javax.xml.xpath.XPathFactory.newInstance().newXPath();
        // The manifest must declare a package query for the suggested player and an intent query
        // for launcher activities, so package visibility lets the chooser see them.
        assertEquals("freemusic.equalizer.bassbooster.musicplayer",
                xpath.evaluate("/manifest/queries/package/@*[name()='android:name']", manifest));
        // XPath boolean() comes back as the string "true" or "false"; any queries intent with both
        // MAIN and LAUNCHER passes.
        assertEquals("true", xpath.evaluate("boolean(/manifest/queries/intent[action/@*[name()='android:name']='android.intent.action.MAIN'"
                + " and category/@*[name()='android:name']='android.intent.category.LAUNCHER'])", manifest));
    }

    /** MediaStore with two songs. */
    private static class Songs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Each row has three values in projection order (an id, the title, the artist), so the
            // query's projection must list three columns.
            MatrixCursor rows = new MatrixCursor(p);
            rows.addRow(new Object[]{1L, "First song", "Band"});
            rows.addRow(new Object[]{2L, "Second song", "Band"});
            return rows;
        }
        /**
         * Only query is used by the tests; the other operations do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
