/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server cannot
 * be had here. It serves the JSON tree of the file named by the system property
 * firebase.database.file, read again at each request. Only the members that Gertee calls are here.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One node of the tree: its key, its children in the file's order, and its value mapped onto a
 * model class by field name.
 */
public class DataSnapshot {
    private static final Gson gson = new Gson();
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet())
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson fills every field, private ones too, and needs no no-argument constructor, where
        // the Firebase client maps public fields and setters and requires one.
        return value == null ? null : gson.fromJson(value, valueType);
    }
}
