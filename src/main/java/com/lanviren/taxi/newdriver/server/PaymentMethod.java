package com.lanviren.taxi.newdriver.server;

public enum PaymentMethod { CARD, CASH, TERMINAL }
