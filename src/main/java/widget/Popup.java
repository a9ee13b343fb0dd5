package widget;

// A popup that a caller hands on; nothing reads its members.
public final class Popup {
}
