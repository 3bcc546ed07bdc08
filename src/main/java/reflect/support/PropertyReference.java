/*
 * Gives property references equality, hashing and text based on owner, name and signature, which
 * it reads by casting to PropertyReferenceImpl.
 */
package reflect.support;

import kt.runtime.reflect.KCallable;
import kt.runtime.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty
{
	@Override
	public boolean equals(Object other)
	{
		if (other == this) {
			return true;
		}
		if ((other instanceof PropertyReference)) {
			PropertyReference otherReference = (PropertyReference)other;
			// Both sides are cast to PropertyReferenceImpl, so this comparison needs that concrete
			// type, while bound receivers are compared null-safely.
			PropertyReferenceImpl self = (PropertyReferenceImpl)this;
			PropertyReferenceImpl otherImpl = (PropertyReferenceImpl)otherReference;
			return (self.owner.equals(otherImpl.owner)) && (self.name.equals(otherImpl.name)) && (self.signature.equals(otherImpl.signature)) && (NullChecks.areEqual(getBoundReceiver(), otherReference.getBoundReceiver()));
		}
		if ((other instanceof KProperty)) {
			return other.equals(compute());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		PropertyReferenceImpl self = (PropertyReferenceImpl)this;
		// Uses the FunctionReference.hashCode formula but has no null-owner case; e.g. hashes 1, 2
		// and 3 give 1026.
		return (self.owner.hashCode() * 31 + self.name.hashCode()) * 31 + self.signature.hashCode();
	}

	@Override
	public String toString()
	{
		// Hands off to the computed reflection object when it is a different object, and otherwise
		// names the property itself.
		KCallable reflected = compute();
		if (reflected != this) {
			return reflected.toString();
		}
		return "property " + ((PropertyReferenceImpl)this).name + " (Kotlin reflection is not available)";
	}
}
