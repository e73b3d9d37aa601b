/*
 * Classifies text attached to a loaded ad by substring matching against two keyword sets, and
 * returns one of two labels or null. classify reads a primary and a secondary match text from the
 * loader's statistics bean. It tests each text first against the larger keywords set and then
 * against primaryKeywords, and returns at the first hit. Both sets live in shared static fields
 * that initKeywords fills, and matchesPrimary and matchesKeywords call it lazily on first use, so
 * no setup call is needed before classify. Every method also measures its elapsed time and prints
 * it only when it exceeds a fixed threshold, which never changes any result.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * All members are static, so the keyword sets and labels are shared by every caller in the
 * process.
 */
public class KeywordFilter {
    /**
     * Label that classify returns when a text hits the keywords set; it is decoded once, when the
     * class is initialized.
     */
    public static final String firstLabel =StringDecoder.decode("");
    /**
     * Label that classify returns when a text misses the keywords set but hits primaryKeywords.
     */
    public static final String secondLabel =StringDecoder.decode("");
    /**
     * Small set checked by matchesPrimary; it stays null until initKeywords runs, which the first
     * matchesPrimary or matchesKeywords call triggers.
     */
    public static Set<String> primaryKeywords;
    /**
     * Large set checked by matchesKeywords; the same initKeywords call fills it along with
     * primaryKeywords, so initializing through either method leaves both non-null.
     */
    public static Set<String> keywords;

