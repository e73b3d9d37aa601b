/*
 * Classifies an upload as a tracked event or as a user-profile write, and each constant sets
 * exactly one of the two flags.
 */
package com.cyridor.yun.component.others;

/**
 * 上报事件的类型：埋点事件或用户属性
 */
public enum EventType {
    TRACK(true, false),
    PROFILE_SET(false, true),
    PROFILE_SET_ONCE(false, true);

    private final boolean track;
    private final boolean profile;

    EventType(boolean track, boolean profile) {
        this.track = track;
        this.profile = profile;
    }

    public boolean isTrack() {
        return track;
    }

    public boolean isProfile() {
        return profile;
    }
}
