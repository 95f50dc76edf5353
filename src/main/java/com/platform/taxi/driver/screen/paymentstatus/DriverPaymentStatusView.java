package com.platform.taxi.driver.screen.paymentstatus;

/** The payment status screen: its presenter binds the screen's public widgets. */
public interface DriverPaymentStatusView {
    /** The payment's outcome; the screen picks its icon by it. */
    enum Status { SUCCESS, DECLINED, NOT_PAID }
}
