package com.app.taxi.driver.view;

import com.app.core.util.Pair;

import java.util.Comparator;

/** Orders updated address ranges from the top of the list down. */
public class UpdatedRangeComparator implements Comparator<Pair<Integer, Integer>> {
    public static final UpdatedRangeComparator INSTANCE = new UpdatedRangeComparator();

    @Override
    public int compare(Pair<Integer, Integer> a, Pair<Integer, Integer> b) {
        return Integer.compare(a.first, b.first);
    }
}
