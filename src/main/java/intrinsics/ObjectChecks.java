package intrinsics;

public final class ObjectChecks extends checks.ObjectChecks {
}
