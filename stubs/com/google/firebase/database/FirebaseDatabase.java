/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server cannot
 * be had here. It serves the JSON tree of the file named by the system property
 * firebase.database.file, read again at each request. Only the members that Gertee calls are here.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // Works without an initialized FirebaseApp, where the real getInstance throws.
        return instance;
    }

    /**
     * The child at a slash-separated path from the root.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
