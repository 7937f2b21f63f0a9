package com.lorveren.chat;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loadsBundledAppAtEveryStart() {
        // Registers a WebView package on Robolectric's shadow before either activity is created.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Robolectric.setupActivity(MainActivity.class);
        // Only this second instance is checked, so whatever the first start leaves behind must not
        // change the loaded URL.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", second.getBridge().getWebView().getUrl());
    }
}
