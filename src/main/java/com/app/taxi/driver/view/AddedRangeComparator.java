package com.app.taxi.driver.view;

import com.app.core.util.Pair;

import java.util.Comparator;

/** Orders added address ranges by first position, so each lands where it says. */
public class AddedRangeComparator implements Comparator<Pair<Integer, Integer>> {
    public static final AddedRangeComparator INSTANCE = new AddedRangeComparator();

    @Override
    public int compare(Pair<Integer, Integer> a, Pair<Integer, Integer> b) {
        return Integer.compare(a.first, b.first);
    }
}
