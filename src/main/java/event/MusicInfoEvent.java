/*
 * Immutable wrapper that passes the new track's SongInfo to handlers.
 */
package event;

import model.SongInfo;

/**
 * The track another app plays changed.
 */
public class MusicInfoEvent {
    private final SongInfo songInfo;

    public MusicInfoEvent(SongInfo songInfo) {
        this.songInfo = songInfo;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }
}
