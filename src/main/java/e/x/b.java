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

    public final Parcel e;
    public final int f_3;
    public final int g;
    public final String h;
    public final SparseIntArray d;

    public int i;
    public int j;
    public int k;

    public b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    /** Constructor that also sets the section boundaries, used for child Parcels.*/
    public b(Parcel p, int start, int end, String prefix,
             ArrayMap<String, Method> wMethods,
             ArrayMap<String, Method> rMethods,
             ArrayMap<String, Class> classes) {
        super(wMethods, rMethods, classes);
        this.d = new SparseIntArray();
        this.i = -1;
        this.j = 0;
        this.k = -1;

        e = p;
        f_3 = start;
        g = end;
        j = start;
        this.h = prefix;
    }

    @Override
    public a b() {
        // A child reads up to the parent's next unread section, or to the parent's end if nothing
        // has been read yet.
        return new b(e, e.dataPosition(),
                j==f_3? g: j,
                h + "  ", a_4, b, c);
    }

    @Override
    public void a() {
        // i is -1 until the first l(), so nothing is patched before any section has been opened.
        if (i >= 0) {
            int section = d.get(i);
            int pos = e.dataPosition();
            e.setDataPosition(section);
            // Overwrites the 0 placeholder with the section length including its header. For
            // example, a header at 100 and a position of 120 gives 20.
            e.writeInt(pos - section);
            e.setDataPosition(pos);
        }
    }

    @Override
    public void l(int key) {
        // The previous section has to be closed first, because d and i only track the most recent
        // open section.
        a();
        i = key;
        d.put(key, e.dataPosition());
        e.writeInt(0);
        e.writeInt(key);
    }

    @Override
    public boolean h(int key) {
        while (j < g) {
            if (k == key) return true;
            // Keys are compared as decimal strings, so 10 sorts before 9. The writer's order must
            // match for this early return to hold.
            if (String.valueOf(k).compareTo(String.valueOf(key)) > 0) {
                // out of order; assume missing
                return false;
            }

            e.setDataPosition(j);
            int sectionSize = e.readInt();
            k = e.readInt();
            // A size of 0, such as an unpatched placeholder, leaves j unchanged, and the loop
            // would never advance.
            j += sectionSize;
        }
        // When the end is reached, the last key read still counts as a match.
        return k == key;
    }

}
