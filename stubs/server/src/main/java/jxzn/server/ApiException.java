package jxzn.server;

/** A failure answer: the envelope carries this code (0 unless given) and message. */
final class ApiException extends Exception {

    final int code;

    ApiException(String message) {
        this(0, message);
    }

    ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
