/*
 * Runs the font-size feature under Robolectric against its own FragmentActivity. The preset list
 * writes the picked scale to a system setting or, without write permission, starts the ROM
 * permission list. The view model emits the seek-bar scale as a one-shot event, and the permission
 * and success dialogs call back and close. The scroll guide shows once, and FontScaleManager
 * derives, applies and resets app font scales.
 */
package com.calvevan.major.module.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevan.major.R;
import com.calvevan.major.base.utils.XPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import com.test.rommatch.activity.PermissionListActivity;
import unnamed.FontScaleGuideHelper;
import unnamed.RomDetector;
import unnamed.FontScaleManager;
import unnamed.HighlightClickListener;
import unnamed.StringDecoder;
import unnamed.ValueProvider;

/** The font-size screen's presets, view model and dialogs, the font-size guide and the app font scale. */
@RunWith(RobolectricTestRunner.class)
public class FontScaleTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own resumed activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Runs the main looper's queued tasks, such as fragment commits, posted scrolls and dialog
     * dismissals.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending commits and removals apply; returns the first fragment of the type,
     * or null once it is gone.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /**
     * The screen checks the write-settings app op for this app, so flipping it chooses between
     * writing the setting and asking for permission.
     */
    private void setCanWrite(boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void fontScreenWritesThePickedPresetOrOpensThePermissionList() {
        // Starts from 1.0 under the same setting key the assertions read back.
        Settings.System.putFloat(activity.getContentResolver(), StringDecoder.decode(""), 1.0f);
        FontScaleFragment fragment = new FontScaleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getBinding().recyclerView;
        // Measuring and laying out the list makes it bind rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals("2.0", ((TextView) first.findViewById(R.id.tv_multiple)).getText().toString());
        // The first row's example text is pinned at 32 sp, which is 32 times density in pixels,
        // within half a pixel.
        assertEquals(32 * density, ((TextView) first.findViewById(R.id.tv_example)).getTextSize(), 0.5f);

        setCanWrite(true);
        // The second row holds preset 1.5, and the click writes it because permission is granted.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_setting).performClick();
        assertEquals(1.5f, Settings.System.getFloat(activity.getContentResolver(), StringDecoder.decode(""), 0f), 0f);

        // Without the permission the ROM permission list opens (request 31); the ROM is the one Robolectric reports.
        setCanWrite(false);
        // Setting romName to the reported manufacturer makes ROM detection match; the finally
        // block clears it so later tests detect afresh.
        RomDetector.romName = Build.MANUFACTURER.toUpperCase();
        try {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_setting).performClick();
        } finally {
            RomDetector.romName = null;
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), request.getComponent().getClassName());
        // The refused click leaves the earlier 1.5 in place.
        assertEquals(1.5f, Settings.System.getFloat(activity.getContentResolver(), StringDecoder.decode(""), 0f), 0f);
    }

    @Test
    public void viewModelSendsTheSeekBarScaleOnceAndReadsTheSystemScale() {
        FontScaleViewModel model = new FontScaleViewModel(RuntimeEnvironment.getApplication());
        SeekBar bar = new SeekBar(activity);
        // Progress 4 is expected to yield a scale of 2.0.
        bar.setProgress(4);
        model.onStopTrackingTouch(bar);
        idle();
        ValueProvider<Float> event = model.getFontScaleData().getValue();
        assertEquals(2f, event.getContentIfNotHandled(), 0f);
        // The event hands out its content once; a second read gives null.
        assertNull(event.getContentIfNotHandled());

        // With the setting absent, the fallback 1.3 comes back; once 1.7 is stored, the stored
        // value wins.
        assertEquals(1.3f, model.readFontScale(activity, 1.3f), 0f);
        Settings.System.putFloat(activity.getContentResolver(), StringDecoder.decode(""), 1.7f);
        assertEquals(1.7f, model.readFontScale(activity, 1.3f), 0f);
    }

    @Test
    public void dialogsCallBackAndClose() {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<String> calls = new ArrayList<>();
        FontPermissionDialog.CancelListener listener = new FontPermissionDialog.CancelListener() {
            @Override public void onCancel() { calls.add("cancel"); }
            @Override public void onConfirm() { calls.add("confirm"); }
        };
        FontPermissionDialog.show(manager, listener);
        // Confirm closes the dialog, so find returns null after the dismissal runs.
        find(FontPermissionDialog.class).getViewBinding().confirmButton.performClick();
        assertNull(find(FontPermissionDialog.class));
        FontPermissionDialog.show(manager, listener);
        find(FontPermissionDialog.class).getViewBinding().cancelButton.performClick();
        // Calls are recorded in order, so confirm followed by cancel proves each button reached
        // its own callback.
        assertEquals(Arrays.asList("confirm", "cancel"), calls);

        FontSettingSuccessDialog.show(manager, 1.5f);
        // A second show while one dialog is up must not stack a second dialog.
        FontSettingSuccessDialog.show(manager, 1.5f);
        idle();
        long shown = manager.getFragments().stream().filter(f -> f instanceof FontSettingSuccessDialog).count();
        assertEquals(1, shown);
        find(FontSettingSuccessDialog.class).getBinding().closeButton.performClick();
        assertNull(find(FontSettingSuccessDialog.class));
        // Closing also clears the companion's held instance, so a later show creates a new one.
        assertNull(FontSettingSuccessDialog.Companion.getInstance());
    }

    @Test
    public void guideScrollsPlaysTheVoiceAndOverlaysOnce() {
        // Every media source reports 200 ms and no preparation delay, so the guide's voice can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        NestedScrollView scroll = new NestedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // A 3000-pixel spacer puts the target below the visible area, so showing the guide needs a
        // scroll.
        column.addView(new View(activity), new LinearLayout.LayoutParams(100, 3000));
        View target = new View(activity);
        column.addView(target, new LinearLayout.LayoutParams(100, 200));
        scroll.addView(column);
        activity.setContentView(scroll);
        idle();

        HighlightClickListener listener = new HighlightClickListener() {
            @Override public void onClick() { }
            @Override public void onDismiss() { }
            @Override public void onOutsideClick() { }
        };
        FontScaleGuideHelper.INSTANCE.showGuideOnScroll(activity, target, scroll, listener);
        // scrolls, starts the voice, then the overlay's colours are erased strings: Color.parseColor("") throws
        assertThrows(StringIndexOutOfBoundsException.class, this::idle);
        // Runs the tasks still queued after the exception stopped the previous pass.
        idle();
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(XPlayer.INSTANCE.getMediaPlayer()).getState());

        // shown once: a second scroll neither scrolls back nor plays again
        scroll.scrollTo(0, 0);
        // Stopping the player lets the STOPPED check below show that the voice was not restarted.
        XPlayer.INSTANCE.getMediaPlayer().stop();
        FontScaleGuideHelper.INSTANCE.showGuideOnScroll(activity, target, scroll, listener);
        idle();
        assertEquals(0, scroll.getScrollY());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(XPlayer.INSTANCE.getMediaPlayer()).getState());
        // Dismisses the guide this test showed.
        FontScaleGuideHelper.INSTANCE.dismissGuide();
    }

    @Test
    public void appFontScaleFollowsPresetAndReset() {
        // Sets the system font scale from which the manager detects its preset.
        RuntimeEnvironment.setFontScale(1.2f);
        Resources resources = activity.getResources();
        FontScaleManager manager = new FontScaleManager();
        // Returns the same Resources, changed in place.
        assertSame(resources, manager.setFontScale(resources, 1.5f));
        assertEquals(1.5f, resources.getConfiguration().fontScale, 0f);
        // A system scale of 1.2 yields preset 1.15; the scale of 1.4 below yields 1.3.
        assertEquals(1.15f, manager.presetScale, 0f);
        assertEquals(1.15, manager.scaledFontScale, 0);
        assertEquals(1.15f, manager.applyPresetScale(resources).getConfiguration().fontScale, 0f);
        // Reset gives 1 even though the system scale is 1.2.
        assertEquals(1f, manager.resetFontScale(resources).getConfiguration().fontScale, 0f);

        RuntimeEnvironment.setFontScale(1.4f);
        FontScaleManager large = new FontScaleManager();
        large.detectSystemScale(activity.getResources());
        assertEquals(1.3f, large.presetScale, 0f);
    }

    @Test
    public void presetScaleAsTheFirstCallDetectsThePresetFirst() {
        RuntimeEnvironment.setFontScale(1.2f);
        Resources resources = activity.getResources();
        assertEquals(1.15f, new FontScaleManager().applyPresetScale(resources).getConfiguration().fontScale, 0f);
    }
}
