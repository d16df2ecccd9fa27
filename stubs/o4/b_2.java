// Stand-in for the Datadog SDK's Sampler under the shortened name the code uses (the SDK is not served
// by the registry here): a() is sample(). It mirrors the real interface.
package o4;

public interface b_2 {
    boolean a();
}
