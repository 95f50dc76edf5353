package com.app.taxi.driver.view;

/** Orders updated address ranges from the top down, as added ones are. */
public class UpdatedRangeComparator {
    public static final AddedRangeComparator INSTANCE = AddedRangeComparator.INSTANCE;
}
