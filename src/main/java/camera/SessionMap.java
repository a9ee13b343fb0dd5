package camera;

import java.util.HashMap;

// Open camera sessions by id.
public class SessionMap extends HashMap<String, Session> {
}
