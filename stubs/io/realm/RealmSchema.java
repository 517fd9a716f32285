/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

/**
 * The classes of a store by name. Removing a class drops its objects.
 */
public class RealmSchema {
    private final Realm realm;

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    public void remove(String className) {
        if (!realm.classNames.contains(className))
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        realm.removeClass(className);
    }

    public RealmObjectSchema create(String className) {
        if (!realm.classNames.add(className))
            throw new IllegalArgumentException("Class already exists: " + className);
        return new RealmObjectSchema();
    }

    public RealmObjectSchema get(String className) {
        return realm.classNames.contains(className) ? new RealmObjectSchema() : null;
    }
}
