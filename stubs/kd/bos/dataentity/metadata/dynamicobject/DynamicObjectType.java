/*
 * Stand-in for the platform's DynamicObjectType: an entity name and the property names it
 * declares. Reads no store data; the store keeps objects under this name.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicObjectType {
    private final String name;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public DynamicObjectType(String name, String... propertyNames) {
        this.name = name;
        for (String propertyName : propertyNames) {
            properties.put(propertyName, propertyName);
        }
    }

    public String getName() {
        return name;
    }

    public String getExtendName() {
        return name;
    }

    /**
     * get(name) is non-null only for a declared property.
     */
    public Map<String, String> getProperties() {
        return properties;
    }
}
