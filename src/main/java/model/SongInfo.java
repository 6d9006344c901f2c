/*
 * A mutable holder for the track another app is playing, filled field by field through its
 * setters. Every field stays null until it is set, and type stays 0 until it is set, which reads
 * as "from a player broadcast".
 */
package model;

import android.graphics.Bitmap;

/**
 * The track another app plays. type: 0 = from a player broadcast, 1 = from a media session.
 */
public class SongInfo {
    private int type;
    private String title;
    private String artist;
    private Bitmap albumArt;
    private String source;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public Bitmap getAlbumArt() {
        return albumArt;
    }

    public void setAlbumArt(Bitmap albumArt) {
        this.albumArt = albumArt;
    }

    /**
     * Package of the player, or null when unknown.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // The album art is left out, so log lines stay short whatever bitmap is held.
        return "SongInfo{type=" + type + ", title=" + title + ", artist=" + artist + ", source=" + source + "}";
    }
}
