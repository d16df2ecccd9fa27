// Stand-in for kotlin.NoWhenBranchMatchedException under the shortened name the code uses.
package gh;

public class f_2 extends kotlin.NoWhenBranchMatchedException {
    public f_2() {
        super();
    }
}
