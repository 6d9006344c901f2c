/*
 * A plain Parcelable carrier that serves two uses: a single colour has index and color set, a
 * saved set has name and colors set. Fields the chosen use leaves out keep their defaults, 0 or
 * null.
 */
package com.zenlelor.library.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One colour of the edge light's set (its index and colour), or a saved set (its name and
 * colours).
 */
public class EdgeEntity implements Parcelable {
    private int index;
    private String name;
    private int color;
    private int[] colors;

    public EdgeEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly (index, name, color, colors), or every later
     * field is misread.
     */
    protected EdgeEntity(Parcel in) {
        index = in.readInt();
        name = in.readString();
        color = in.readInt();
        colors = in.createIntArray();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeInt(color);
        // A null array is written as a marker, and createIntArray turns it back into null.
        dest.writeIntArray(colors);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    public static final Creator<EdgeEntity> CREATOR = new Creator<EdgeEntity>() {
        @Override
        public EdgeEntity createFromParcel(Parcel in) {
            return new EdgeEntity(in);
        }

        @Override
        public EdgeEntity[] newArray(int size) {
            return new EdgeEntity[size];
        }
    };
}
