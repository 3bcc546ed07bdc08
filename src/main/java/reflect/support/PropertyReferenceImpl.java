package reflect.support;

import kt.runtime.reflect.KCallable;

/**
 * A property reference that holds its owner, name and signature.
 */
public class PropertyReferenceImpl extends PropertyReference {
    public final Object owner;
    public final String name;
    public final String signature;

    /**
     * receiver is assigned directly, not through super(receiver). A null receiver makes the
     * reference unbound.
     */
    public PropertyReferenceImpl(Object owner, String name, String signature, Object receiver) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.receiver = receiver;
    }

    @Override
    public KCallable getReflected() {
        // Without reflection the reference stands for its own reflected form.
        return this;
    }
}
