/*
 * One permission entry: type, title, icon resource and status, passed between components as a
 * Parcelable. writeToParcel writes the four fields in a fixed order and the Parcel constructor
 * reads them back in that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一项 ROM 权限：类型、名称、图标与开启状态（1 已开启，3 未开启）
 */
public class AutoPermission implements Parcelable {
    public int type;
    public String title;
    public int iconRes;
    public int status;

    /**
     * Only the type is set; title stays null, and iconRes and status stay 0 until their setters
     * run.
     */
    public AutoPermission(int type) {
        this.type = type;
    }

    /**
     * The read order must mirror writeToParcel exactly; swapping two int reads would silently
     * exchange their values.
     */
    protected AutoPermission(Parcel in) {
        type = in.readInt();
        title = in.readString();
        iconRes = in.readInt();
        status = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling; newArray returns an
     * array of the requested size with null entries.
     */
    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: type, title, iconRes, status.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(iconRes);
        dest.writeInt(status);
    }
}
