// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.HashMap;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public void set(NamespacedKey key, PersistentDataType type, Object value) {
        put(key, value);
    }

    /**
     * Type ignored; Bukkit's has also checks type.
     */
    public boolean has(NamespacedKey key, PersistentDataType type) {
        return containsKey(key);
    }
}
