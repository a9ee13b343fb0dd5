// Stands in for Capacitor's Filesystem plugin (resolving a request to a file Uri).
package com.capacitorjs.plugins.filesystem;

import android.content.Context;
import android.net.Uri;

import ab.FileUriFetcher;

import be.ContentRequest;

import com.getcapacitor.PluginCall;
import com.getcapacitor.Plugin;

import java.io.File;

public class FilesystemPlugin extends Plugin {
    // A request without a directory names a Uri or absolute path; "CACHE" is the app's cache
    // directory and any other directory its files directory.
    public void runWithPermission(ContentRequest request, PluginCall call, FileUriFetcher fetcher) {
        Context context = bridge.context;
        Uri uri;
        if (request.directory == null) {
            uri = Uri.parse(request.path);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(request.path));
            }
        } else {
            // Capacitor's Filesystem maps each directory, such as DOCUMENTS, to its own folder;
            // this stub sends everything but CACHE to the files directory.
            File base = "CACHE".equals(request.directory) ? context.getCacheDir() : context.getFilesDir();
            uri = Uri.fromFile(new File(base, request.path));
        }
        fetcher.fetch(uri, call);
    }
}
