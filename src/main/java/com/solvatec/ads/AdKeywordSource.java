package com.solvatec.ads;

import java.util.List;

/**
 * Turns a string into a keyword list, and stores a row.
 */
public interface AdKeywordSource {
    List<String> parseKeywords(String str);

    void insert(KeywordResultListener keywordResultListener);
}
