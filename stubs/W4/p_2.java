package W4;

/** The obfuscated spelling of kotlin.jvm.internal.Ref.ObjectRef, as a runtime.JobRef holder. */
public final class p_2 extends runtime.JobRef {
}
