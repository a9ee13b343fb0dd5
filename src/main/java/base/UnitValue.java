package base;

import de.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
