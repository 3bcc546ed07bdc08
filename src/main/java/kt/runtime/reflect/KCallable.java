package kt.runtime.reflect;

/**
 * A callable: a function or a property.
 */
public interface KCallable {
}
