/*
 * Carries a Child through an Android Parcel using Parceler's IdentityCollection. write and read
 * must handle the same items in the same order: an identity key, then firstName, lastName and
 * childId. The identity map lets a Child instance that appears several times be written once and
 * restored as one shared object.
 */
package lt.bradavo.tamo.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all") public class Child$$Parcelable implements Parcelable, ParcelWrapper<Child> {

  private Child child;

  @SuppressWarnings("unused")
  public static final Parcelable.Creator<Child$$Parcelable> CREATOR
      = new Creator<Child$$Parcelable>() {
    @Override
    public Child$$Parcelable createFromParcel(Parcel parcel) {
      return new Child$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Child$$Parcelable[] newArray(int size) {
      return new Child$$Parcelable[size];
    }
  };

  public Child$$Parcelable(Child child) {
    this.child = child;
  }

  @Override
  public Child getParcel() {
    return child;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(child, parcel, flags, new IdentityCollection());
  }

  @SuppressWarnings("unchecked")
  public static void write(Child child, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an instance not yet written; otherwise only its key goes into the parcel
    // and the fields are skipped.
    int identityHash = identity.getKey(child);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(identity.put(child));
      parcel.writeString(child.getFirstName());
      parcel.writeString(child.getLastName());
      parcel.writeLong(child.getChildId());
    }
  }

  @SuppressWarnings("unchecked")
  public static Child read(Parcel parcel, IdentityCollection identity) {
    int identityHash = parcel.readInt();
    // A known key returns the earlier instance instead of reading any fields.
    if (identity.containsKey(identityHash)) {
      // A reserved key means that instance is still being built, which signals a reference loop.
      if (identity.isReserved(identityHash)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Child) identity.get(identityHash);
    }
    Child child = new Child();
    // Reserving a slot before reading the fields marks the object as under construction.
    int key = identity.reserve();
    identity.put(key, child);
    child.setFirstName(parcel.readString());
    child.setLastName(parcel.readString());
    child.setChildId(parcel.readLong());
    // Registered under the parcel's key so that later references to it resolve to this same
    // instance.
    identity.put(identityHash, child);
    return child;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
