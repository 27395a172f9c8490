package com.solvatec.ads;

import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Uses weak references to parsers to tell whether a newly started layout is inflated through an
 * include tag of the enclosing one.
 */
public class XmlIncludeTracker {

    @NonNull
    public final Deque<WeakReference<XmlPullParser>> parserStack = new ArrayDeque<>();


    @Nullable
    public static XmlPullParser findActiveParser(@NonNull Deque<WeakReference<XmlPullParser>> parserList) {
        // Pops collected or ended parsers from the given deque, leaving the innermost active
        // parser on top.
        while (!parserList.isEmpty()) {
            WeakReference<XmlPullParser> weak = parserList.peek();
            XmlPullParser parser = weak.get();

            if (!isParserFinished(parser)) {
                return parser;
            }

            parserList.pop();
        }

        return null;
    }

    /**
     * @param parser   A {@link XmlPullParser}
     * @param previous The previous XmlPullParser
     * @return True if the parser is nesting. False otherwise.
     */
    public static boolean isNestedInclude(@NonNull XmlPullParser parser, @Nullable XmlPullParser previous) {
        // A parser never counts as nested in itself.
        try {
            if (previous != null
                    && (parser != previous)
                    && previous.getEventType() == XmlPullParser.START_TAG) {
                return "include".equals(previous.getName());
            }
        } catch (XmlPullParserException ignored) {
        }

        return false;
    }

    /**
     * Is the parser for an &lt;include&gt; done parsing?
     *
     * @param parser A {@link XmlPullParser}
     * @return True if the parser for this view is done parsing.
     */
    public static boolean isParserFinished(@Nullable XmlPullParser parser) {
        // A parse error counts as finished, so the caller pops the parser.
        try {
            return parser == null
                    || parser.getEventType() == XmlPullParser.END_TAG
                    || parser.getEventType() == XmlPullParser.END_DOCUMENT;
        } catch (XmlPullParserException ignored) {
        }

        return true;
    }

    public boolean trackParser(@NonNull AttributeSet attrs) {
        // Attribute sets not backed by a parser cannot be tracked and report false.
        if (attrs instanceof XmlPullParser) {
            XmlPullParser parser = (XmlPullParser) attrs;
            // Depth 1 means a new layout file has started; if the previous parser is
            // still sitting on an <include> start tag, this layout is nested in it.
            if (parser.getDepth() == 1) {
                final XmlPullParser previous = findActiveParser(parserStack);

                // Stash the parser to make sure we track it.
                parserStack.push(new WeakReference<>(parser));

                return isNestedInclude(parser, previous);
            }
        }

        return false;
    }
}
