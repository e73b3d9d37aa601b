/*
 * Checks the home-screen widgets and the shortcut parcel through Robolectric's AppWidgetManager
 * shadow. Every provider must render its layout on update. WidgetPinManager must request a pin for
 * the clean widget at most once per run and otherwise call its fallback. A ShortcutParcel must
 * survive a parcel round trip inside an Intent. Widgets are created through the shadow, which runs
 * each provider's update and keeps the resulting views for lookup.
 */
package com.zensaza.toolwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.calvevan.major.business.shortcut.ShortcutParcel;
import com.calvevan.major.business.shortcut.ShortcutType;
import com.zensaza.toolwidgets.widgets.CleanWidget;
import com.zensaza.toolwidgets.widgets.FontScaleWidget;
import com.zensaza.toolwidgets.widgets.Os1Widget;
import com.zensaza.toolwidgets.widgets.Os2Widget;
import com.zensaza.toolwidgets.widgets.Os3Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ShortcutLauncher;
import unnamed.WidgetPinManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Test
    public void eachWidgetDrawsItsRemoteViewsOnUpdate() {
        // The two arrays pair by index: each provider is created with the layout at the same
        // position.
        Class<?>[] providers = {CleanWidget.class, FontScaleWidget.class, Os1Widget.class, Os2Widget.class, Os3Widget.class};
        int[] layouts = {R.layout.layout_widget_clean, R.layout.layout_widget_font_scale,
                R.layout.layout_widget_os_1, R.layout.layout_widget_os_2, R.layout.layout_widget_os_3};
        for (int i = 0; i < providers.length; i++) {
            // The raw Class cast lets an array element of type Class<?> be passed where the shadow
            // expects a provider class; the unchecked warning is silenced on this declaration
            // only.
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class) providers[i], layouts[i]);
            // Finding R.id.root shows the update applied the provider's remote views; the simple
            // name labels which provider failed.
            assertNotNull(providers[i].getSimpleName(), widgets.getViewFor(id).findViewById(R.id.root));
        }
    }

    @Test
    public void pinRequestsTheCleanWidgetOnceAndQueryAnswers() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The shadow refuses pin requests unless they are marked as supported.
        widgets.setRequestPinAppWidgetSupported(true);
        AtomicBoolean fallback = new AtomicBoolean();
        assertFalse(WidgetPinManager.WidgetQuery.hasCleanWidget(activity));

        // The fallback returns kotlin.Unit because the parameter is a Kotlin function type that
        // returns Unit.
        new WidgetPinManager().pinWidget(activity, true, false, () -> { fallback.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(WidgetPinManager.WidgetQuery.hasCleanWidget(activity));
        assertFalse(fallback.get());

        // a request was made for this run: the next one falls back
        new WidgetPinManager().pinWidget(activity, true, false, () -> { fallback.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(fallback.get());
    }

    @Test
    public void showingTheShortcutAfterTheWidgetGoesToTheFallback() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AtomicBoolean fallback = new AtomicBoolean();
        // With the flags swapped no pin is attempted: the fallback runs and no clean widget
        // appears.
        new WidgetPinManager().pinWidget(activity, false, true, () -> { fallback.set(true); return kotlin.Unit.INSTANCE; });
        assertTrue(fallback.get());
        assertFalse(WidgetPinManager.WidgetQuery.hasCleanWidget(activity));
    }

    @Test
    public void parcelSurvivesAnIntentAndIsResolvedOnOpen() {
        Intent intent = new Intent();
        intent.putExtra(ShortcutLauncher.EXTRA_PARCEL, new ShortcutParcel(ShortcutType.WIDGET_OUTSIDE_2, "page", "module", "tab", 7));
        // Writing the Intent into a Parcel and reading it back forces the extra to be flattened
        // and recreated, as happens across processes.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        p.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // Without this class loader the extras could not be unparcelled back into a ShortcutParcel
        // when resolveParcel reads them.
        received.setExtrasClassLoader(ShortcutParcel.class.getClassLoader());

        ShortcutParcel parcel = ShortcutLauncher.resolveParcel(context, received);
        assertEquals(ShortcutType.WIDGET_OUTSIDE_2, parcel.getType());
        assertEquals("page", parcel.getName());
        assertEquals("module", parcel.getLabel());
        assertEquals("tab", parcel.getData());
        assertEquals(7, parcel.getId());
    }
}
