/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here, and
 * the instance count that its tests read.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One store file, shared by every caller in the process, as Realm's instances share their data.
 * The file holds the schema version, the class names and each class's objects; it is written at
 * each commitTransaction. Objects are read from it when their class is first queried, and the
 * objects that queries and copyToRealm return are the stored ones, so their setters change what
 * the next commit writes.
 */
public class Realm {
    private static final String FILE_NAME = "default.realm";
    private static final Gson gson = new Gson();
    private static final Map<String, Realm> openRealms = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final File file;
    private final long schemaVersion;
    private int references;
    final Set<String> classNames = new LinkedHashSet<>();
    private final Map<String, JsonArray> unread = new HashMap<>();
    private final Map<String, List<Object>> objects = new HashMap<>();

    /**
     * Called once at each start of the app: stores are read again from their files.
     */
    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
        // Unlike Realm.init, this sets no default configuration, so a first getDefaultInstance
        // before setDefaultConfiguration fails on a null configuration.
        openRealms.clear();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // One instance serves every thread, where Realm gives each thread its own.
        Realm realm = openRealms.get(file.getPath());
        if (realm == null) {
            realm = new Realm(file, defaultConfiguration);
            openRealms.put(file.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * How many getDefaultInstance calls are not closed yet.
     */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        Realm realm = openRealms.get(new File(context.getFilesDir(), FILE_NAME).getPath());
        // The argument is ignored and the count spans all threads, where Realm counts the calling
        // thread's instances.
        return realm == null ? 0 : realm.references;
    }

    /**
     * Each getDefaultInstance is matched by a close. When the last one is closed the store is let
     * go, and the next getDefaultInstance reads it again from its file.
     */
    public void close() {
        if (--references == 0)
            openRealms.remove(file.getPath(), this);
    }

    /**
     * A new file is made at the configured version; an older one is migrated up to it.
     */
    private Realm(File file, RealmConfiguration configuration) {
        this.file = file;
        this.schemaVersion = configuration.schemaVersion;
        if (file.exists()) {
            JsonObject root;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            for (JsonElement name : root.getAsJsonArray("classes"))
                classNames.add(name.getAsString());
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("objects").entrySet())
                unread.put(entry.getKey(), entry.getValue().getAsJsonArray());
            long fileVersion = root.get("schemaVersion").getAsLong();
            // A file at a higher version than configured opens as it is, where Realm throws
            // IllegalArgumentException.
            if (fileVersion >= schemaVersion)
                return;
            // A missing migration fails here with a NullPointerException, where Realm throws
            // RealmMigrationNeededException.
            configuration.migration.migrate(new DynamicRealm(this), fileVersion, schemaVersion);
        }
        save();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objectsOf(clazz));
    }

    @SuppressWarnings("unchecked")
    public <E> E copyToRealm(E object) {
        Class<E> clazz = (Class<E>) object.getClass();
        E stored = gson.fromJson(gson.toJsonTree(object), clazz);
        objectsOf(clazz).add(stored);
        return stored;
    }

    public void delete(Class<?> clazz) {
        unread.remove(clazz.getSimpleName());
        objects.put(clazz.getSimpleName(), new ArrayList<>());
    }

    public void deleteAll() {
        unread.clear();
        objects.clear();
    }

    /**
     * Does nothing: copyToRealm, delete and setters work without a transaction, where Realm throws
     * IllegalStateException; changes reach the file only at commitTransaction.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        save();
    }

    void removeClass(String className) {
        classNames.remove(className);
        unread.remove(className);
        objects.remove(className);
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> objectsOf(Class<E> clazz) {
        String className = clazz.getSimpleName();
        List<Object> list = objects.get(className);
        if (list == null) {
            list = new ArrayList<>();
            JsonArray rows = unread.remove(className);
            if (rows != null) {
                for (JsonElement row : rows)
                    list.add(gson.fromJson(row, clazz));
            }
            objects.put(className, list);
            classNames.add(className);
        }
        return (List<E>) list;
    }

    private void save() {
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        JsonArray classes = new JsonArray();
        for (String className : classNames)
            classes.add(className);
        root.add("classes", classes);
        JsonObject rows = new JsonObject();
        for (Map.Entry<String, JsonArray> entry : unread.entrySet())
            rows.add(entry.getKey(), entry.getValue());
        for (Map.Entry<String, List<Object>> entry : objects.entrySet())
            rows.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
        root.add("objects", rows);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
