package com.lanviren.taxi.newdriver.server;

/** How an order is paid. */
public enum PaymentMethod { CARD, CASH, TERMINAL }
