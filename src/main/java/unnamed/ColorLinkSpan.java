/*
 * A clickable text span that draws its text and background in one of two colour pairs, picked by
 * the pressed flag. Clicks go to the subclass hook onLinkClick. Outside code changes the flag
 * through setPressed from Pressable. The new colours show only the next time the text is drawn,
 * because updateDrawState reads the flag at that point.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class ColorLinkSpan extends ClickableSpan implements Pressable {
    public boolean underlined;
    @ColorInt
    public int pressedBgColor;
    @ColorInt
    public int pressedTextColor;
    @ColorInt
    public int normalBgColor;
    @ColorInt
    public int normalTextColor;
    public boolean pressed;

    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public int getNormalBgColor() {
        return normalBgColor;
    }

    public int getPressedBgColor() {
        return pressedBgColor;
    }

    public abstract void onLinkClick(View widget);


    /**
     * Final, so subclasses supply behaviour through onLinkClick. The analytics tracking call after
     * it runs whether or not the view is attached.
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View widget) {

        // only handle the click while the view is attached to a window
        if (ViewCompat.isAttachedToWindow(widget))
            onLinkClick(widget);

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * Picks the colour pair from pressed each time it is drawn. For example, with pressed true the
     * paint gets pressedTextColor and pressedBgColor. Underlining follows the underlined field in
     * both states.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        ds.bgColor = pressed ? pressedBgColor : normalBgColor;
        ds.setUnderlineText(underlined);
    }
}
