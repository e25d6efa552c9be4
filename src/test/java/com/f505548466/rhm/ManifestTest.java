/*
 * Robolectric tests, run at SDK 29, check the manifest as the framework parses it: package name,
 * label, theme and declared permissions. Both tests read the same Application taken from
 * RuntimeEnvironment, so they see the manifest and resources the runner loaded for this package.
 */
package com.f505548466.rhm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 29)
public class ManifestTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsLabelAndTheme() {
        assertEquals("com.f505548466.rhm", app.getPackageName());
        // The label is resolved through the PackageManager, so this fails if the manifest label
        // points at anything other than the app_name string.
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void declaresThePlatformPermission() throws Exception {
        // The generated Manifest.permission constant must hold the framework's own permission
        // string, so the app declares the platform name rather than a name of its own.
        assertEquals(android.Manifest.permission.INTERACT_ACROSS_USERS_FULL,
                Manifest.permission.INTERACT_ACROSS_USERS_FULL);
        // GET_PERMISSIONS asks for the permissions array to be filled in; the loop below reads it
        // directly.
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = new ArrayList<>();
        for (PermissionInfo permission : info.permissions) {
            declared.add(permission.name);
        }
        // Comparing against a one-element list requires exactly this permission, with no others
        // declared.
        assertEquals(List.of(Manifest.permission.INTERACT_ACROSS_USERS_FULL), declared);
    }
}
