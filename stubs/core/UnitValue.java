package core;

import kotlin.Unit;

/** Stands in for kotlin.Unit: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
