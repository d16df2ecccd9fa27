// Stand-in for kotlinx.datetime.Clock under the shortened name the code uses.
package ji;

public interface a_2 extends kotlinx.datetime.Clock {
}
