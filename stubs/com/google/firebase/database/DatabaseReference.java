/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server cannot
 * be had here. It serves the JSON tree of the file named by the system property
 * firebase.database.file, read again at each request. Only the members that Gertee calls are here.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private static final String FILE_PROPERTY = "firebase.database.file";
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and answers on the main thread, as the real client does: onDataChange
     * with the node at this path (a missing node has no value and no children), or onCancelled
     * when the file is missing or unreadable.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Split as given, so a leading or doubled slash yields an empty key that finds no node,
        // while the Firebase client normalizes such paths.
        final String[] keys = path.split("/");
        JsonElement node;
        try (Reader reader = new InputStreamReader(new FileInputStream(System.getProperty(FILE_PROPERTY, "")), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
            for (String key : keys) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read the database: " + e.getMessage());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(keys[keys.length - 1], node);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
