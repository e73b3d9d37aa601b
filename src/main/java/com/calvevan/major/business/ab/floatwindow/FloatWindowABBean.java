/*
 * Holder for the home float-window experiment: a display count and a block flag, which are 0 and
 * false until set.
 */
package com.calvevan.major.business.ab.floatwindow;

/**
 * 首页浮窗的 AB 配置
 */
public class FloatWindowABBean {

    /**
     * 浮窗展示次数
     */
    private int times;

    /**
     * 是否屏蔽浮窗
     */
    private boolean blocked;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
