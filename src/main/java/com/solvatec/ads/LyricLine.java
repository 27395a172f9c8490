/*
 * Holds one timed lyric line and parses bracket-timestamped lyric text into such lines.
 * parseLyrics splits the text on newlines, parseLine makes one entry per timestamp tag on a line,
 * and compareTo sorts the whole list by millisecond time. A caller later runs buildLayout to wrap
 * the text into a centred StaticLayout, after which getHeight reports its height.
 */
package com.solvatec.ads;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricLine implements Comparable<LyricLine> {
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative number.
     */
    public float offset = Float.MIN_VALUE;

    public long time;
    public String text;
    public StaticLayout layout;

    public LyricLine(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public StaticLayout getLayout() {
        return layout;
    }

    public float getOffset() {
        return offset;
    }

    public static List<LyricLine> parseLine(String line) {
        if (TextUtils.isEmpty(line))
            return null;
        // Trimming also drops a trailing carriage return, so lines split from CRLF text still
        // match.
        line = line.trim();

        //解析歌词时间,使用正则匹配
        Pattern compile = Pattern.compile("((\\[\\d\\d:\\d\\d\\.\\d\\d\\])+)(.+)");
        Matcher matcher = compile.matcher(line);
        // The whole line must match: one or more [mm:ss.xx] tags followed by at least one
        // character of text, so a line holding a lone tag returns null.
        if (!matcher.matches())
            return null;

        //时间 [00:02.20]
        String times = matcher.group(1);
        //歌词
        String text = matcher.group(3);

        List<LyricLine> list = new ArrayList<>();
        Pattern compile1 = Pattern.compile("\\[(\\d\\d):(\\d\\d)\\.(\\d\\d)\\]");
        Matcher matcher1 = compile1.matcher(times);
        // Each tag gets its own entry sharing the same text; for example [01:02.50] gives 1*60000
        // + 2*1000 + 50*10 = 62500 ms.
        while (matcher1.find()) {
            //转为毫秒
            long i = Long.parseLong(matcher1.group(1)) * 60 * 1000 +
                    Long.parseLong(matcher1.group(2)) * 1000 +
                    Long.parseLong(matcher1.group(3)) * 10;
            LyricLine lyricLine = new LyricLine(i, text);
            list.add(lyricLine);
        }
        return list;
    }

    public static List<LyricLine> parseLyrics(String lyrics) {
        // Empty input returns null rather than an empty list.
        if (TextUtils.isEmpty(lyrics))
            return null;
        List<LyricLine> list = new ArrayList<>();
        for (String line : lyrics.split("\\n")) {
            List<LyricLine> lyricLines = parseLine(line);
            if (lyricLines == null || lyricLines.isEmpty())
                continue;
            list.addAll(lyricLines);
        }
        //按时间排序
        Collections.sort(list);
        return list;
    }

    public int getHeight() {
        if (layout == null)
            return 0;
        return layout.getHeight();
    }

    @Override
    public int compareTo(LyricLine lyricLine) {
        // A null argument sorts after this line.
        if (lyricLine == null)
            return -1;
        return (int) (getTime() - lyricLine.getTime());
    }

    public long getTime() {
        return time;
    }

    public void buildLayout(TextPaint paint, int maxWidth) {
        layout = new StaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }
}
