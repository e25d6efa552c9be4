/*
 * Robolectric tests, run at SDK 29, check that the generated R ids resolve to the resources they
 * name. One test reflects over every nested R class and matches each id's type and entry name. One
 * reads sample values, and one loads every layout, drawable, animation and raw file. All tests
 * share one Resources object taken from the runner's Application.
 */
package com.f505548466.rhm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsOwnTypeAndName() throws Exception {
        int count = 0;
        // Each public member class of R is a resource type, such as string or layout, and each of
        // its fields is read as an int id.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The fields are static, so no instance is passed.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in resource names become underscores in field names, so an entry named
                // Bubble.TextAppearance.Dark must match the field Bubble_TextAppearance_Dark.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                count++;
            }
        }
        // The total pins the number of ids across all types, so adding or removing any resource
        // fails here until this number is changed.
        assertEquals(294, count);
    }

    @Test
    public void valuesLoadByTheirIds() {
        assertEquals("Cancel", app.getString(R.string.cancel));
        assertEquals(85, res.getInteger(R.integer.rc_image_quality));
        assertTrue(res.getBoolean(R.bool.rc_typing_status));
        assertArrayEquals(new int[] {1, 2, 4, 8, 16, 32}, res.getIntArray(R.array.rc_reconnect_interval));
        // Obtaining the style with one requested attribute puts textColor at index 0. The default
        // of 0 cannot equal the expected opaque black, so a style without textColor fails.
        TypedArray dark = app.obtainStyledAttributes(R.style.Bubble_TextAppearance_Dark,
                new int[] {android.R.attr.textColor});
        assertEquals(0xff000000, dark.getColor(0, 0));
        // Recycling hands the TypedArray back to the framework once its value has been read.
        dark.recycle();
    }

    @Test
    public void everyFileLoadsByItsId() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app);
        for (Field field : R.layout.class.getFields()) {
            // Inflating with a null root returns the layout's own root view, which must be a
            // FrameLayout for every layout.
            assertTrue(field.getName(), inflater.inflate(field.getInt(null), null) instanceof FrameLayout);
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), app.getDrawable(field.getInt(null)));
        }
        for (Field field : R.anim.class.getFields()) {
            // Every animation resource must load as a scale animation.
            assertTrue(field.getName(),
                    AnimationUtils.loadAnimation(app, field.getInt(null)) instanceof ScaleAnimation);
        }
        for (Field field : R.raw.class.getFields()) {
            // The try block closes each raw stream even when the assertion fails.
            try (InputStream in = res.openRawResource(field.getInt(null))) {
                assertNotNull(field.getName(), in);
            }
        }
    }
}
