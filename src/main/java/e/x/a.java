package e.x;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a Parcel that is written and read in numbered sections. The three maps are shared with
 * every child made by b().
 */
public abstract class a {
    /**
     * Keyed by String. Together with the other two maps, these are handed unchanged to every child
     * from b().
     */
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * The maps are stored by reference, so instances built with the same maps see each other's
     * entries.
     */
    public a(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
             ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    /** Returns a child that reads on from the current position. */
    public abstract a b();

    /** Closes the section that is open. */
    public abstract void a();

    /** Opens the section with the given key for writing. */
    public abstract void l(int key);

    /** Finds the section with the given key for reading. */
    public abstract boolean h(int key);
}
