/*
 * Shows a store's pages inside a WebView. onCreate loads the store home page over HTTPS and
 * restores the page history from the saved bundle when the activity is recreated, and the Back key
 * steps through that history. CustomWebViewClient keeps links to the store host inside the view
 * and hands any other URL to an external ACTION_VIEW activity.
 */
package com.vellaria.midelia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midelia.vellaria.R;

public class OCAndroidStoreActivity extends Activity
{
  String OCA_Host = "store.example";
  WebView engine;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    if (engine == null) {
      engine = findViewById(R.id.web_engine);
      engine.setWebViewClient(new CustomWebViewClient());
      engine.getSettings().setJavaScriptEnabled(true);

      engine.loadUrl("https://" + OCA_Host + "/index.php?route=android_store/home");
    }

    if (savedInstanceState != null) {
      ((WebView)findViewById(R.id.web_engine)).restoreState(savedInstanceState);
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {     
    // Back is consumed only while history remains; otherwise the default Activity handling runs.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && engine.canGoBack()) {         
      engine.goBack();         
      return true;     
    }      
    return super.onKeyDown(keyCode, event); 
  } 

  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    ((WebView)findViewById(R.id.web_engine)).saveState(outState);
  }

  class CustomWebViewClient extends WebViewClient {
    CustomWebViewClient() {  } 

    public boolean shouldOverrideUrlLoading(WebView view, String url) { 
      
      String host = Uri.parse(url).getHost();

      // URLs such as tel: or mailto: have no host
      if (OCA_Host.equals(host)) {
        // False lets the WebView load the page itself.
        return false; 
      } 

      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      // True stops the WebView from also loading the URL.
      return true;
    } 
  }
}
