/*
 * Stand-in for the platform's business data service, and the one in-memory store that every other
 * stand-in reads: saved objects kept by entity (type) name and id.
 */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {
    private static final Map<String, Map<Long, DynamicObject>> STORE = new HashMap<>();

    /**
     * Keeps each object under its type name and id, replacing one saved before with that id.
     */
    public static void save(DynamicObject... objects) {
        for (DynamicObject obj : objects) {
            STORE.computeIfAbsent(obj.getDynamicObjectType().getName(), k -> new LinkedHashMap<>()).put(obj.getLong("id"), obj);
        }
    }

    /**
     * Empties the store (for the host example and tests).
     */
    public static void clear() {
        STORE.clear();
    }

    /**
     * The saved objects of the entity that pass every filter; all their fields are there.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return STORE.getOrDefault(entityName, Collections.emptyMap()).values().stream()
                .filter(obj -> Arrays.stream(filters).allMatch(f -> f.test(obj)))
                .toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingle(Object pk, String entityName, String selectProperties) {
        DynamicObject[] found = load(entityName, selectProperties, new QFilter[]{new QFilter("id", "=", pk)});
        return found.length == 0 ? null : found[0];
    }
}
