// Stand-in for Magnolia CMS's class of this name.
package info.magnolia.objectfactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Components {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    /**
     * A type that was never set gives null here, unlike Magnolia, which resolves it through its
     * component provider.
     */
    public static <T> T getComponent(Class<T> type) {
        return type.cast(COMPONENTS.get(type));
    }

    public static <T> void setComponent(Class<T> type, T component) {
        COMPONENTS.put(type, component);
    }
}
