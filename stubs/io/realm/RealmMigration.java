/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
