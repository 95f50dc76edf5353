package com.lanviren.taxi.newdriver.server;

public enum PaymentState { NONE, PENDING, SUCCESS, DECLINED }
