package e.x;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A Parcel implementation that supports sectional reading and writing
 * from/to a single Parcel.
 */
public class b extends a {

    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String prefix;
    public final SparseIntArray sectionPositions;

    public int openKey;
    public int nextRead;
    public int lastReadKey;

    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    /** Constructor that also sets the section boundaries, used for child Parcels.*/
    public b(Parcel parcel, int start, int end, String prefix,
             ArrayMap<String, Method> writeMethods,
             ArrayMap<String, Method> readMethods,
             ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.sectionPositions = new SparseIntArray();
        this.openKey = -1;
        this.nextRead = 0;
        this.lastReadKey = -1;

        this.parcel = parcel;
        this.start = start;
        this.end = end;
        nextRead = start;
        this.prefix = prefix;
    }

    @Override
    public a b() {
        // A child reads up to the parent's next unread section, or to the parent's end if nothing
        // has been read yet.
        return new b(parcel, parcel.dataPosition(),
                nextRead==start? end: nextRead,
                prefix + "  ", writeMethods, readMethods, classes);
    }

    @Override
    public void a() {
        // openKey is -1 until the first l(), so nothing is patched before any section has been
        // opened.
        if (openKey >= 0) {
            int section = sectionPositions.get(openKey);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(section);
            // Overwrites the 0 placeholder with the section length including its header. For
            // example, a header at 100 and a position of 120 gives 20.
            parcel.writeInt(pos - section);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public void l(int key) {
        // The previous section has to be closed first, because sectionPositions and openKey only
        // track the most recent open section.
        a();
        openKey = key;
        sectionPositions.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public boolean h(int key) {
        while (nextRead < end) {
            if (lastReadKey == key) return true;
            // Keys are compared as decimal strings, so 10 sorts before 9. The writer's order must
            // match for this early return to hold.
            if (String.valueOf(lastReadKey).compareTo(String.valueOf(key)) > 0) {
                // out of order; assume missing
                return false;
            }

            parcel.setDataPosition(nextRead);
            int sectionSize = parcel.readInt();
            lastReadKey = parcel.readInt();
            // A size of 0, such as an unpatched placeholder, leaves nextRead unchanged, and the
            // loop would never advance.
            nextRead += sectionSize;
        }
        // When the end is reached, the last key read still counts as a match.
        return lastReadKey == key;
    }

}
