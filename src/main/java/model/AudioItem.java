/*
 * Carries one MediaStore song between screens as a Parcelable: its row id, title and artist. The
 * id alone is turned into a content URI for playback or lookup, and the Parcel write and read must
 * use the same field order.
 */
package model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/** A song on the device, as MediaStore lists it. */
public class AudioItem implements Parcelable {
    private final long id;
    private final String title;
    private final String artist;

    public AudioItem(long id, String title, String artist) {
        this.id = id;
        this.title = title;
        this.artist = artist;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * Appends the row id to the external audio table's URI, so id 42 yields that table's URI
     * ending in "/42".
     */
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order long, string, string must match the reads in createFromParcel, or the fields
        // come back shifted.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
    }

    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order: id, then
            // title, then artist.
            return new AudioItem(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };
}
