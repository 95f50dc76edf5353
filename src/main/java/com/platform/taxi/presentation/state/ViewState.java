package com.platform.taxi.presentation.state;

import java.util.ArrayList;
import java.util.List;

/** What a view-model screen shows: a title and lines. */
public class ViewState {
    public String title;
    public final List<String> lines = new ArrayList<>();
}
