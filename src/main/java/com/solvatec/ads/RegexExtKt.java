/*
 * Static helpers over java.util.regex. They run find or whole-input matching and return a
 * MatcherRegexMatch or null, turn a match or group into an IntSpan through Ranges.until, and OR
 * FlagValue bits together. The Of, findNext and toRange variants only forward to these.
 */
package com.solvatec.ads;

import java.util.Iterator;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexExtKt {
    public static final IntSpan matchRange(MatchResult matchResult) {
        return Ranges.until(matchResult.start(), matchResult.end());
    }

    public static final int orValues(Iterable<? extends FlagValue> iterable) {
        int value;
        Iterator<? extends FlagValue> it = iterable.iterator();
        // Starts at 0 and ORs in each getValue, so an empty iterable gives 0 and values 1, 4, 4
        // give 5.
        for (value = 0; it.hasNext(); value = it.next().getValue() | value) {
        }
        return value;
    }

    public static final int orValuesOf(Iterable iterable) {
        return orValues(iterable);
    }

    public static final RegexMatch findNext(Matcher matcher, int i, CharSequence input) {
        return findNextMatch(matcher, i, input);
    }

    public static final RegexMatch findNextMatch(Matcher matcher, int i, CharSequence input) {
        // find(i) resets the matcher and searches from index i; an i below 0 or past the input
        // length throws IndexOutOfBoundsException.
        if (!matcher.find(i)) {
            return null;
        }
        return new MatcherRegexMatch(matcher, input);
    }

    public static final RegexMatch matchEntire(Matcher matcher, CharSequence input) {
        if (!matcher.matches()) {
            return null;
        }
        return new MatcherRegexMatch(matcher, input);
    }

    public static final RegexMatch matchEntireOf(Matcher matcher, CharSequence charSequence) {
        return matchEntire(matcher, charSequence);
    }

    public static final IntSpan toRange(MatchResult matchResult) {
        return matchRange(matchResult);
    }

    public static final IntSpan groupRange(MatchResult matchResult, int i) {
        // start(i) and end(i) are both -1 when group i took no part in the match, giving a span
        // from -1 to -1.
        return Ranges.until(matchResult.start(i), matchResult.end(i));
    }

    public static final IntSpan groupRangeOf(MatchResult matchResult, int i) {
        return groupRange(matchResult, i);
    }
}
