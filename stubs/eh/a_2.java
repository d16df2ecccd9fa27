// Stand-in for javax.inject.Provider under the shortened name the code uses (Dagger's generated
// factories implement it); it is the real interface, so its instances go to Dagger as they are.
package eh;

public interface a_2<T> extends javax.inject.Provider<T> {}
