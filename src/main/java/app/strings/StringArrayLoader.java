/*
 * Maps four hundred fixed three-character keys to compiled string resources and gives the caller
 * each resource's text split into fields. A caller supplies an Android Context and a key. The one
 * static method picks a resource ID through a string switch, reads its text through the Context,
 * and splits that text on semicolons. The class holds no fields, so nothing survives a call, calls
 * need no particular order, and each call does its own lookup and split. Accepted keys are a first
 * digit from 0 to 4 followed by two digits from 00 to 79; any other string returns the zero-length
 * default.
 */
package app.strings;

import android.content.Context;

import com.welvalio.alphabet.R;

/** Looks up the string resource for a three-digit key and splits it on ';'
 *  into a string array. Unknown keys give an empty array.
 */
public abstract class StringArrayLoader {
    /**
     * Returns the semicolon-separated fields of the resource bound to key, reading the resource
     * again on every call. The key is tested before the context is touched. So a null context with
     * an unmatched key such as "080" still returns the empty array, while a null context with a
     * matched key such as "000" throws NullPointerException at getString. A null key throws
     * NullPointerException as soon as the switch evaluates it, before any label is compared. The
     * context is used only for the single getString call and is not stored, so passing an Activity
     * does not keep it reachable after return.
     */
    public static String[] getStringArray(Context context, String key) {
        // This zero-length array is what every unmatched key returns, because the switch has no
        // default branch and no case assigns it. It is created on each call and is not shared. A
        // matched key can also give length zero: split removes trailing empty strings, so a
        // resource whose text is only ";;" yields an empty array. A length of zero therefore does
        // not by itself show that the key was unknown. A caller that must tell the two apart has
        // to test the key against the handled ranges.
        String[] stringArray = new String[0];
        // Matching is exact, case-sensitive equality on the whole string, with no trimming and no
        // numeric parsing. "7", "07", " 007" and "007 " all miss and return the empty array; only
        // "007" reaches list_007. A caller that holds a number must pad it to three digits with
        // leading zeros before calling, so 7 becomes "007" and 42 becomes "042". The order of the
        // case labels does not change which one matches. String labels in a Java switch must be
        // distinct, and only an equal key selects a label.
        switch (key) {
            // Every case follows the same three steps. It takes the R.string constant whose suffix
            // equals the key, lets getString resolve that ID to text for the Context's current
            // configuration, then splits on ';'. For a resource text of "a;b;c" the result is
            // {"a", "b", "c"}. The break is what keeps that result. Without it, control would fall
            // into the next case, which would overwrite stringArray with list_001 before reaching
            // its own break, so key "000" would return the fields of list_001.
            case "000": stringArray = context.getString(R.string.list_000).split(";"); break;
            // split takes a regular expression, and ';' has no special meaning in one, so the text
            // is cut at each literal semicolon. Empty fields in the middle and at the start are
            // kept: "a;;b" gives {"a", "", "b"} and ";a" gives {"", "a"}. Only trailing empty
            // fields are dropped: "a;b;" gives {"a", "b"} and "a;;" gives {"a"}. Spaces around a
            // separator stay part of the field, so "a; b" gives {"a", " b"}.
            case "001": stringArray = context.getString(R.string.list_001).split(";"); break;
            // Text with no semicolon comes back as a one-element array holding the whole text, so
            // "abc" gives {"abc"}. There is no escape for a semicolon inside a field. The text
            // a\;b still splits into a\ and b, keeping the backslash in the first field, so no
            // field can contain the separator.
            case "002": stringArray = context.getString(R.string.list_002).split(";"); break;
            // Each R.string constant is generated from a string resource declared in the app's
            // resources, so the reference must resolve when the app is built. Removing or renaming
            // a list_ resource breaks compilation on its case line rather than failing at run
            // time. Adding a key takes both a new resource and a new case line. Java rejects a
            // repeated case label, so a second "003" line would not compile.
            case "003": stringArray = context.getString(R.string.list_003).split(";"); break;
            // A resource may have alternative texts under locale or other configuration
            // qualifiers, and getString returns the one that matches the Context's configuration.
            // The same key can therefore give a different number of fields on different devices,
            // or after a locale change, if the alternative texts hold different numbers of
            // semicolons. A caller that reads fields by position should check the array length
            // first.
            case "004": stringArray = context.getString(R.string.list_004).split(";"); break;
            // Any Context subclass works here, because getString is declared on Context itself. An
            // Application context and an Activity context each resolve against their own
            // configuration, so the two can return different texts for the same key if their
            // configurations differ.
            case "005": stringArray = context.getString(R.string.list_005).split(";"); break;
            case "006": stringArray = context.getString(R.string.list_006).split(";"); break;
            // The class is abstract and declares no constructor, so it cannot be created with new,
            // yet it can still be subclassed. Because getStringArray is static, a subclass can
            // only hide it, not override it, and a call written as
            // StringArrayLoader.getStringArray always reaches this method.
            case "007": stringArray = context.getString(R.string.list_007).split(";"); break;
            case "008": stringArray = context.getString(R.string.list_008).split(";"); break;
            case "009": stringArray = context.getString(R.string.list_009).split(";"); break;
            // Nothing checks that a key was the one intended: "010" and "001" both have cases, so
            // a key built with its digits in the wrong order returns a different list with no
            // error. The pairing of key and resource is written out literally on each line rather
            // than derived from the key by name. The constant's suffix and the case label must
            // therefore be kept equal by hand whenever lines are edited or copied.
            case "010": stringArray = context.getString(R.string.list_010).split(";"); break;
            case "011": stringArray = context.getString(R.string.list_011).split(";"); break;
            case "012": stringArray = context.getString(R.string.list_012).split(";"); break;
            case "013": stringArray = context.getString(R.string.list_013).split(";"); break;
            case "014": stringArray = context.getString(R.string.list_014).split(";"); break;
            case "015": stringArray = context.getString(R.string.list_015).split(";"); break;
            case "016": stringArray = context.getString(R.string.list_016).split(";"); break;
            case "017": stringArray = context.getString(R.string.list_017).split(";"); break;
            case "018": stringArray = context.getString(R.string.list_018).split(";"); break;
            case "019": stringArray = context.getString(R.string.list_019).split(";"); break;
            case "020": stringArray = context.getString(R.string.list_020).split(";"); break;
            case "021": stringArray = context.getString(R.string.list_021).split(";"); break;
            case "022": stringArray = context.getString(R.string.list_022).split(";"); break;
            case "023": stringArray = context.getString(R.string.list_023).split(";"); break;
            case "024": stringArray = context.getString(R.string.list_024).split(";"); break;
            case "025": stringArray = context.getString(R.string.list_025).split(";"); break;
            case "026": stringArray = context.getString(R.string.list_026).split(";"); break;
            case "027": stringArray = context.getString(R.string.list_027).split(";"); break;
            case "028": stringArray = context.getString(R.string.list_028).split(";"); break;
            case "029": stringArray = context.getString(R.string.list_029).split(";"); break;
            // Fields come back exactly as they appear between separators, including any leading
            // zeros or signs, because split does no conversion. A field "07" stays the
            // two-character string "07". Turning fields into numbers or other types is left to the
            // caller.
            case "030": stringArray = context.getString(R.string.list_030).split(";"); break;
            case "031": stringArray = context.getString(R.string.list_031).split(";"); break;
            case "032": stringArray = context.getString(R.string.list_032).split(";"); break;
            case "033": stringArray = context.getString(R.string.list_033).split(";"); break;
            case "034": stringArray = context.getString(R.string.list_034).split(";"); break;
            case "035": stringArray = context.getString(R.string.list_035).split(";"); break;
            case "036": stringArray = context.getString(R.string.list_036).split(";"); break;
            case "037": stringArray = context.getString(R.string.list_037).split(";"); break;
            case "038": stringArray = context.getString(R.string.list_038).split(";"); break;
            case "039": stringArray = context.getString(R.string.list_039).split(";"); break;
            case "040": stringArray = context.getString(R.string.list_040).split(";"); break;
            case "041": stringArray = context.getString(R.string.list_041).split(";"); break;
            case "042": stringArray = context.getString(R.string.list_042).split(";"); break;
            case "043": stringArray = context.getString(R.string.list_043).split(";"); break;
            case "044": stringArray = context.getString(R.string.list_044).split(";"); break;
            case "045": stringArray = context.getString(R.string.list_045).split(";"); break;
            case "046": stringArray = context.getString(R.string.list_046).split(";"); break;
            case "047": stringArray = context.getString(R.string.list_047).split(";"); break;
            case "048": stringArray = context.getString(R.string.list_048).split(";"); break;
            case "049": stringArray = context.getString(R.string.list_049).split(";"); break;
            case "050": stringArray = context.getString(R.string.list_050).split(";"); break;
            case "051": stringArray = context.getString(R.string.list_051).split(";"); break;
            case "052": stringArray = context.getString(R.string.list_052).split(";"); break;
            case "053": stringArray = context.getString(R.string.list_053).split(";"); break;
            case "054": stringArray = context.getString(R.string.list_054).split(";"); break;
            case "055": stringArray = context.getString(R.string.list_055).split(";"); break;
            case "056": stringArray = context.getString(R.string.list_056).split(";"); break;
            case "057": stringArray = context.getString(R.string.list_057).split(";"); break;
            case "058": stringArray = context.getString(R.string.list_058).split(";"); break;
            case "059": stringArray = context.getString(R.string.list_059).split(";"); break;
            case "060": stringArray = context.getString(R.string.list_060).split(";"); break;
            case "061": stringArray = context.getString(R.string.list_061).split(";"); break;
            case "062": stringArray = context.getString(R.string.list_062).split(";"); break;
            case "063": stringArray = context.getString(R.string.list_063).split(";"); break;
            case "064": stringArray = context.getString(R.string.list_064).split(";"); break;
            case "065": stringArray = context.getString(R.string.list_065).split(";"); break;
            case "066": stringArray = context.getString(R.string.list_066).split(";"); break;
            case "067": stringArray = context.getString(R.string.list_067).split(";"); break;
            case "068": stringArray = context.getString(R.string.list_068).split(";"); break;
            case "069": stringArray = context.getString(R.string.list_069).split(";"); break;
            case "070": stringArray = context.getString(R.string.list_070).split(";"); break;
            case "071": stringArray = context.getString(R.string.list_071).split(";"); break;
            case "072": stringArray = context.getString(R.string.list_072).split(";"); break;
            case "073": stringArray = context.getString(R.string.list_073).split(";"); break;
            case "074": stringArray = context.getString(R.string.list_074).split(";"); break;
            case "075": stringArray = context.getString(R.string.list_075).split(";"); break;
            case "076": stringArray = context.getString(R.string.list_076).split(";"); break;
            case "077": stringArray = context.getString(R.string.list_077).split(";"); break;
            case "078": stringArray = context.getString(R.string.list_078).split(";"); break;
            // Last key of the block whose first digit is 0. Keys "080" through "099" have no case,
            // so they pass every label and the method returns the empty default. The same gap of
            // twenty keys follows each later block.
            case "079": stringArray = context.getString(R.string.list_079).split(";"); break;
            // The block with first digit 1 starts here and covers "100" to "179" in the same way.
            // Case order does not affect matching, but the lines stay in ascending key order. A
            // new key placed in its numeric position keeps the table easy to scan and makes a
            // duplicate easy to spot before the compiler reports it.
            case "100": stringArray = context.getString(R.string.list_100).split(";"); break;
            case "101": stringArray = context.getString(R.string.list_101).split(";"); break;
            case "102": stringArray = context.getString(R.string.list_102).split(";"); break;
            case "103": stringArray = context.getString(R.string.list_103).split(";"); break;
            case "104": stringArray = context.getString(R.string.list_104).split(";"); break;
            case "105": stringArray = context.getString(R.string.list_105).split(";"); break;
            case "106": stringArray = context.getString(R.string.list_106).split(";"); break;
            case "107": stringArray = context.getString(R.string.list_107).split(";"); break;
            case "108": stringArray = context.getString(R.string.list_108).split(";"); break;
            case "109": stringArray = context.getString(R.string.list_109).split(";"); break;
            case "110": stringArray = context.getString(R.string.list_110).split(";"); break;
            case "111": stringArray = context.getString(R.string.list_111).split(";"); break;
            case "112": stringArray = context.getString(R.string.list_112).split(";"); break;
            case "113": stringArray = context.getString(R.string.list_113).split(";"); break;
            case "114": stringArray = context.getString(R.string.list_114).split(";"); break;
            case "115": stringArray = context.getString(R.string.list_115).split(";"); break;
            case "116": stringArray = context.getString(R.string.list_116).split(";"); break;
            case "117": stringArray = context.getString(R.string.list_117).split(";"); break;
            case "118": stringArray = context.getString(R.string.list_118).split(";"); break;
            case "119": stringArray = context.getString(R.string.list_119).split(";"); break;
            case "120": stringArray = context.getString(R.string.list_120).split(";"); break;
            case "121": stringArray = context.getString(R.string.list_121).split(";"); break;
            case "122": stringArray = context.getString(R.string.list_122).split(";"); break;
            case "123": stringArray = context.getString(R.string.list_123).split(";"); break;
            case "124": stringArray = context.getString(R.string.list_124).split(";"); break;
            case "125": stringArray = context.getString(R.string.list_125).split(";"); break;
            case "126": stringArray = context.getString(R.string.list_126).split(";"); break;
            case "127": stringArray = context.getString(R.string.list_127).split(";"); break;
            case "128": stringArray = context.getString(R.string.list_128).split(";"); break;
            case "129": stringArray = context.getString(R.string.list_129).split(";"); break;
            // Trace for key "130": the switch selects this label, and getString(R.string.list_130)
            // returns the text for the current configuration, say "x;y;". split turns that into
            // {"x", "y"} and drops the trailing empty field. The break leaves the switch, and the
            // return below hands this two-element array to the caller.
            case "130": stringArray = context.getString(R.string.list_130).split(";"); break;
            case "131": stringArray = context.getString(R.string.list_131).split(";"); break;
            case "132": stringArray = context.getString(R.string.list_132).split(";"); break;
            case "133": stringArray = context.getString(R.string.list_133).split(";"); break;
            case "134": stringArray = context.getString(R.string.list_134).split(";"); break;
            case "135": stringArray = context.getString(R.string.list_135).split(";"); break;
            case "136": stringArray = context.getString(R.string.list_136).split(";"); break;
            case "137": stringArray = context.getString(R.string.list_137).split(";"); break;
            case "138": stringArray = context.getString(R.string.list_138).split(";"); break;
            case "139": stringArray = context.getString(R.string.list_139).split(";"); break;
            case "140": stringArray = context.getString(R.string.list_140).split(";"); break;
            case "141": stringArray = context.getString(R.string.list_141).split(";"); break;
            case "142": stringArray = context.getString(R.string.list_142).split(";"); break;
            case "143": stringArray = context.getString(R.string.list_143).split(";"); break;
            case "144": stringArray = context.getString(R.string.list_144).split(";"); break;
            case "145": stringArray = context.getString(R.string.list_145).split(";"); break;
            case "146": stringArray = context.getString(R.string.list_146).split(";"); break;
            case "147": stringArray = context.getString(R.string.list_147).split(";"); break;
            case "148": stringArray = context.getString(R.string.list_148).split(";"); break;
            case "149": stringArray = context.getString(R.string.list_149).split(";"); break;
            // Only the chosen label's resource is read, so the other 399 resources are never
            // touched on a call. The cost of a call is one resource lookup plus one split of a
            // single text, however large the table grows.
            case "150": stringArray = context.getString(R.string.list_150).split(";"); break;
            case "151": stringArray = context.getString(R.string.list_151).split(";"); break;
            case "152": stringArray = context.getString(R.string.list_152).split(";"); break;
            case "153": stringArray = context.getString(R.string.list_153).split(";"); break;
            case "154": stringArray = context.getString(R.string.list_154).split(";"); break;
            case "155": stringArray = context.getString(R.string.list_155).split(";"); break;
            case "156": stringArray = context.getString(R.string.list_156).split(";"); break;
            case "157": stringArray = context.getString(R.string.list_157).split(";"); break;
            case "158": stringArray = context.getString(R.string.list_158).split(";"); break;
            case "159": stringArray = context.getString(R.string.list_159).split(";"); break;
            case "160": stringArray = context.getString(R.string.list_160).split(";"); break;
            case "161": stringArray = context.getString(R.string.list_161).split(";"); break;
            case "162": stringArray = context.getString(R.string.list_162).split(";"); break;
            case "163": stringArray = context.getString(R.string.list_163).split(";"); break;
            case "164": stringArray = context.getString(R.string.list_164).split(";"); break;
            case "165": stringArray = context.getString(R.string.list_165).split(";"); break;
            case "166": stringArray = context.getString(R.string.list_166).split(";"); break;
            case "167": stringArray = context.getString(R.string.list_167).split(";"); break;
            case "168": stringArray = context.getString(R.string.list_168).split(";"); break;
            case "169": stringArray = context.getString(R.string.list_169).split(";"); break;
            case "170": stringArray = context.getString(R.string.list_170).split(";"); break;
            case "171": stringArray = context.getString(R.string.list_171).split(";"); break;
            case "172": stringArray = context.getString(R.string.list_172).split(";"); break;
            case "173": stringArray = context.getString(R.string.list_173).split(";"); break;
            case "174": stringArray = context.getString(R.string.list_174).split(";"); break;
            case "175": stringArray = context.getString(R.string.list_175).split(";"); break;
            case "176": stringArray = context.getString(R.string.list_176).split(";"); break;
            case "177": stringArray = context.getString(R.string.list_177).split(";"); break;
            case "178": stringArray = context.getString(R.string.list_178).split(";"); break;
            // Last key of block 1; "180" through "199" miss every label and give the empty array.
            case "179": stringArray = context.getString(R.string.list_179).split(";"); break;
            // Nothing is cached. Asking for "200" twice reads and splits list_200 twice and
            // returns two distinct arrays, so changing an element of one result does not change
            // the other or any later result. A caller that needs the same list repeatedly can keep
            // the array it got instead of calling again.
            case "200": stringArray = context.getString(R.string.list_200).split(";"); break;
            case "201": stringArray = context.getString(R.string.list_201).split(";"); break;
            case "202": stringArray = context.getString(R.string.list_202).split(";"); break;
            case "203": stringArray = context.getString(R.string.list_203).split(";"); break;
            case "204": stringArray = context.getString(R.string.list_204).split(";"); break;
            case "205": stringArray = context.getString(R.string.list_205).split(";"); break;
            case "206": stringArray = context.getString(R.string.list_206).split(";"); break;
            case "207": stringArray = context.getString(R.string.list_207).split(";"); break;
            case "208": stringArray = context.getString(R.string.list_208).split(";"); break;
            case "209": stringArray = context.getString(R.string.list_209).split(";"); break;
            case "210": stringArray = context.getString(R.string.list_210).split(";"); break;
            case "211": stringArray = context.getString(R.string.list_211).split(";"); break;
            case "212": stringArray = context.getString(R.string.list_212).split(";"); break;
            case "213": stringArray = context.getString(R.string.list_213).split(";"); break;
            case "214": stringArray = context.getString(R.string.list_214).split(";"); break;
            case "215": stringArray = context.getString(R.string.list_215).split(";"); break;
            case "216": stringArray = context.getString(R.string.list_216).split(";"); break;
            case "217": stringArray = context.getString(R.string.list_217).split(";"); break;
            case "218": stringArray = context.getString(R.string.list_218).split(";"); break;
            case "219": stringArray = context.getString(R.string.list_219).split(";"); break;
            case "220": stringArray = context.getString(R.string.list_220).split(";"); break;
            case "221": stringArray = context.getString(R.string.list_221).split(";"); break;
            case "222": stringArray = context.getString(R.string.list_222).split(";"); break;
            case "223": stringArray = context.getString(R.string.list_223).split(";"); break;
            case "224": stringArray = context.getString(R.string.list_224).split(";"); break;
            case "225": stringArray = context.getString(R.string.list_225).split(";"); break;
            case "226": stringArray = context.getString(R.string.list_226).split(";"); break;
            case "227": stringArray = context.getString(R.string.list_227).split(";"); break;
            case "228": stringArray = context.getString(R.string.list_228).split(";"); break;
            case "229": stringArray = context.getString(R.string.list_229).split(";"); break;
            // The keys form five blocks of eighty, so a dense index p from 0 to 399 maps onto them
            // as first digit p / 80 followed by p % 80 padded to two places. For p = 190 that
            // gives 2 and 30, which is key "230" on this line. For p = 80 it gives 1 and 0, key
            // "100", the first key after the gap.
            case "230": stringArray = context.getString(R.string.list_230).split(";"); break;
            case "231": stringArray = context.getString(R.string.list_231).split(";"); break;
            case "232": stringArray = context.getString(R.string.list_232).split(";"); break;
            case "233": stringArray = context.getString(R.string.list_233).split(";"); break;
            case "234": stringArray = context.getString(R.string.list_234).split(";"); break;
            case "235": stringArray = context.getString(R.string.list_235).split(";"); break;
            case "236": stringArray = context.getString(R.string.list_236).split(";"); break;
            case "237": stringArray = context.getString(R.string.list_237).split(";"); break;
            case "238": stringArray = context.getString(R.string.list_238).split(";"); break;
            case "239": stringArray = context.getString(R.string.list_239).split(";"); break;
            case "240": stringArray = context.getString(R.string.list_240).split(";"); break;
            case "241": stringArray = context.getString(R.string.list_241).split(";"); break;
            case "242": stringArray = context.getString(R.string.list_242).split(";"); break;
            case "243": stringArray = context.getString(R.string.list_243).split(";"); break;
            case "244": stringArray = context.getString(R.string.list_244).split(";"); break;
            case "245": stringArray = context.getString(R.string.list_245).split(";"); break;
            case "246": stringArray = context.getString(R.string.list_246).split(";"); break;
            case "247": stringArray = context.getString(R.string.list_247).split(";"); break;
            case "248": stringArray = context.getString(R.string.list_248).split(";"); break;
            case "249": stringArray = context.getString(R.string.list_249).split(";"); break;
            case "250": stringArray = context.getString(R.string.list_250).split(";"); break;
            case "251": stringArray = context.getString(R.string.list_251).split(";"); break;
            case "252": stringArray = context.getString(R.string.list_252).split(";"); break;
            case "253": stringArray = context.getString(R.string.list_253).split(";"); break;
            case "254": stringArray = context.getString(R.string.list_254).split(";"); break;
            case "255": stringArray = context.getString(R.string.list_255).split(";"); break;
            case "256": stringArray = context.getString(R.string.list_256).split(";"); break;
            case "257": stringArray = context.getString(R.string.list_257).split(";"); break;
            case "258": stringArray = context.getString(R.string.list_258).split(";"); break;
            case "259": stringArray = context.getString(R.string.list_259).split(";"); break;
            case "260": stringArray = context.getString(R.string.list_260).split(";"); break;
            case "261": stringArray = context.getString(R.string.list_261).split(";"); break;
            case "262": stringArray = context.getString(R.string.list_262).split(";"); break;
            case "263": stringArray = context.getString(R.string.list_263).split(";"); break;
            case "264": stringArray = context.getString(R.string.list_264).split(";"); break;
            case "265": stringArray = context.getString(R.string.list_265).split(";"); break;
            case "266": stringArray = context.getString(R.string.list_266).split(";"); break;
            case "267": stringArray = context.getString(R.string.list_267).split(";"); break;
            case "268": stringArray = context.getString(R.string.list_268).split(";"); break;
            case "269": stringArray = context.getString(R.string.list_269).split(";"); break;
            case "270": stringArray = context.getString(R.string.list_270).split(";"); break;
            case "271": stringArray = context.getString(R.string.list_271).split(";"); break;
            case "272": stringArray = context.getString(R.string.list_272).split(";"); break;
            case "273": stringArray = context.getString(R.string.list_273).split(";"); break;
            case "274": stringArray = context.getString(R.string.list_274).split(";"); break;
            case "275": stringArray = context.getString(R.string.list_275).split(";"); break;
            case "276": stringArray = context.getString(R.string.list_276).split(";"); break;
            case "277": stringArray = context.getString(R.string.list_277).split(";"); break;
            case "278": stringArray = context.getString(R.string.list_278).split(";"); break;
            // Last key of block 2; "280" through "299" have no case and return the empty array.
            case "279": stringArray = context.getString(R.string.list_279).split(";"); break;
            // Keys are compared character by character, so digits from other scripts never match.
            // A key written with non-ASCII digits that look like 3, 0, 0 is a different string
            // from "300" and returns the empty array. A caller that builds keys with locale-aware
            // number formatting can produce such digits in some locales, so keys should be built
            // from ASCII digits.
            case "300": stringArray = context.getString(R.string.list_300).split(";"); break;
            case "301": stringArray = context.getString(R.string.list_301).split(";"); break;
            case "302": stringArray = context.getString(R.string.list_302).split(";"); break;
            case "303": stringArray = context.getString(R.string.list_303).split(";"); break;
            case "304": stringArray = context.getString(R.string.list_304).split(";"); break;
            case "305": stringArray = context.getString(R.string.list_305).split(";"); break;
            case "306": stringArray = context.getString(R.string.list_306).split(";"); break;
            case "307": stringArray = context.getString(R.string.list_307).split(";"); break;
            case "308": stringArray = context.getString(R.string.list_308).split(";"); break;
            case "309": stringArray = context.getString(R.string.list_309).split(";"); break;
            case "310": stringArray = context.getString(R.string.list_310).split(";"); break;
            case "311": stringArray = context.getString(R.string.list_311).split(";"); break;
            case "312": stringArray = context.getString(R.string.list_312).split(";"); break;
            case "313": stringArray = context.getString(R.string.list_313).split(";"); break;
            case "314": stringArray = context.getString(R.string.list_314).split(";"); break;
            case "315": stringArray = context.getString(R.string.list_315).split(";"); break;
            case "316": stringArray = context.getString(R.string.list_316).split(";"); break;
            case "317": stringArray = context.getString(R.string.list_317).split(";"); break;
            case "318": stringArray = context.getString(R.string.list_318).split(";"); break;
            case "319": stringArray = context.getString(R.string.list_319).split(";"); break;
            case "320": stringArray = context.getString(R.string.list_320).split(";"); break;
            case "321": stringArray = context.getString(R.string.list_321).split(";"); break;
            case "322": stringArray = context.getString(R.string.list_322).split(";"); break;
            case "323": stringArray = context.getString(R.string.list_323).split(";"); break;
            case "324": stringArray = context.getString(R.string.list_324).split(";"); break;
            case "325": stringArray = context.getString(R.string.list_325).split(";"); break;
            case "326": stringArray = context.getString(R.string.list_326).split(";"); break;
            case "327": stringArray = context.getString(R.string.list_327).split(";"); break;
            case "328": stringArray = context.getString(R.string.list_328).split(";"); break;
            case "329": stringArray = context.getString(R.string.list_329).split(";"); break;
            // The class has no fields, so concurrent calls for "330" from different threads share
            // no state here. Each call builds its own array from its own getString result.
            case "330": stringArray = context.getString(R.string.list_330).split(";"); break;
            case "331": stringArray = context.getString(R.string.list_331).split(";"); break;
            case "332": stringArray = context.getString(R.string.list_332).split(";"); break;
            case "333": stringArray = context.getString(R.string.list_333).split(";"); break;
            case "334": stringArray = context.getString(R.string.list_334).split(";"); break;
            case "335": stringArray = context.getString(R.string.list_335).split(";"); break;
            case "336": stringArray = context.getString(R.string.list_336).split(";"); break;
            case "337": stringArray = context.getString(R.string.list_337).split(";"); break;
            case "338": stringArray = context.getString(R.string.list_338).split(";"); break;
            case "339": stringArray = context.getString(R.string.list_339).split(";"); break;
            case "340": stringArray = context.getString(R.string.list_340).split(";"); break;
            case "341": stringArray = context.getString(R.string.list_341).split(";"); break;
            case "342": stringArray = context.getString(R.string.list_342).split(";"); break;
            case "343": stringArray = context.getString(R.string.list_343).split(";"); break;
            case "344": stringArray = context.getString(R.string.list_344).split(";"); break;
            case "345": stringArray = context.getString(R.string.list_345).split(";"); break;
            case "346": stringArray = context.getString(R.string.list_346).split(";"); break;
            case "347": stringArray = context.getString(R.string.list_347).split(";"); break;
            case "348": stringArray = context.getString(R.string.list_348).split(";"); break;
            case "349": stringArray = context.getString(R.string.list_349).split(";"); break;
            case "350": stringArray = context.getString(R.string.list_350).split(";"); break;
            case "351": stringArray = context.getString(R.string.list_351).split(";"); break;
            case "352": stringArray = context.getString(R.string.list_352).split(";"); break;
            case "353": stringArray = context.getString(R.string.list_353).split(";"); break;
            case "354": stringArray = context.getString(R.string.list_354).split(";"); break;
            case "355": stringArray = context.getString(R.string.list_355).split(";"); break;
            case "356": stringArray = context.getString(R.string.list_356).split(";"); break;
            case "357": stringArray = context.getString(R.string.list_357).split(";"); break;
            case "358": stringArray = context.getString(R.string.list_358).split(";"); break;
            case "359": stringArray = context.getString(R.string.list_359).split(";"); break;
            case "360": stringArray = context.getString(R.string.list_360).split(";"); break;
            case "361": stringArray = context.getString(R.string.list_361).split(";"); break;
            case "362": stringArray = context.getString(R.string.list_362).split(";"); break;
            case "363": stringArray = context.getString(R.string.list_363).split(";"); break;
            case "364": stringArray = context.getString(R.string.list_364).split(";"); break;
            case "365": stringArray = context.getString(R.string.list_365).split(";"); break;
            case "366": stringArray = context.getString(R.string.list_366).split(";"); break;
            case "367": stringArray = context.getString(R.string.list_367).split(";"); break;
            case "368": stringArray = context.getString(R.string.list_368).split(";"); break;
            case "369": stringArray = context.getString(R.string.list_369).split(";"); break;
            case "370": stringArray = context.getString(R.string.list_370).split(";"); break;
            case "371": stringArray = context.getString(R.string.list_371).split(";"); break;
            case "372": stringArray = context.getString(R.string.list_372).split(";"); break;
            case "373": stringArray = context.getString(R.string.list_373).split(";"); break;
            case "374": stringArray = context.getString(R.string.list_374).split(";"); break;
            case "375": stringArray = context.getString(R.string.list_375).split(";"); break;
            case "376": stringArray = context.getString(R.string.list_376).split(";"); break;
            case "377": stringArray = context.getString(R.string.list_377).split(";"); break;
            case "378": stringArray = context.getString(R.string.list_378).split(";"); break;
            case "379": stringArray = context.getString(R.string.list_379).split(";"); break;
            // The block with first digit 4 is the last one. No first digit above 4 has a case, so
            // "500" and "999" return the empty array, as do keys shorter or longer than three
            // characters, such as "40" or "4000".
            case "400": stringArray = context.getString(R.string.list_400).split(";"); break;
            case "401": stringArray = context.getString(R.string.list_401).split(";"); break;
            case "402": stringArray = context.getString(R.string.list_402).split(";"); break;
            case "403": stringArray = context.getString(R.string.list_403).split(";"); break;
            case "404": stringArray = context.getString(R.string.list_404).split(";"); break;
            case "405": stringArray = context.getString(R.string.list_405).split(";"); break;
            case "406": stringArray = context.getString(R.string.list_406).split(";"); break;
            case "407": stringArray = context.getString(R.string.list_407).split(";"); break;
            case "408": stringArray = context.getString(R.string.list_408).split(";"); break;
            case "409": stringArray = context.getString(R.string.list_409).split(";"); break;
            // split puts no upper bound on the number of elements it returns. A resource with
            // fifty separators between non-empty fields gives fifty-one elements.
            case "410": stringArray = context.getString(R.string.list_410).split(";"); break;
            case "411": stringArray = context.getString(R.string.list_411).split(";"); break;
            case "412": stringArray = context.getString(R.string.list_412).split(";"); break;
            case "413": stringArray = context.getString(R.string.list_413).split(";"); break;
            case "414": stringArray = context.getString(R.string.list_414).split(";"); break;
            case "415": stringArray = context.getString(R.string.list_415).split(";"); break;
            case "416": stringArray = context.getString(R.string.list_416).split(";"); break;
            case "417": stringArray = context.getString(R.string.list_417).split(";"); break;
            case "418": stringArray = context.getString(R.string.list_418).split(";"); break;
            case "419": stringArray = context.getString(R.string.list_419).split(";"); break;
            case "420": stringArray = context.getString(R.string.list_420).split(";"); break;
            case "421": stringArray = context.getString(R.string.list_421).split(";"); break;
            case "422": stringArray = context.getString(R.string.list_422).split(";"); break;
            case "423": stringArray = context.getString(R.string.list_423).split(";"); break;
            case "424": stringArray = context.getString(R.string.list_424).split(";"); break;
            case "425": stringArray = context.getString(R.string.list_425).split(";"); break;
            case "426": stringArray = context.getString(R.string.list_426).split(";"); break;
            case "427": stringArray = context.getString(R.string.list_427).split(";"); break;
            case "428": stringArray = context.getString(R.string.list_428).split(";"); break;
            case "429": stringArray = context.getString(R.string.list_429).split(";"); break;
            case "430": stringArray = context.getString(R.string.list_430).split(";"); break;
            case "431": stringArray = context.getString(R.string.list_431).split(";"); break;
            case "432": stringArray = context.getString(R.string.list_432).split(";"); break;
            case "433": stringArray = context.getString(R.string.list_433).split(";"); break;
            case "434": stringArray = context.getString(R.string.list_434).split(";"); break;
            case "435": stringArray = context.getString(R.string.list_435).split(";"); break;
            case "436": stringArray = context.getString(R.string.list_436).split(";"); break;
            case "437": stringArray = context.getString(R.string.list_437).split(";"); break;
            case "438": stringArray = context.getString(R.string.list_438).split(";"); break;
            case "439": stringArray = context.getString(R.string.list_439).split(";"); break;
            case "440": stringArray = context.getString(R.string.list_440).split(";"); break;
            case "441": stringArray = context.getString(R.string.list_441).split(";"); break;
            case "442": stringArray = context.getString(R.string.list_442).split(";"); break;
            case "443": stringArray = context.getString(R.string.list_443).split(";"); break;
            case "444": stringArray = context.getString(R.string.list_444).split(";"); break;
            case "445": stringArray = context.getString(R.string.list_445).split(";"); break;
            case "446": stringArray = context.getString(R.string.list_446).split(";"); break;
            case "447": stringArray = context.getString(R.string.list_447).split(";"); break;
            case "448": stringArray = context.getString(R.string.list_448).split(";"); break;
            case "449": stringArray = context.getString(R.string.list_449).split(";"); break;
            // A single differing character fails equality in every block. "4 50" and "45O", with a
            // letter O, both miss this label and fall through to the empty default.
            case "450": stringArray = context.getString(R.string.list_450).split(";"); break;
            case "451": stringArray = context.getString(R.string.list_451).split(";"); break;
            case "452": stringArray = context.getString(R.string.list_452).split(";"); break;
            case "453": stringArray = context.getString(R.string.list_453).split(";"); break;
            case "454": stringArray = context.getString(R.string.list_454).split(";"); break;
            case "455": stringArray = context.getString(R.string.list_455).split(";"); break;
            case "456": stringArray = context.getString(R.string.list_456).split(";"); break;
            case "457": stringArray = context.getString(R.string.list_457).split(";"); break;
            case "458": stringArray = context.getString(R.string.list_458).split(";"); break;
            case "459": stringArray = context.getString(R.string.list_459).split(";"); break;
            case "460": stringArray = context.getString(R.string.list_460).split(";"); break;
            case "461": stringArray = context.getString(R.string.list_461).split(";"); break;
            case "462": stringArray = context.getString(R.string.list_462).split(";"); break;
            case "463": stringArray = context.getString(R.string.list_463).split(";"); break;
            case "464": stringArray = context.getString(R.string.list_464).split(";"); break;
            case "465": stringArray = context.getString(R.string.list_465).split(";"); break;
            case "466": stringArray = context.getString(R.string.list_466).split(";"); break;
            case "467": stringArray = context.getString(R.string.list_467).split(";"); break;
            case "468": stringArray = context.getString(R.string.list_468).split(";"); break;
            case "469": stringArray = context.getString(R.string.list_469).split(";"); break;
            case "470": stringArray = context.getString(R.string.list_470).split(";"); break;
            case "471": stringArray = context.getString(R.string.list_471).split(";"); break;
            case "472": stringArray = context.getString(R.string.list_472).split(";"); break;
            case "473": stringArray = context.getString(R.string.list_473).split(";"); break;
            case "474": stringArray = context.getString(R.string.list_474).split(";"); break;
            case "475": stringArray = context.getString(R.string.list_475).split(";"); break;
            case "476": stringArray = context.getString(R.string.list_476).split(";"); break;
            case "477": stringArray = context.getString(R.string.list_477).split(";"); break;
            case "478": stringArray = context.getString(R.string.list_478).split(";"); break;
            // Highest key handled. After this label the switch ends without a default branch, so a
            // key that matched nothing leaves stringArray as it was set before the switch.
            case "479": stringArray = context.getString(R.string.list_479).split(";"); break;
        }
        // Single exit: stringArray is never null here, because it starts as an array and split
        // never returns null. The array is returned without copying, so the caller owns it and may
        // change its elements freely.
        return stringArray;
    }
}
