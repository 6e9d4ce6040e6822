package app.tango.o;

public final class NetworkFailureException extends Exception {
    public NetworkFailureException(Exception exception) {
        super(exception);
    }
}
