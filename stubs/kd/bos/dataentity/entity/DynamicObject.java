/*
 * Stand-in for the host platform's data entity: holds field values by name; a field never set
 * reads as null, and a boolean field never set reads as false.
 */
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
    private final Map<String, Object> values = new HashMap<>();

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String name) {
        return (String) values.get(name);
    }

    public boolean getBoolean(String name) {
        return Boolean.TRUE.equals(values.get(name));
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) values.get(name);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        return (DynamicObjectCollection) values.get(name);
    }
}
