package V4;

import kotlin.jvm.functions.Function1;

/** Stands in for kotlin.jvm.functions.Function1. */
public interface l_2 extends Function1<Object, Object> {
}
