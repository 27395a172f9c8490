package com.solvatec.ads;

import java.util.regex.Pattern;

/**
 * Finds the JSON a YouTube HTML page embeds ("var ytInitialData = {...};"), so a search page
 * served as HTML parses like the JSON reply. A JSON reply does not match.
 */
public final class ResponsePatterns {

    public static final Pattern RESPONSE_PATTERN = Pattern.compile("var ytInitialData\\s*=\\s*(\\{.+?\\});\\s*</script>", Pattern.DOTALL);

    private ResponsePatterns() {
    }
}
