/*
 * Prepares an Android project for a plain JVM build and Robolectric tests. Main AARs are unpacked
 * so their jars land in target/classes and their res and R.txt in target/aar; test-only AARs add
 * just their jars to target/test-classes. Each AAR's resources are patched by fixRes, compiled
 * once to a flat zip, then linked with the freshly compiled app res as overlays, with ids pinned
 * by a stable-ids file built from the recorded R$ sources. writeLibraryRs then reads the link's
 * R.txt to write an R class for each library package, and the Robolectric test config is written
 * last. The static project and target fields are set first in main and read by the helpers.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling: puts the AARs' classes on the class
 * path, links the AARs' and the app's resources with Debian's aapt2 against framework-res.apk, keeps
 * the resource ids recorded in src/main/java/com/welvalio/alphabet/R$*.java, writes the R classes
 * and tells Robolectric where the linked resources are.
 * Usage: java build/Resources.java PROJECT_DIR FRAMEWORK_RES_APK
 */
public class Resources {
    /**
     * The package whose R$*.java sources recordedIds reads, and the custom package handed to
     * Robolectric.
     */
    static final String APP_PACKAGE = "com.welvalio.alphabet";
    /** Packages of the project's own code that import an R class of their own. */
    static final List<String> OWN_R_PACKAGES = List.of("com.belroro.ads", "com.ralbenex.commonbase",
            "com.ralbenex.accountservices", "com.ralbenex.accountservices.logic", "com.ralbenex.accountservices.ui");
    /** Styleables recorded in R$styleable.java under another name: recorded name to name in res. */
    static final Map<String, String> STYLEABLES = Map.of("a", "ShimmerConstraintLayout");

    /**
     * Set at the start of main; recordedIds and styleableAttrs resolve their folders against
     * project, so they must not run before it.
     */
    static Path project, target;

    /**
     * args[0] is the project folder, made absolute; args[1] is the framework APK that aapt2 links
     * against with -I.
     */
    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        target = project.resolve("target");
        String frameworkRes = args[1];
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists is unpacked only once, into the main class folder with its
        // resources, so test-classes gets only jars that main lacks.
        testAars.removeAll(mainAars);

        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path aarDir = Files.createDirectories(target.resolve("aar"));
        List<Aar> aars = new ArrayList<>();
        for (Path aar : mainAars) aars.add(unpack(aar, aarDir, classes, true));
        // Test AARs are unpacked without resources; unpack returns null for them, so they are not
        // collected.
        for (Path aar : testAars) unpack(aar, aarDir, testClasses, false);

