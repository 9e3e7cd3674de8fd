/*
 * Stand-in for the platform's query filter: "=" or "in" tested against one property of a saved
 * object of the store. A referenced object is compared by its id; values compare by their text,
 * so 100 and 100L are equal.
 */
package kd.bos.orm.query;

import java.util.Arrays;
import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(DynamicObject obj) {
        String actual = key(obj.get(property));
        if ("in".equals(cp)) {
            Collection<?> values = value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value;
            return values.stream().anyMatch(v -> key(v).equals(actual));
        }
        return key(value).equals(actual);
    }

    private static String key(Object v) {
        return String.valueOf(v instanceof DynamicObject ? ((DynamicObject) v).get("id") : v);
    }
}
