/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

/**
 * The store as a migration sees it: its schema by class name.
 */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Realm realm) {
        this.schema = new RealmSchema(realm);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
