/*
 * Stand-in for Realm (io.realm), whose native library runs on Android devices only: a small object
 * store kept as JSON in the app's files folder. Only the members that Gertee calls are here.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Conditions on stored objects' fields by name. A path such as "recipes.saved" follows a list
 * field and matches when any element does.
 */
public class RealmQuery<E> {
    private final List<E> matches;

    RealmQuery(List<E> objects) {
        this.matches = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, fieldValue -> Objects.equals(value, fieldValue));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, fieldValue -> Objects.equals(value, fieldValue));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        // A field that is not a number just fails to match, where Realm throws
        // IllegalArgumentException for a field of another type.
        return filter(fieldName, fieldValue -> fieldValue instanceof Number && ((Number) fieldValue).longValue() >= value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches);
    }

    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private interface Condition {
        boolean test(Object fieldValue);
    }

    private RealmQuery<E> filter(String fieldPath, Condition condition) {
        String[] path = fieldPath.split("\\.");
        List<E> kept = new ArrayList<>();
        for (E object : matches) {
            if (matches(object, path, 0, condition))
                kept.add(object);
        }
        matches.clear();
        matches.addAll(kept);
        return this;
    }

    private static boolean matches(Object object, String[] path, int index, Condition condition) {
        Object value = read(object, path[index]);
        if (index == path.length - 1)
            return condition.test(value);
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null && matches(element, path, index + 1, condition))
                    return true;
            }
            return false;
        }
        return value != null && matches(value, path, index + 1, condition);
    }

    private static Object read(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getSimpleName());
    }
}
