// Stand-in for the Play-services measurement script execution context (obfuscated zzg) under the
// renamed package the code uses; it is only passed through, no caller uses any of its members.
package script;

public class ScriptContext {
}
