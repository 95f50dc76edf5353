package com.lanviren.taxi.newdriver.server;

/** A finished registration: approved, or waiting for approval. */
public enum Registration { NONE, APPROVED, PENDING }
