/*
 * Rebuilds a LocationRequest from a tagged-field Parcel. It reads fields until the end recorded in
 * the header, skips ids it does not know, and passes every value, read or default, to the
 * constructor.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import parcel.ParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      boolean explicitFastestInterval = false;
      boolean waitForAccurateLocation = false;
      // Absent fields keep these defaults. interval starts at six times fastestInterval, and
      // expireAt and numUpdates start at the maximum of their types.
      int priority = 102;
      long interval = 3600000L;
      long fastestInterval = 600000L;
      long expireAt = Long.MAX_VALUE;
      int numUpdates = Integer.MAX_VALUE;
      float smallestDisplacement = 0.0F;
      long maxWaitTime = 0L;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Ids 1 to 9 map in order to the constructor arguments, from priority to
         // waitForAccurateLocation.
         switch((char)header) {
         case 1:
            priority = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            interval = ParcelReader.readLong(parcel, header);
            break;
         case 3:
            fastestInterval = ParcelReader.readLong(parcel, header);
            break;
         case 4:
            explicitFastestInterval = ParcelReader.readBoolean(parcel, header);
            break;
         case 5:
            expireAt = ParcelReader.readLong(parcel, header);
            break;
         case 6:
            numUpdates = ParcelReader.readInt(parcel, header);
            break;
         case 7:
            // checkSize is given 4, the byte size of the float that readFloat then reads straight
            // from the parcel.
            ParcelReader.checkSize(parcel, header, 4);
            smallestDisplacement = parcel.readFloat();
            break;
         case 8:
            maxWaitTime = ParcelReader.readLong(parcel, header);
            break;
         case 9:
            waitForAccurateLocation = ParcelReader.readBoolean(parcel, header);
            break;
         default:
            ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expireAt, numUpdates, smallestDisplacement, maxWaitTime, waitForAccurateLocation);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationRequest[size];
   }
}
