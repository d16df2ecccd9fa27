// Stand-in for kotlin.Unit under the shortened name the code uses (kotlin.Unit is a final object):
// a is the single instance.
package gh;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
