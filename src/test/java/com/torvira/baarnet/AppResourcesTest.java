/*
 * Checks, under Robolectric, that the fixed string id in AppResources equals the generated R id.
 * It also checks that the packaged resources resolve that id back to the entry named app_name.
 */
package com.torvira.baarnet;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fixed ids of AppResources reach the packaged resources that aapt linked (public.xml). */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void fixedIdsResolveToTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, AppResources.StringRes.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(AppResources.StringRes.app_name));
    }
}
