/*
 * Marker for the function kind of callable; it declares no members.
 */
package kt.runtime.reflect;

public interface KFunction extends KCallable {
}
