/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored objects that a query matched.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> matches) {
        // A fixed copy, where Realm's results follow later changes to the store.
        super(matches);
    }
}
