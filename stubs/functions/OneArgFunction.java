package functions;

/**
 * Stands in for kotlin.jvm.functions.Function1; it extends V4.l_2, the same type under its obfuscated name, as
 * the dialog listeners that hold a V4.l_2 are handed these functions.
 */
public interface OneArgFunction extends V4.l_2 {
}
