/*
 * Rebuilds a LocationAvailability from a tagged-field Parcel. It reads each field by the low 16
 * bits of its header until the end recorded in the parcel header, and skips unknown ids.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

import parcel.ParcelReader;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      int firstStatus = 1;
      int secondStatus = 1;
      // A missing field keeps its default: 1 for both statuses, 1000 for locationStatus, 0 for
      // timestamp and null for the statuses array.
      int locationStatus = 1000;
      long timestamp = 0L;
      LocationStatus[] statuses = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char) header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     if (fieldId != 5) {
                        ParcelReader.skipField(parcel, header);
                        continue;
                     }
                     // Field 5 holds a typed array whose elements are built by
                     // LocationStatus.CREATOR.
                     statuses = ParcelReader.createTypedArray(parcel, header, LocationStatus.CREATOR);
                     continue;
                  }
                  locationStatus = ParcelReader.readInt(parcel, header);
                  continue;
               }
               timestamp = ParcelReader.readLong(parcel, header);
               continue;
            }
            secondStatus = ParcelReader.readInt(parcel, header);
            continue;
         }
         firstStatus = ParcelReader.readInt(parcel, header);
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // The constructor takes the id-4 value first, so the arguments come in field-id order 4, 1,
      // 2, 3, 5.
      return new LocationAvailability(locationStatus, firstStatus, secondStatus, timestamp, statuses);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationAvailability[size];
   }
}
