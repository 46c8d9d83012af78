/*
 * Converts a RealmList of Realm objects to and from an Android Parcel for the Parceler library.
 * The size is written first, then each element wrapped as a Parcelable; reading reverses this into
 * a new list.
 */
package lt.bradavo.tamo.models;

import android.os.Parcel;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Iterator;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class RealmListParcelConverter implements TypeRangeParcelConverter<RealmList<? extends RealmObject>, RealmList<? extends RealmObject>> {

    private static final int NULL = -1;

    public RealmListParcelConverter(){}

    @Override
    public RealmList fromParcel(Parcel in) {
        int size = in.readInt();

        RealmList list = new RealmList();

        for (int i = 0; i < size; i++) {
            list.add((RealmObject) Parcels.unwrap(in.readParcelable(this.getClass().getClassLoader())));
        }

        return list;
    }

    @Override
    public void toParcel(RealmList<? extends RealmObject> input, Parcel dest) {
        // A null list is written as size -1; on reading, that size makes the loop run zero times,
        // so a null list comes back as an empty one rather than null.
        int size = input == null ? NULL : input.size();
        dest.writeInt(size);

        if (input != null) {
            for (Iterator<? extends RealmObject> iterator = input.iterator(); iterator.hasNext(); ) {
                RealmObject object = iterator.next();
                dest.writeParcelable(Parcels.wrap(object), 0);
            }
        }
    }

}
