package app.functions;

import kotlin.jvm.functions.Function2;

/** Stands in for kotlin.jvm.functions.Function2. */
public interface BiCallback extends Function2<Object, Object, Object> {
}
