package camera;

import usecase.CaptureResult2;

/** The stream characteristics a use case asks the camera for. */
public final class Characteristics {
    public static final CaptureResult2 KEY = new CaptureResult2("android.scaler.availableStreamUseCases");
    public final long streamUseCase;

    public Characteristics(long streamUseCase) {
        this.streamUseCase = streamUseCase;
    }
}
