/*
 * Robolectric test of the store activity: its web view opens the home route with JavaScript on,
 * keeps http links in the view but passes mailto links on, and back presses walk web history
 * across a recreate before closing the activity.
 */
package com.vellaria.midelia;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OCAndroidStoreActivityTest {
  @Test
  public void storeJobs() {
    var c = Robolectric.buildActivity(OCAndroidStoreActivity.class).setup();
    var e = c.get().engine;
    var web = shadowOf(e);
    assertEquals("https://store.example/index.php?route=android_store/home", web.getLastLoadedUrl());
    assertTrue(e.getSettings().getJavaScriptEnabled());
    var v = web.getWebViewClient();
    assertFalse(v.shouldOverrideUrlLoading(e, "http://store.example"));
    assertTrue(v.shouldOverrideUrlLoading(e, "mailto:a@b"));
    web.pushEntryToHistory("a");
    web.pushEntryToHistory("b");
    // Back from "b" should land on "a", and the check after recreate shows that position survives.
    back(c.get());
    c.recreate();
    assertEquals("a", c.get().engine.getUrl());
    // "a" is the first entry, so this back press should finish the activity.
    back(c.get());
    assertTrue(c.get().isFinishing());
  }

  /**
   * Sends both a down and an up event, as a real back press would.
   */
  void back(OCAndroidStoreActivity a) {
    a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
  }
}
