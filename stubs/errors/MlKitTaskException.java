// Stand-in for ML Kit's MlKitException.
package errors;

public class MlKitTaskException extends Exception {
    public MlKitTaskException(String message, Exception cause) {
        super(message, cause);
    }
}
