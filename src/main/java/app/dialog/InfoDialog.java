/*
 * A MessageDialog whose title, message and positive button text all come from string resources.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.res.StringIds;

/**
 * Tells the user to play music in the music player they chose: the equalizer shapes what it
 * plays, and the mini player follows it.
 */
public class InfoDialog extends MessageDialog {

    public static InfoDialog newInstance() {
        return new InfoDialog();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(StringIds.player_info_title));
        setMessage(getString(StringIds.player_info_message));
        // The three texts are set before calling MessageDialog.onCreateContentView, whose view is
        // returned as the content.
        setPositiveText(getString(StringIds.player_info_ok));
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }
}
