// Stand-in for dagger.Lazy under the shortened name the code uses; get() keeps its name.
package tf;

public interface a_2<T> extends dagger.Lazy<T> {
}
