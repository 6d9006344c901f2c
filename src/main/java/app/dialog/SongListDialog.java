/*
 * Lists the songs passed to newInstance and plays the one tapped. The songs travel in the fragment
 * arguments as a parcelable list, so they survive the dialog being recreated. onCreateContentView
 * reads them back and binds them to two-line rows in theme colours. play hands the chosen song's
 * Uri to whichever app handles viewing audio.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.theme.ThemeManager;
import basedialog.ActivityDialog;
import model.AudioItem;
import util.ToastUtils;

/**
 * The device's songs (DeviceUtils.queryAudioList); tapping one plays it in a music player. The
 * list is the same whether it was opened from the mini player's controls or not.
 */
public class SongListDialog extends ActivityDialog {

    /**
     * songs must hold only AudioItem objects, because the raw list is copied into an
     * ArrayList<AudioItem> without a check; the from_play_control flag is stored alongside the
     * songs.
     */
    public static SongListDialog newInstance(List songs, boolean fromPlayControl) {
        SongListDialog dialog = new SongListDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("songs", new ArrayList<AudioItem>(songs));
        args.putBoolean("from_play_control", fromPlayControl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_song_list, container, false);
        List<AudioItem> songs = requireArguments().getParcelableArrayList("songs");
        ListView list = view.findViewById(ViewIds.song_list);
        // With no songs, the list shows the song_list_empty view instead of rows.
        list.setEmptyView(view.findViewById(ViewIds.song_list_empty));
        list.setAdapter(new ArrayAdapter<AudioItem>(activity, android.R.layout.simple_list_item_2, android.R.id.text1, songs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView fills text1 with the item's toString, so both lines are
                // overwritten with title and artist, and colours are read again for each row to
                // match the current theme.
                View row = super.getView(position, convertView, parent);
                TextView title = row.findViewById(android.R.id.text1);
                TextView artist = row.findViewById(android.R.id.text2);
                title.setText(getItem(position).getTitle());
                artist.setText(getItem(position).getArtist());
                title.setTextColor(ThemeManager.getInstance().getDialogTextColor(activity));
                artist.setTextColor(ThemeManager.getInstance().getMessageColor(activity));
                return row;
            }
        });
        list.setOnItemClickListener((parent, row, position, id) -> play(songs.get(position)));
        return view;
    }

    private void play(AudioItem song) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the player open a content Uri that only this app can
        // read.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(song.getUri(), "audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
            // The dialog closes only after a player has started; when no player exists it stays
            // open and a toast explains why.
            dismiss();
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, StringIds.no_music_player);
        }
    }
}
