// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (the box a Kotlin lambda uses for a captured var
// Boolean) under the renamed name the code uses; its element field is called value here.
package lambdas;

public final class MutableFlag {
    public boolean value;
}
