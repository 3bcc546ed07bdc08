package reflect.support;

/**
 * Holds the reflection factory; null when reflection is not available.
 */
public class Reflection {
    public static Object factory;
}
