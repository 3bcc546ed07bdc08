/*
 * Marker for the property kind of callable; it declares no members.
 */
package kt.runtime.reflect;

public interface KProperty extends KCallable {
}
