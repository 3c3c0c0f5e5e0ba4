package listener;

/**
 * Told of what went wrong in an update check.
 */
public interface ExceptionHandler {

    void onException(Exception e);
}
