package com.telvovex.x.youtube.fragments.list;

import com.telvovex.x.youtube.info_list.InfoListAdapter;

import org.schabi.newpipe.extractor.InfoItem;

import java.util.ArrayList;
import java.util.List;

/** Test access to what a list screen shows (its adapter is protected to the fragments.list package). */
public final class Lists {
    private Lists() {
    }

    public static InfoListAdapter adapterOf(BaseListFragment<?, ?> fragment) {
        return fragment.infoListAdapter;
    }

    public static List<String> namesOf(BaseListFragment<?, ?> fragment) {
        List<String> names = new ArrayList<>();
        for (InfoItem item : fragment.infoListAdapter.getItemsList()) names.add(item.getName());
        return names;
    }
}
