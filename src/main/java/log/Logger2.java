package log;

// The capture code's name for the shared logger.
public class Logger2 extends logging.Logger2 {
}
