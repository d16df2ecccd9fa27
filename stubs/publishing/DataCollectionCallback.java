// Stand-in for com.google.firebase.events.Publisher under the renamed name that app/datacollection uses;
// it is the real interface, so Firebase publishers can be passed as they are.
package publishing;

import com.google.firebase.events.Publisher;

public interface DataCollectionCallback extends Publisher {
}
