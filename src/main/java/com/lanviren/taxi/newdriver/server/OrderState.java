package com.lanviren.taxi.newdriver.server;

/** From the offer to the payment, in this order. */
public enum OrderState { OFFERED, ACCEPTED, ON_THE_WAY, ARRIVED, IN_TRIP, COMPLETED, PAID, CANCELLED }
