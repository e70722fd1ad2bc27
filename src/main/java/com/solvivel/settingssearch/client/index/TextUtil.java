package com.solvivel.settingssearch.client.index;

import java.text.Normalizer;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class TextUtil {
    private TextUtil() {}

    /** Lowercase, strip § formatting codes and diacritics; "" for null/empty. */
    public static String normalize(String s) {
        if (s == null || s.isEmpty()) return "";
        String t = ChatFormatting.m_126649_(s);
        if (t == null) t = s;
        t = Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return t.toLowerCase(Locale.ROOT).trim();
    }

    /** Plain text of a component, formatting codes stripped. */
    public static String plain(Component c) {
        if (c == null) return "";
        String s = ChatFormatting.m_126649_(c.getString());
        return s == null ? c.getString() : s;
    }

    /** Flattened translation keys of a component tree, separators normalized to spaces. */
    public static String translationKeys(Component c) {
        StringBuilder sb = new StringBuilder();
        collectKeys(c, sb, 0);
        return sb.toString();
    }

    private static void collectKeys(Component c, StringBuilder sb, int depth) {
        // Limits recursion through nested translation arguments and siblings to depth 4.
        if (c == null || depth > 4) return;
        if (c.m_214077_() instanceof TranslatableContents tc) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(tc.m_237508_().replace('.', ' ').replace('_', ' '));
            for (Object arg : tc.m_237523_()) {
                if (arg instanceof Component nested) collectKeys(nested, sb, depth + 1);
            }
        }
        for (Component sibling : c.m_7360_()) collectKeys(sibling, sb, depth + 1);
    }

    /**
     * Fuzzy score of a normalized query against a normalized haystack.
     * Higher is better; -1 means no match, 0 an empty query. Tiers:
     *
     * <ul>
     *   <li>1000: exact</li>
     *   <li>701-800: prefix</li>
     *   <li>501-600: contiguous substring at a word start</li>
     *   <li>301-400: contiguous substring elsewhere</li>
     *   <li>300: every whitespace-separated query token present</li>
     *   <li>51-199: subsequence starting at a word start, consecutive and word-start matches score higher</li>
     * </ul>
     */
    public static int score(String query, String haystack) {
        // An empty query returns 0, which callers treat as no match, since they only keep scores
        // above 0.
        if (query.isEmpty()) return 0;
        if (haystack.isEmpty()) return -1;
        if (haystack.equals(query)) return 1000;
        // Prefix scores fall as the unmatched tail grows, floored at 701. For example, "fov"
        // against "fov effects" scores 800 - 8 = 792.
        if (haystack.startsWith(query)) return 800 - Math.min(99, haystack.length() - query.length());
        int idx = haystack.indexOf(query);
        if (idx >= 0) {
            boolean wordStart = idx == 0 || !Character.isLetterOrDigit(haystack.charAt(idx - 1));
            // The start index lowers the score by at most 99, so the two tiers never overlap:
            // 501-600 at a word start, 301-400 elsewhere.
            return (wordStart ? 600 : 400) - Math.min(99, idx);
        }
        String[] tokens = query.split("\\s+");
        if (tokens.length > 1) {
            boolean all = true;
            for (String tok : tokens) {
                // Empty tokens can come from leading whitespace in the query and are ignored.
                if (!tok.isEmpty() && !haystack.contains(tok)) {
                    all = false;
                    break;
                }
            }
            if (all) return 300;
        }
        // Subsequence matching is limited to 64 characters, because long haystacks such as
        // tooltips match almost any short query.
        if (haystack.length() <= FUZZY_MAX_LENGTH) {
            return subsequenceScore(query, haystack);
        }
        return -1;
    }

    /** Longest haystack that still gets subsequence matching. */
    private static final int FUZZY_MAX_LENGTH = 64;

    /**
     * In-order character match whose first character must sit at a word start,
     * with bonuses for consecutive and word-start matches.
     */
    private static int subsequenceScore(String query, String haystack) {
        int qi = 0;
        int bonus = 0;
        int streak = 0;
        for (int hi = 0; hi < haystack.length() && qi < query.length(); hi++) {
            char c = haystack.charAt(hi);
            // The first query character may only match at a word start, so "fov" does not match
            // inside an unrelated word.
            if (qi == 0 && hi > 0 && Character.isLetterOrDigit(haystack.charAt(hi - 1))) continue;
            if (c == query.charAt(qi)) {
                boolean wordStart = hi == 0 || !Character.isLetterOrDigit(haystack.charAt(hi - 1));
                // Each match adds 1, plus the current streak, plus 4 at a word start. For example,
                // "ab" against "a b" gives 5 + 5, so 50 + 10 = 60, capped at 199.
                bonus += 1 + streak + (wordStart ? 4 : 0);
                streak++;
                qi++;
            } else {
                streak = 0;
            }
        }
        if (qi < query.length()) return -1;
        return Math.min(199, 50 + bonus);
    }
}
