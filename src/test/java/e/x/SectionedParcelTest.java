/*
 * Writes two numbered sections into one Parcel, an int under key 1 and a string under key 2, and
 * checks the raw layout and the lookups by key. The layout read back is a length int, then a key
 * int, then the value. The first section therefore spans offsets 0 to 12, its length 12 covering
 * the length, the key and the int, and the second starts at offset 12.
 */
package e.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Numbered sections written into one Parcel and found again. */
@RunWith(RobolectricTestRunner.class)
public class SectionedParcelTest {

    /** Writes section 1 holding an int and section 2 holding a string. */
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        b writer = new b(parcel);
        writer.a();
        writer.l(1);
        parcel.writeInt(100);
        writer.l(2);
        parcel.writeString("two");
        writer.a();
        // Rewinding to 0 lets each test read from the start.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void sectionsCarryTheirLengthAndAreFoundForReading() {
        Parcel parcel = written();
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());
        assertEquals(100, parcel.readInt());
        // The second section runs from offset 12 to the end, so its length is the parcel size
        // minus 12.
        assertEquals(parcel.dataSize() - 12, parcel.readInt());
        assertEquals(2, parcel.readInt());

        parcel.setDataPosition(0);
        b reader = new b(parcel);
        assertTrue(reader.h(2));
        assertEquals("two", parcel.readString());
    }

    @Test
    public void childReadsOnFromTheParentsPosition() {
        Parcel parcel = written();
        b reader = new b(parcel);
        assertTrue(reader.h(1));

        b child = (b) reader.b();
        // The child's bounds are offsets 8 to 12, the 4-byte int value after the length and key of
        // section 1, and it shares its parent's writeMethods.
        assertEquals(8, child.start);
        assertEquals(12, child.end);
        assertSame(reader.writeMethods, child.writeMethods);
        assertEquals(100, parcel.readInt());
    }

    @Test
    public void missingAndOutOfOrderKeysAreNotFound() {
        Parcel parcel = written();
        assertFalse(new b(parcel).h(3));

        parcel.setDataPosition(0);
        b reader = new b(parcel);
        // Once key 2 has been found, key 1, which lies behind it, is not found.
        assertTrue(reader.h(2));
        assertFalse(reader.h(1));
    }
}
