/*
 * Each job is built from real or Robolectric Android objects, and its result is printed. f0_2 kind
 * 25 runs over a preferences-backed queue, and DispatchingTask kind 13 creates a VersionEntry from
 * a lookup that maps Context to the application. A CompatAdapter answers a request for the root of
 * localhost through a PathMatcher and an asset handler on a Cordova system WebView engine.
 */
package example;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.f0_2;
import app.camera.dispatch.DispatchingTask;
import app.webview.CompatAdapter;
import camera2.ComponentLookup;
import plugins.PluginRegistry;
import shared.VersionEntry;
import webclient.AssetPathHandler;
import webclient.EngineWebViewClient;
import webcompat.PathMatcher;

/** Runs three jobs as a host app would, with Robolectric as the host, and prints what they returned. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        SharedPreferences prefs = app.getSharedPreferences("example", Context.MODE_PRIVATE);
        // The queue starts as "first" then "second", with ";" as separator and "queue" as key. The
        // print shows what kind 25 left under that key, or null if it left nothing.
        new f0_2(25, new com.getcapacitor.SharedPreferencesQueue(prefs, "queue", ";", new ArrayDeque<>(Arrays.asList("first", "second")))).run();
        System.out.println("f0_2 kind 25 stored: " + prefs.getString("queue", null));

        ComponentLookup lookup = new ComponentLookup(Collections.singletonMap(Context.class, app));
        VersionEntry target = (VersionEntry) new DispatchingTask(13, "target-sdk", new info.InfoExtractor(5)).create(lookup);
        System.out.println("DispatchingTask create kind 13: " + target.name + " = " + target.value);

        SystemWebViewEngine engine = new SystemWebViewEngine(new WebView(app), new PluginRegistry());
        PathMatcher matcher = new PathMatcher("localhost", "/", false, new AssetPathHandler(new EngineWebViewClient(engine), engine));
        // The adapter's list holds only this matcher, for host localhost and prefix "/"; the
        // response body is read whole and trimmed before printing.
        WebResourceResponse page = new CompatAdapter(0, new ArrayList<>(List.of(matcher))).interceptRequest(Uri.parse("https://localhost/"));
        System.out.println("CompatAdapter interceptRequest: " + new String(page.getData().readAllBytes()).trim());
    }
}
