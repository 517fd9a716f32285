/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a stored object, stored with it.
 */
public class RealmList<E> extends ArrayList<E> {
}
