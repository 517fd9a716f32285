/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

/**
 * Base of the stored classes; a stored object's fields are read and written as they are.
 */
public abstract class RealmObject {
}
