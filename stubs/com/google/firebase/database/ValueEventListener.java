/*
 * Stand-in for the Firebase Realtime Database client, which is not served and whose server cannot
 * be had here. It serves the JSON tree of the file named by the system property
 * firebase.database.file, read again at each request. Only the members that Gertee calls are here.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