        // compile resources: each AAR once, the app every time
        List<String> overlays = new ArrayList<>();
        List<Aar> withRes = new ArrayList<>(aars);
        Collections.reverse(withRes); // lower priority first: the first declared AAR wins
        for (Aar a : withRes) {
            if (a.res == null) continue;
            Path flat = aarDir.resolve(a.name + ".flat.zip");
            // The flat zip is reused across builds; deleting target/aar/NAME.flat.zip forces that
            // AAR to be compiled again.
            if (!Files.exists(flat)) run("aapt2", "compile", "--dir", a.res.toString(), "-o", flat.toString());
            overlays.add(flat.toString());
        }
        Path appRes = project.resolve("src/main/res");
        Path appFlat = target.resolve("app-res.flat.zip");
        // The app's res is always recompiled from scratch, so edits to src/main/res reach every
        // link.
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString());
        // Added last, so the app's resources override those of every AAR.
        overlays.add(appFlat.toString());

        Path stableIds = target.resolve("stable-ids.txt");
        // Pins each recorded id, so the linked resources keep the same values that the checked-in
        // R$ classes hold.
        Files.write(stableIds, recordedIds());
        Path gen = target.resolve("generated-sources/aapt");
        // Clearing the folder keeps R classes of packages that are no longer linked from lingering
        // in the sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        Path symbols = target.resolve("R.txt");
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        // --extra-packages makes aapt2 write the same R class into each listed package, and
        // --output-text-symbols writes R.txt, which writeLibraryRs needs.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", frameworkRes,
                "--manifest", manifest.toString(), "-o", apk.toString(), "--java", gen.toString(),
                "--stable-ids", stableIds.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", symbols.toString(),
                "--extra-packages", String.join(":", OWN_R_PACKAGES)));
        for (String o : overlays) { link.add("-R"); link.add(o); }
        run(link.toArray(new String[0]));

        // Must come after the link, because it reads the R.txt that the link writes.
        writeLibraryRs(aars, symbols, gen);

        Path assets = project.resolve("src/main/assets");
        // The test config needs an assets path, so an empty folder under target is used when the
        // app has none.
        if (!Files.isDirectory(assets)) assets = Files.createDirectories(target.resolve("assets"));
        // Robolectric looks for com/android/tools/test_config.properties on the test class path,
        // which is why it goes into test-classes.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + manifest
                + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * res is null when the AAR has no res folder or only an empty one, rTxt is null without an
     * R.txt, and pkg is null when the manifest has no package attribute.
     */
    record Aar(String name, String pkg, Path res, Path rTxt) {}

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        // Splits on the platform path separator and skips blank parts, so an empty list file gives
        // an empty list.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s));
        return out;
    }

    /** Unzips classes.jar and libs/*.jar into the class folder, res/ and R.txt into target/aar/NAME. */
    static Aar unpack(Path aar, Path aarDir, Path classes, boolean withRes) throws IOException {
        // Only a trailing .aar is cut: lib-1.0.aar gives lib-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // The stamp is named after the destination folder, for example .done-classes, and is
        // created only after everything is extracted, so an interrupted unpack is redone from a
        // clean folder.
        Path stamp = dir.resolve(".done-" + classes.getFileName());
        if (!Files.exists(stamp)) {
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Nested jars are streamed straight into the class folder, and a later jar
                    // overwrites a class of the same name.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) { unjar(jar, classes); }
                    } else if (withRes && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // Patching happens before the stamp is written, so a stamped folder always holds
            // patched resources.
            if (withRes && Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"));
            Files.createFile(stamp);
        }
        if (!withRes) return null;
        String pkg = null;
        Path m = dir.resolve("AndroidManifest.xml");
        if (Files.exists(m)) {
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (pm.find()) pkg = pm.group(1);
        }
        Path res = dir.resolve("res");
        // An empty res folder counts as none, so no aapt2 compile is run for it.
        boolean hasRes = Files.isDirectory(res) && Files.list(res).findAny().isPresent();
        return new Aar(name, pkg, hasRes ? res : null, Files.exists(dir.resolve("R.txt")) ? dir.resolve("R.txt") : null);
    }

    static void unjar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Skips directories and META-INF entries, but keeps META-INF/services files and
            // .kotlin_module files.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/")
                    && !e.getName().endsWith(".kotlin_module")) continue;
            Path out = classes.resolve(e.getName()).normalize();
            // An entry whose normalized path leaves the class folder, such as ../x.class, is
            // skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What Android 10's aapt2 refuses in newer AARs: folders above API 29, macros, android:lStar. */
    static void fixRes(Path res) throws IOException {
        // Matches the last -vN qualifier: values-night-v31 gives 31 and is deleted, while
        // drawable-v21 is kept.
        Pattern version = Pattern.compile(".*-v(\\d+)(-.*)?$");
        List<Path> dirs;
        // The listing is collected before any folder is deleted, so the tree is not changed while
        // it is being listed.
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher vm = version.matcher(d.getFileName().toString());
            if (vm.matches() && Integer.parseInt(vm.group(1)) > 29) deleteTree(d);
        }
        // Macros are first gathered from every file, so a reference in one file can use a macro
        // defined in another.
        Map<String, String> macros = new HashMap<>();
        // Matches only a macro written on one line with a body free of '<'.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            Matcher mm = macro.matcher(Files.readString(f));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), orig = text;
            text = macro.matcher(text).replaceAll("");
            // Up to five passes resolve macros that refer to other macros; an unknown name is left
            // as written, so the loop simply stops after five passes.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher rm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (rm.find()) rm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(rm.group(1), rm.group())));
                rm.appendTail(sb);
                text = sb.toString();
            }
            // Keeps a declare-styleable that lists android:lStar valid by turning it into a local
            // float attr.
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            // A file is rewritten only when something changed.
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /** One stable-ids line for each id that R$TYPE.java records. */
    static List<String> recordedIds() throws IOException {
        List<String> lines = new ArrayList<>();
        Path dir = project.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/'));
        // Only decimal int fields match; a negative value is written as its two's complement, so
        // -1 gives 0xffffffff.
        Pattern field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "R$*.java")) {
            for (Path f : ds) {
                // R$attr.java gives attr, so the field title = 2130968576 becomes the line
                // APP_PACKAGE:attr/title = 0x7f040000.
                String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
                Matcher m = field.matcher(Files.readString(f));
                while (m.find()) lines.add(APP_PACKAGE + ":" + type + "/" + m.group(1) + " = 0x" + Integer.toHexString(Integer.parseInt(m.group(2))));
            }
        }
        // a recorded styleable's ids go, in order, to the attrs its named declare-styleable lists
        Path styleables = dir.resolve("R$styleable.java");
        // R$styleable.java must exist; reading it throws otherwise.
        Matcher sm = Pattern.compile("R\\$styleable\\.(\\w+) = new int\\[\\] \\{([^}]*)\\}").matcher(Files.readString(styleables));
        while (sm.find()) {
            // A recorded name missing from STYLEABLES gives no attrs, so its ids are dropped.
            List<String> attrs = styleableAttrs(STYLEABLES.get(sm.group(1)));
            String[] ids = sm.group(2).split(",");
            // Ids and attrs are paired by position and any surplus on either side is ignored: ids
            // {100, 200} with attrs x, y, z give two lines.
            for (int i = 0; i < ids.length && i < attrs.size(); i++)
                lines.add(APP_PACKAGE + ":attr/" + attrs.get(i) + " = 0x" + Integer.toHexString(Integer.parseInt(ids[i].trim())));
        }
        return lines;
    }

    /** The attr names a declare-styleable in src/main/res/values lists, in order. */
    static List<String> styleableAttrs(String name) throws IOException {
        List<String> attrs = new ArrayList<>();
        Path values = project.resolve("src/main/res/values");
        // Returns before any file is read.
        if (name == null) return attrs;
        // DOTALL lets the body span lines, and the lazy match stops at the first closing tag; only
        // the first match in each file is used, and attrs from every file that declares the
        // styleable are appended.
        Pattern decl = Pattern.compile("<declare-styleable name=\"" + name + "\">(.*?)</declare-styleable>", Pattern.DOTALL);
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(values, "*.xml")) {
            for (Path f : ds) {
                Matcher d = decl.matcher(Files.readString(f));
                if (!d.find()) continue;
                // A colon is not matched by \w, so namespaced attrs such as android:text are not
                // collected.
                Matcher a = Pattern.compile("<attr name=\"(\\w+)\"").matcher(d.group(1));
                while (a.find()) attrs.add(a.group(1));
            }
        }
        return attrs;
    }

    /** R.java for each AAR package, its names from the AAR's R.txt, its values from the linked app. */
    static void writeLibraryRs(List<Aar> aars, Path symbols, Path gen) throws IOException {
        // An R.txt line reads like "int string app_name 0x7f110000", keyed here by its resource
        // type and name.
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) linked.put(p[1] + " " + p[2], line);
        }
        Map<String, TreeMap<String, TreeSet<String>>> byPkg = new TreeMap<>();
        for (Aar a : aars) {
            // Skips AARs without a package or R.txt, and packages whose R the link already wrote.
            if (a.pkg == null || a.rTxt == null || a.pkg.equals(APP_PACKAGE) || OWN_R_PACKAGES.contains(a.pkg)) continue;
            // Sorted maps and sets keep the generated file identical across runs, and two AARs
            // with the same package share one R.
            TreeMap<String, TreeSet<String>> types = byPkg.computeIfAbsent(a.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(a.rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String l = linked.get(p[1] + " " + p[2]);
                // Keeps only names the AAR declares, with the values the app link assigned them.
                if (l != null) types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(l);
            }
        }
        for (var e : byPkg.entrySet()) {
            // A package with no linked names gets no file.
            if (e.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) {
                    String[] p = l.split(" ", 4);
                    // An R.txt array value "{ 0x1, 0x2 }" has its braces stripped and is rewrapped
                    // as a Java array initializer.
                    String value = p[0].equals("int[]") ? "{ " + p[3].replaceAll("[{}]", "").trim() + " }" : p[3];
                    sb.append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Package a.b is written to gen/a/b/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // The tool's output goes straight into the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit aborts the build; the command in the message is cut to 300 characters
        // because the link command carries every overlay path.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
