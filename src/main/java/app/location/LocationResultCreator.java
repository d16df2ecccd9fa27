package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationResult;

import parcel.ParcelReader;

import java.util.Collections;
import java.util.List;

/**
 * Reads LocationResult; only field 1, the list of locations, is recognized.
 */
public final class LocationResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      // Starts from the empty list LocationResult.q holds (Collections.emptyList(); the field is package-private in
      // the library) so a parcel without field 1 still yields a list.
      List locations = Collections.emptyList();

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if ((char)header != 1) {
            ParcelReader.skipField(parcel, header);
         } else {
            locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return LocationResult.create(locations);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LocationResult[size];
   }
}
