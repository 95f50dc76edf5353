package com.lanviren.taxi.newdriver.server;

/** A call the dispatch server refused, with the reason. */
public class ServerException extends RuntimeException {
    public enum Reason { NOT_ENOUGH_CREDIT, ACCOUNT_NEGATIVE, ORDER_TAKEN, REASON_REQUIRED, INVALID_AMOUNT, WRONG_STATE, NOT_FOUND }

    public final Reason reason;

    public ServerException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }
}
