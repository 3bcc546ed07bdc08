package reflect.support;

import kt.runtime.reflect.KCallable;

/**
 * Base of callable references. The owner, name and signature come from the subclass; the reflected
 * form is computed once and kept.
 */
public abstract class CallableReference implements KCallable {
    /** The bound receiver, or null for an unbound reference. */
    public Object receiver;
    public KCallable reflected;

    public CallableReference() {
    }

    public CallableReference(Object receiver) {
        this.receiver = receiver;
    }

    public abstract KCallable getReflected();

    /**
     * Only a non-null result is cached. If getReflected returns null, it runs again on every call.
     */
    public KCallable compute() {
        if (reflected == null) {
            reflected = getReflected();
        }
        return reflected;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    /**
     * Subclasses that can name an owner must override this, because the base always throws.
     */
    public Object getOwner() {
        throw new AbstractMethodError();
    }

    public String getName() {
        throw new AbstractMethodError();
    }

    public String getSignature() {
        throw new AbstractMethodError();
    }
}
