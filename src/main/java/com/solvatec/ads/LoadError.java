package com.solvatec.ads;

import java.util.List;

/**
 * Reply type of MusicApi2.searchFeed: the searched keyword and the result groups.
 */
public class LoadError {
    public String keyword;
    public List<ItemGroup> groups;

    public String getKeyword() {
        return keyword;
    }

    public List<ItemGroup> getGroups() {
        return groups;
    }
}
