package completion;

// The completer under the name the camera code uses.
public class ResultCompleter extends concurrent.ResultCompleter {
}