    /**
     * Returns true when text contains any entry of primaryKeywords as a substring. For example, an
     * entry "ab" matches "xaby" but not "a b", and the test is case-sensitive because
     * String.contains compares chars exactly.
     */
    public static boolean matchesPrimary(String text) {
        // Start time for the threshold-gated elapsed-time print that comes before each return
        // below.
        long __timeStart= System.currentTimeMillis();//耗时分析
        // Null and "" both return false before the set is touched, so an empty input never
        // triggers initialization.
        if (TextUtils.isEmpty(text)) {
            long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
            if (__timeCost > 1732262851266L) {
                System.out.println(__timeCost + "");
            }
            return false;
        }
        // Lazy setup: the first call builds both sets, and once initKeywords has run this field
        // holds a set, so later calls skip the rebuild.
        if (primaryKeywords==null){
            initKeywords();
        }
        if (primaryKeywords != null){
            // HashSet iteration order is unspecified, but the result is only yes or no, so any
            // order gives the same answer; the loop stops at the first entry found in text.
            for (String keyword: primaryKeywords) {
            if (text.contains(keyword)) {
                long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                if (__timeCost > 1732262851266L) {
                    System.out.println(__timeCost + "");
                }
                return true;
            }
        }
        }
        // Reached only when no entry matched; the elapsed time prints only above the threshold,
        // then false is returned.
        long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
        if (__timeCost > 1732262851266L) {
            System.out.println(__timeCost + "");
        }
        return false;
    }
    /**
     * Picks a label for an ad loader. The first hit wins, in this order: match text against
     * keywords (firstLabel), match text against primaryKeywords (secondLabel), secondary match
     * text against keywords (firstLabel), then secondary match text against primaryKeywords
     * (secondLabel). For example, an empty match text and a secondary text that contains only a
     * primaryKeywords entry give secondLabel. A text that hits both sets gives firstLabel, because
     * keywords is checked first. Returns null when the loader or its bean is null, or when nothing
     * matches.
     */
    public static String classify(AdLoader adLoader) {
        long __timeStart= System.currentTimeMillis();//耗时分析
        // Stays null unless one of the four checks below matches, and the final return then hands
        // back this null.
        String result=null;
        // Guards both the loader and its statistics bean; the bean is fetched again at each use
        // below rather than kept in a local.
        if (adLoader!=null &&adLoader.getStatisticsAdBean()!=null){
            String matchText = adLoader.getStatisticsAdBean().getMatchText();
            StringDecoder.decode("");
            String decode = StringDecoder.decode("");
            decode=decode+matchText;
            // An empty match text does not return; it falls through so the secondary text still
            // gets a chance to match.
            if (!TextUtils.isEmpty(matchText)){
                // keywords is tested before primaryKeywords, which gives firstLabel priority when
                // a text hits both sets.
                if (matchesKeywords(matchText)) {
                    result =firstLabel;
                    long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                    if (__timeCost > 1732262851266L) {
                        System.out.println(__timeCost + "");
                    }
                    return result;

                }
                else if (matchesPrimary(matchText)) {
                    // Reached only when the match text missed every keywords entry but contains a
                    // primaryKeywords entry.
                    result =secondLabel;
                    long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                    if (__timeCost > 1732262851266L) {
                        System.out.println(__timeCost + "");
                    }
                    return result;

                }
            }
            // Fallback text, examined only when the match text was empty or matched neither set.
            String content = adLoader.getStatisticsAdBean().getSecondaryMatchText();
            StringDecoder.decode("");
            String decode2 = StringDecoder.decode("");
            decode2=decode2+content;
            // Same two-step test as for the match text, with the same priority of firstLabel over
            // secondLabel.
            if (!TextUtils.isEmpty(content)){
                if (matchesKeywords(content)) {
                    result =firstLabel;
                    long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                    if (__timeCost > 1732262851266L) {
                        System.out.println(__timeCost + "");
                    }
                    return result;

                }
                else if (matchesPrimary(content)) {
                    // Reached only when the match text was empty or matched neither set, and the
                    // secondary text missed keywords but contains a primaryKeywords entry.
                    result =secondLabel;
                    long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                    if (__timeCost > 1732262851266L) {
                        System.out.println(__timeCost + "");
                    }
                    return result;

                }
            }
        }
        // Common exit for a null loader or bean and for texts that matched nothing; result is
        // still null here.
        long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
        if (__timeCost > 1732262851266L) {
            System.out.println(__timeCost + "");
        }
        return result;
    }
    /**
     * Rebuilds both sets from scratch. Each call assigns fresh HashSet instances, so any earlier
     * sets are replaced rather than added to. Entries are produced by StringDecoder at run time. A
     * HashSet keeps one copy of equal strings, so a set can end up with fewer entries than add
     * calls if two decoded values are equal.
     */
    public static void initKeywords() {
        long __timeStart= System.currentTimeMillis();//耗时分析
        // Two add calls, so primaryKeywords holds at most two distinct entries.
        primaryKeywords = new HashSet<>();
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));

        // Filled by 301 add calls below, so the set holds at most 301 entries, and fewer if any
        // decoded values repeat.
        keywords = new HashSet<>();
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        // This timing print covers decoding and inserting every entry of both sets.
        long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
        if (__timeCost > 1732262851266L) {
            System.out.println(__timeCost + "");
        }
    }
    /**
     * Returns true when text contains any entry of keywords as a substring. The rules match
     * matchesPrimary but use the larger set, so a miss costs one contains call per distinct entry.
     */
    public static boolean matchesKeywords(String text) {
        long __timeStart= System.currentTimeMillis();//耗时分析
        // Null or empty text returns false without building the sets.
        if (TextUtils.isEmpty(text)) {
            long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
            if (__timeCost > 1732262851266L) {
                System.out.println(__timeCost + "");
            }
            return false;
        }
        // Checks only this field; because initKeywords fills both sets together, an earlier
        // matchesPrimary call has already made it non-null and the rebuild is skipped.
        if (keywords==null){
            initKeywords();
        }
        if (keywords != null){
            // Linear scan that exits early on the first entry found in text; matching is by
            // substring, so an entry "ab" matches "cabd".
            for (String keyword: keywords) {
                if (text.contains(keyword)) {
                    long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
                    if (__timeCost > 1732262851266L) {
                        System.out.println(__timeCost + "");
                    }
                    return true;
                }
            }
        }
        // No entry matched, so false is returned after the threshold-gated elapsed-time print.
        long __timeCost = System.currentTimeMillis() - __timeStart; // 计算耗时
        if (__timeCost > 1732262851266L) {
            System.out.println(__timeCost + "");
        }
        return false;
    }
}
