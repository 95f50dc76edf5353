package com.lanviren.taxi.newdriver.server;

/** How far an order's payment has gone. */
public enum PaymentState { NONE, PENDING, SUCCESS, DECLINED }
