/*
 * Checks that function and property references compare, hash and print by their owner, name,
 * signature and receiver, and that the null-check helpers throw with their own frames removed from
 * the stack trace. Function is a minimal FunctionReference whose parts come from its constructor,
 * letting any single part be varied.
 */
package reflect.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kt.runtime.InternalException;

import org.junit.Test;

/** Callable references and null checks. */
public class CallableReferenceTest {

    /** A function reference whose owner, name and signature come from this subclass. */
    static class Function extends FunctionReference {
        final Object owner;
        final String name;
        final String signature;

        Function(Object owner, String name, String signature, Object receiver) {
            super(1, receiver);
            this.owner = owner;
            this.name = name;
            this.signature = signature;
        }

        @Override
        public Object getOwner() {
            return owner;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getSignature() {
            return signature;
        }
    }

    @Test
    public void referencesCompareHashAndPrintByTheirParts() {
        Function save = new Function(String.class, "save", "save(I)V", null);
        assertEquals(save, new Function(String.class, "save", "save(I)V", null));
        assertEquals(save.hashCode(), new Function(String.class, "save", "save(I)V", null).hashCode());
        assertEquals("function save (Kotlin reflection is not available)", save.toString());
        assertEquals("constructor (Kotlin reflection is not available)",
                new Function(String.class, "<init>", "<init>()V", null).toString());

        PropertyReferenceImpl uid = new PropertyReferenceImpl(String.class, "uid", "getUid()", "card");
        assertEquals(uid, new PropertyReferenceImpl(String.class, "uid", "getUid()", "card"));
        // The hash ignores the receiver, since receivers "card" and "other" give the same hash,
        // while equality includes it.
        assertEquals(uid.hashCode(), new PropertyReferenceImpl(String.class, "uid", "getUid()", "other").hashCode());
        assertEquals("property uid (Kotlin reflection is not available)", uid.toString());
    }

    @Test
    public void anyDifferingPartMakesReferencesUnequal() {
        Function save = new Function(String.class, "save", "save(I)V", "a");
        assertNotEquals(save, new Function(Integer.class, "save", "save(I)V", "a"));
        assertNotEquals(save, new Function(null, "save", "save(I)V", "a"));
        assertNotEquals(save, new Function(String.class, "load", "save(I)V", "a"));
        assertNotEquals(save, new Function(String.class, "save", "save(J)V", "a"));
        assertNotEquals(save, new Function(String.class, "save", "save(I)V", "b"));
        // Two null owners still compare equal when every other part matches.
        assertEquals(new Function(null, "save", "save(I)V", null), new Function(null, "save", "save(I)V", null));

        PropertyReferenceImpl uid = new PropertyReferenceImpl(String.class, "uid", "getUid()", "a");
        assertNotEquals(uid, new PropertyReferenceImpl(Integer.class, "uid", "getUid()", "a"));
        assertNotEquals(uid, new PropertyReferenceImpl(String.class, "name", "getUid()", "a"));
        assertNotEquals(uid, new PropertyReferenceImpl(String.class, "uid", "getName()", "a"));
        assertNotEquals(uid, new PropertyReferenceImpl(String.class, "uid", "getUid()", null));
        assertNotEquals(uid, "uid");
    }

    @Test
    public void nullChecksThrowWithTheirOwnFramesCut() {
        try {
            NullChecks.checkNotNull(null, "card");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("card must not be null", e.getMessage());
            // The top frame of the trace is the caller, not NullChecks, so the helper's own frames
            // are cut.
            assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        }
        try {
            find(null);
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the calling class and method and the parameter, and the top frame
            // is find itself.
            assertEquals("Parameter specified as non-null is null: method " + getClass().getName()
                    + ".find, parameter uid", e.getMessage());
            assertEquals("find", e.getStackTrace()[0].getMethodName());
        }
        try {
            NullChecks.throwUnsupportedOperation();
            fail();
        } catch (InternalException e) {
            assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        }
        // A non-null value passes without throwing, and areEqual treats two nulls as equal but one
        // null as unequal to a value.
        NullChecks.checkNotNull("card", "card");
        assertTrue(NullChecks.areEqual(null, null));
        assertFalse(NullChecks.areEqual(null, "a"));
        assertFalse(NullChecks.areEqual("a", null));
    }

    private static void find(String uid) {
        NullChecks.checkNotNullParameter(uid, "uid");
    }
}
