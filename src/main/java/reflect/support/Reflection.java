package reflect.support;

/**
 * Holds the reflection factory. Kotlin reflection is not available here, so it is a plain object
 * under which a reference stands for its own reflected form.
 */
public class Reflection {
    /**
     * A plain Object, so only Object's own methods are available on it.
     */
    public static Object factory = new Object();
}
