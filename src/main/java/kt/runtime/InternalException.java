package kt.runtime;

/**
 * Thrown for an operation that the runtime does not support.
 */
public class InternalException extends RuntimeException {
}
