/*
 * Represents a reference to a function, with its arity and an optional bound receiver; its
 * equality, hashing and text come from the owner, name and signature that CallableReference
 * supplies.
 */
package reflect.support;

import java.io.Serializable;

import kt.runtime.reflect.KCallable;
import kt.runtime.reflect.KFunction;

public class FunctionReference extends CallableReference implements Serializable, KFunction
{
    public final int arity;
    public FunctionReference(int arity, Object receiver)
    {
        super(receiver);
        this.arity = arity;
    }
    
    @Override
    public KCallable getReflected()
	    {
        // Throws a NullPointerException while no reflection factory is set, and otherwise the
        // reference stands for itself.
        if (Reflection.factory == null) {
          throw null;
        }
        return this;
      }

    @Override
    public boolean equals(Object other)
	    {
        if (other == this) {
          return true;
        }
        if ((other instanceof FunctionReference)) {
          FunctionReference reference = (FunctionReference)other;
          Object owner = getOwner();
          // Owners match when both are null or both are equal; after that, name, signature and
          // bound receiver must all match too.
          if (owner == null ? reference.getOwner() != null : 
					!owner.equals(reference.getOwner())) {
            return false;
          }
          return (getName().equals(reference.getName())) && (getSignature().equals(reference.getSignature())) && (NullChecks.areEqual(getBoundReceiver(), reference.getBoundReceiver()));
        }
        // Any other KFunction is compared against the result of compute.
        if ((other instanceof KFunction)) {
          return other.equals(compute());
        }
        return false;
      }

    @Override
    public int hashCode()
	    {
        // The hash leaves out the bound receiver, so equal references still hash alike; e.g. owner
        // hash 1, name hash 2 and signature hash 3 give (31 + 2) * 31 + 3 = 1026.
        int i;
        Object owner = getOwner();
		if (owner == null) {
          i = 0;
		}
		
		else {
          i = owner.hashCode() * 31;
        }
        
		return (i + getName().hashCode()) * 31 + getSignature().hashCode();
      }

    @Override
    public String toString()
    {
        KCallable reflected = compute();
        if (reflected != this) {
          return reflected.toString();
        }
        // "<init>" is the JVM's method name for constructors.
        if ("<init>".equals(getName())) {
          return "constructor (Kotlin reflection is not available)";
        }
        return "function " + getName() + " (Kotlin reflection is not available)";
      }
}
