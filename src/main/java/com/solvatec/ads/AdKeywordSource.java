package com.solvatec.ads;

import java.util.List;

/**
 * Turns a string into a keyword list; the listener is set separately.
 */
public interface AdKeywordSource {
    List<String> parseKeywords(String str);

    void setListener(KeywordResultListener keywordResultListener);
}
