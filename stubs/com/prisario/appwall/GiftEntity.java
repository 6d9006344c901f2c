// Stand-in for com.prisario.appwall.GiftEntity, a promoted app of the app-wall (cross-promotion)
// SDK this project lacks: the fields its callers read, parcelable as they pass it. The
// stand-in gift lookup returns none, so nothing makes one here.
package com.prisario.appwall;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftEntity implements Parcelable {

    private final String packageName;
    private final String title;
    private final String description;
    private final String iconPath;
    private final boolean installed;

    public GiftEntity(String packageName, String title, String description, String iconPath, boolean installed) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.iconPath = iconPath;
        this.installed = installed;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconPath() {
        return iconPath;
    }

    public boolean isInstalled() {
        return installed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconPath);
        dest.writeInt(installed ? 1 : 0);
    }

    public static final Creator<GiftEntity> CREATOR = new Creator<GiftEntity>() {
        @Override
        public GiftEntity createFromParcel(Parcel in) {
            return new GiftEntity(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public GiftEntity[] newArray(int size) {
            return new GiftEntity[size];
        }
    };
}
