package ui;

// The bridge's name for the host activity.
public class HostActivity extends app.compat.HostActivity {
}
