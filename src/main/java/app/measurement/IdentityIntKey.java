/*
 * Key that pairs an object, compared by identity rather than equals, with an int index.
 */
package app.measurement;

public final class IdentityIntKey {
   public final Object target;
   public final int index;

   public IdentityIntKey(Object target, int index) {
      this.target = target;
      this.index = index;
   }

   public final boolean equals(Object other) {
      if (!(other instanceof IdentityIntKey)) {
         return false;
      } else {
         IdentityIntKey key = (IdentityIntKey)other;
         if (this.target == key.target && this.index == key.index) {
            return true;
         }

         return false;
      }
   }

   public final int hashCode() {
      // Uses the identity hash so that it agrees with the identity test in equals. For example,
      // identity hash 2 and index 3 give 2 * 65535 + 3 = 131073; larger products wrap around.
      return System.identityHashCode(this.target) * '\uffff' + this.index;
   }
}
