package com.platform.taxi.driver.screen.paymentstatus;

/** The payment status screen: its presenter binds the screen's public widgets. */
public interface DriverPaymentStatusView {
    /** The payment's outcome; the screen picks the icon by this order. */
    enum Status { SUCCESS, DECLINED, NOT_PAID }
}
