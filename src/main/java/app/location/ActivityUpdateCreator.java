/*
 * Rebuilds a LocationStatus from a Parcel that uses a tagged-field layout. It reads fields until
 * it reaches the end position recorded in the header, keeps default values for absent fields, and
 * skips ids it does not know.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ActivityUpdateCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      long firstTime = -1L;
      int secondValue = 1;
      long secondTime = -1L;
      int firstValue = 1;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The (char) cast keeps the low 16 bits of the header as the field id. Ids 1 and 2 fill
         // the int values and ids 3 and 4 fill the long times.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelReader.skipField(parcel, header);
                  } else {
                     secondTime = ParcelReader.readLong(parcel, header);
                  }
               } else {
                  firstTime = ParcelReader.readLong(parcel, header);
               }
            } else {
               secondValue = ParcelReader.readInt(parcel, header);
            }
         } else {
            firstValue = ParcelReader.readInt(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Fields missing from the parcel leave both ints at 1 and both times at -1.
      return new LocationStatus(firstValue, secondValue, firstTime, secondTime);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationStatus[size];
   }
}
