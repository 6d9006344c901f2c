/*
 * Holds one equalizer curve and carries it between screens as a Parcelable. The constructor, copy
 * and set each clone the levels array, so two Effect objects never share bands; only getLevels
 * hands out the live array. The display name is either the stored name or, when that is null, a
 * string resource read in the caller's locale.
 */
package com.prisario.equalizer.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import music.basss.booster.effect.equalizer.R;

/**
 * One equalizer curve: a built-in preset (type 0), the user's unsaved custom curve (type 1) or an
 * effect the user saved under a name (type 2). Levels are in millibels, one per band.
 */
public class Effect implements Parcelable {
    public static final int TYPE_PRESET = 0;
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_SAVED = 2;

    private int id;
    /**
     * Null for a built-in that was never renamed, so its name follows the locale.
     */
    private String name;
    private int type;
    private int[] levels;
    private int nameRes;
    private int iconRes;

    public Effect(int id, String name, int type, int[] levels, int nameRes, int iconRes) {
        this.id = id;
        this.name = name;
        this.type = type;
        // Cloned, so the caller can change its array later without moving this curve's bands.
        this.levels = levels.clone();
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCustom() {
        return type == TYPE_CUSTOM;
    }

    public boolean isPreset() {
        return type == TYPE_PRESET;
    }

    public String getDisplayName(Context context) {
        // Example: name null with nameRes nonzero skips this branch and reads the resource; name
        // null with nameRes 0 gives the empty string, never null.
        if (name != null || nameRes == 0) {
            return name == null ? "" : name;
        }
        return context.getString(nameRes);
    }

    public String getRawName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        // A custom curve always shows the custom icon, whatever iconRes holds, so setType alone
        // changes the icon.
        return type == TYPE_CUSTOM ? R.drawable.ic_effect_custom : iconRes;
    }

    /**
     * The live array: the manager changes a band in place.
     */
    public int[] getLevels() {
        return levels;
    }

    public void set(Effect other) {
        id = other.id;
        name = other.name;
        type = other.type;
        levels = other.levels.clone();
        nameRes = other.nameRes;
        iconRes = other.iconRes;
    }

    public Effect copy() {
        return new Effect(id, name, type, levels, nameRes, iconRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeIntArray(levels);
        dest.writeInt(nameRes);
        dest.writeInt(iconRes);
    }

    public static final Creator<Effect> CREATOR = new Creator<Effect>() {
        @Override
        public Effect createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order:
            // id, name, type, levels, nameRes, iconRes.
            return new Effect(in.readInt(), in.readString(), in.readInt(), in.createIntArray(), in.readInt(), in.readInt());
        }

        @Override
        public Effect[] newArray(int size) {
            return new Effect[size];
        }
    };
}
