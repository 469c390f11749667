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
    var web = shadowOf(c.get().engine);
    assertEquals("http://store.example/index.php?route=android_store/home", web.getLastLoadedUrl());
    assertTrue(c.get().engine.getSettings().getJavaScriptEnabled());
    assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(c.get().engine, "mailto:a@b"));
    web.pushEntryToHistory("a");
    web.pushEntryToHistory("b");
    web.pushEntryToHistory("c");
    back(c.get());
    c.recreate();
    assertEquals("b", c.get().engine.getUrl());
    back(c.get());
    back(c.get());
    assertTrue(c.get().isFinishing());
  }

  void back(OCAndroidStoreActivity a) {
    a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
  }
}
