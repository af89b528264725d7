// Single-file Java program (JDK 11+ source launcher), run by exec-maven-plugin in generate-sources.
// No dependencies, no compile step:  java tools/AndroidPrep.java key=value ...
//
// 1. extracts every AAR's classes.jar and libs/*.jar into a classes directory
//    (main AARs -> target/classes, test-only AARs -> target/test-classes), so kotlinc, javac
//    and surefire all see them without any extra class-path configuration;
// 2. copies every AAR's res/ and rewrites what Debian's aapt (v1) with the API 29
//    framework-res cannot take (aapt2-only <id/> tag, android: attributes newer than the -I framework);
// 3. runs aapt once over app res + all AAR res (overlays) with --extra-packages = every AAR
//    package that has resources, giving one resources.ap_ and matching R.java files;
// 4. keeps the R.java of library packages (main ones -> generated-sources, test-only ones ->
//    generated-test-sources) and checks the app's hand-written R.java ids against aapt's;
// 5. writes com/android/tools/test_config.properties for Robolectric (binary resources);
// 0. first of all, mirrors the source roots into one folder, less the files of the left-out list
//    (build/left-out.txt: one path or folder prefix a line, relative to the project; '#' starts a comment).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares an Android project for a plain JVM build by taking key=value arguments, mirroring the
 * source roots minus a left-out list, and unpacking AAR class jars into the class directories. If
 * the manifest exists, it then unpacks and rewrites AAR resources, runs aapt once to build a
 * resource APK and R.java files, copies R classes into generated-source folders, checks
 * hand-written R ids, and writes Robolectric's config. State flows through main's locals plus the
 * static argument map, which must be filled before arg is called. frameworkAttrs must run before
 * rewriteRes, and pinLibraryTypes only after every AAR res dir is collected, because it scans
 * them.
 */
public class AndroidPrep {
    /**
     * Filled by main; arg throws IllegalArgumentException naming any required key that is missing,
     * while the optional keys extraPackages, aapt and assets are read with getOrDefault or
     * containsKey.
     */
    static Map<String, String> a = new HashMap<>();
    static String arg(String k) { String v = a.get(k); if (v == null) throw new IllegalArgumentException("missing " + k); return v; }
    static void log(String s) { System.out.println("[android-prep] " + s); }

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; for example path=a=b maps
        // key path to a=b.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(arg("work"));
        Path mainAars = Paths.get(arg("mainAars")), testAars = Paths.get(arg("testAars"));
        Path classes = Paths.get(arg("classes")), testClasses = Paths.get(arg("testClasses"));
        Path genR = Paths.get(arg("genR")), genTestR = Paths.get(arg("genTestR"));
        Path manifest = Paths.get(arg("manifest")), appRes = Paths.get(arg("res"));
        Path framework = Paths.get(arg("framework")), apk = Paths.get(arg("apk"));
        String appPkg = arg("appPackage");
        List<Path> handRs = new ArrayList<>();
        // committedR is a comma-separated list of hand-written R.java paths, each trimmed and
        // later checked against aapt's output.
        for (String h : arg("committedR").split(",")) handRs.add(Paths.get(h.trim()));
        String extraPkgs = a.getOrDefault("extraPackages", "");
        Path testConfig = Paths.get(arg("testConfig"));
        String aapt = a.getOrDefault("aapt", "aapt");

        // Clears earlier outputs so stale unpacked AARs or R files cannot leak in; the classes
        // directories are not cleared, and extraction overwrites existing files instead.
        deleteTree(work); deleteTree(genR); deleteTree(genTestR);
        mirrorSources(Paths.get(arg("base")), arg("sourceRoots").split(","), Paths.get(arg("leftOut")), Paths.get(arg("mirror")));
        Files.createDirectories(work);
        // list returns the AARs sorted by path, so the extraction order is stable, and when two
        // AARs hold the same class file the later one overwrites it.
        List<Path> main = list(mainAars), test = list(testAars);
        // 1. classes
        int n = 0;
        for (Path aar : main) n += extractClasses(aar, classes);
        for (Path aar : test) n += extractClasses(aar, testClasses);
        log("classes from " + main.size() + " main + " + test.size() + " test AARs: " + n + " entries");

        // With no manifest, classes are still extracted, but no resources.ap_, R files or
        // Robolectric config are written.
        if (!Files.exists(manifest)) { log("no " + manifest + " yet: resources skipped"); return; }
        // 2. resources of every AAR (main first, then test), rewritten for aapt v1
        Set<String> fwAttrs = frameworkAttrs(aapt, framework, work);
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainPkgs = new TreeSet<>(), testPkgs = new TreeSet<>();
        List<String> rewrites = new ArrayList<>();
        // Main AARs come first, so resDirs and the -S overlays later passed to aapt follow the
        // same main-then-test order.
        for (Path aar : concat(main, test)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aars").resolve(name);
            // Only res/, the manifest and R.txt are unpacked here; the class jars were already
            // handled by extractClasses.
            unzip(aar, dir, e -> e.startsWith("res/") || e.equals("AndroidManifest.xml") || e.equals("R.txt"));
            Path res = dir.resolve("res");
            boolean hasRes = false;
            if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { hasRes = s.anyMatch(Files::isRegularFile); }
            // A package gets an R class only when R.txt is non-empty; an AAR that has res but an
            // empty R.txt still contributes resources but no package.
            boolean hasSymbols = Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0;
            if (hasRes) { rewriteRes(res, fwAttrs, name, rewrites); resDirs.add(res); }
            if (hasSymbols) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                (main.contains(aar) ? mainPkgs : testPkgs).add(pkg);
            }
        }
        // A package that both main and test AARs declare stays only in mainPkgs, so its R.java
        // lands once in generated-sources.
        testPkgs.removeAll(mainPkgs);
        rewrites.forEach(r -> log("rewrote " + r));

        // 3. aapt
        Path rOut = work.resolve("r");
        Files.createDirectories(rOut); Files.createDirectories(apk.getParent());
        // -m makes aapt create package folders under the -J directory, and --auto-add-overlay lets
        // overlay res dirs add resources the app res does not declare.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-J", rOut.toString(), "-F", apk.toString(),
                "-0", "arsc", "-S", appRes.toString()));
        if (a.containsKey("assets") && Files.isDirectory(Paths.get(arg("assets")))) { cmd.add("-A"); cmd.add(arg("assets")); }
        // The pins folder goes in as an -S after the app res but before every AAR res dir.
        Path pins = pinLibraryTypes(appRes, resDirs, work.resolve("pins"));
        if (pins != null) { cmd.add("-S"); cmd.add(pins.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // extraPackages is colon-separated, and blank pieces are skipped.
        for (String p : extraPkgs.split(":")) if (!p.isBlank()) mainPkgs.add(p.trim());
        // The app package is left out of --extra-packages because aapt already writes its R from
        // the manifest's package.
        mainPkgs.remove(appPkg);
        // Main and test library packages share one aapt run, so every R file uses the same id
        // table.
        Set<String> extra = new TreeSet<>(mainPkgs); extra.addAll(testPkgs);
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        run(cmd);
        log("aapt: " + apk + " (" + Files.size(apk) + " bytes), " + resDirs.size() + " AAR res dirs, R for " + extra.size() + " library packages");

        // 4. R classes
        for (String p : mainPkgs) copyR(rOut, p, genR);
        for (String p : testPkgs) copyR(rOut, p, genTestR);
        // The app's R also passes through copyR, so it gets the same lStar patch as library R
        // classes.
        copyR(rOut, appPkg, genR);
        for (Path h : handRs) {
            String rel = h.toString().replace('\\', '/');
            // Takes the path after src/main/java/ up to the last slash; for example
            // app/src/main/java/com/x/y/R.java gives com.x.y.
            String pkg = rel.substring(rel.indexOf("src/main/java/") + 14, rel.lastIndexOf('/')).replace('/', '.');
            checkIds(h, rOut.resolve(pkg.replace('.', '/')).resolve("R.java"));
        }

        // 5. Robolectric build-system config (binary resources mode)
        Files.createDirectories(testConfig.getParent());
        // Backslashes are doubled by esc because a properties file treats a backslash as an
        // escape; C:\a is written as C:\\a.
        String props = "android_merged_manifest=" + esc(manifest.toAbsolutePath()) + "\n"
                + "android_resource_apk=" + esc(apk.toAbsolutePath()) + "\n"
                + "android_custom_package=" + appPkg + "\n";
        Files.writeString(testConfig, props);
        log("wrote " + testConfig + " in " + (System.currentTimeMillis() - t0) + " ms");
    }

    /** Copies every file of the source roots into mirror, less those the left-out list names. */
    static void mirrorSources(Path base, String[] roots, Path leftOut, Path mirror) throws IOException {
        // Each line loses everything from '#' onward and is trimmed, and blank lines are ignored.
        List<String> out = new ArrayList<>();
        if (Files.exists(leftOut))
            for (String l : Files.readAllLines(leftOut)) { l = l.replaceAll("#.*", "").trim(); if (!l.isEmpty()) out.add(l); }
        deleteTree(mirror);
        int n = 0, skipped = 0;
        Set<String> used = new HashSet<>();
        for (String r : roots) {
            Path root = base.resolve(r.trim());
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String rel = base.relativize(f).toString().replace('\\', '/');
                // An entry matches a file exactly, or as a prefix only when it ends with '/';
                // src/gen/ skips src/gen/A.java, but src/gen without the slash matches only a file
                // of that exact path.
                String hit = out.stream().filter(o -> rel.equals(o) || (o.endsWith("/") && rel.startsWith(o))).findFirst().orElse(null);
                if (hit != null) { used.add(hit); skipped++; continue; }
                // Paths are taken relative to their own root, so all roots merge into one tree,
                // and a file present in two roots is overwritten by the later root.
                Path dest = mirror.resolve(root.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        // Entries that never matched are only warned about, not treated as errors.
        List<String> stale = out.stream().filter(o -> !used.contains(o)).collect(Collectors.toList());
        if (!stale.isEmpty()) log("WARNING: the left-out list names files that are not there (drop them): " + stale);
        log("sources: " + n + " files mirrored into " + mirror + ", " + skipped + " left out");
    }

    /** aapt v1 aborts ("First type is not attr!") when a type that public.xml doesn't pin takes a free slot (0x01 must
     *  stay empty): pin one resource of each library-only type to a type slot that public.xml leaves free. */
    static final Set<String> FILE_TYPES = Set.of("anim", "animator", "interpolator", "menu", "transition", "mipmap");
    /**
     * Reads public.xml for the types that already have fixed ids and the type bytes after 0x7f
     * that they use, then gives every other type it finds the next free byte from 0x02.
     */
    static Path pinLibraryTypes(Path appRes, List<Path> resDirs, Path out) throws IOException {
        Set<String> pinned = new HashSet<>();
        Set<Integer> slots = new HashSet<>();
        Path pub = appRes.resolve("values/public.xml");
        if (Files.exists(pub)) {
            // Group 2 is the type byte; for example id="0x7f030005" records slot 3.
            Matcher m = Pattern.compile("<public\\s+type=\"(\\w+)\"[^>]*id=\"0x7f([0-9a-fA-F]{2})").matcher(Files.readString(pub));
            while (m.find()) { pinned.add(m.group(1)); slots.add(Integer.parseInt(m.group(2), 16)); }
        }
        // A TreeMap sorts the types by name, so each type keeps the same slot from run to run.
        Map<String, String> first = new TreeMap<>();
        // Only these value tags are scanned, and every array kind is counted under the single type
        // array.
        Pattern val = Pattern.compile("<(bool|integer|string-array|integer-array|array)\\s+name=\"([^\"]+)\"");
        for (Path r : concat(List.of(appRes), resDirs)) {
            if (!Files.isDirectory(r)) continue;
            List<Path> fs;
            try (Stream<Path> st = Files.walk(r)) { fs = st.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : fs) {
                // Removes qualifiers so that values-v21 becomes values and mipmap-hdpi becomes
                // mipmap.
                String dir = f.getParent().getFileName().toString().replaceAll("-.*", "");
                if (dir.equals("values")) {
                    Matcher m = val.matcher(Files.readString(f));
                    while (m.find()) first.merge(m.group(1).endsWith("array") ? "array" : m.group(1), m.group(2), (x, y) -> x.compareTo(y) <= 0 ? x : y);
                } else if (FILE_TYPES.contains(dir)) {
                    // The file name loses its extension, and merge keeps the lexicographically
                    // smallest name, so the pick does not depend on the walk order.
                    first.merge(dir, f.getFileName().toString().replaceAll("\\..*", ""), (x, y) -> x.compareTo(y) <= 0 ? x : y);
                }
            }
        }
        StringBuilder b = new StringBuilder("<resources>\n");
        // Starting at 0x02 leaves 0x01 free, as the note above requires; if public.xml holds slots
        // 0x02 and 0x03, the first unpinned type gets 0x04 and the next gets 0x05.
        int slot = 0x02;
        for (Map.Entry<String, String> e : first.entrySet()) {
            if (pinned.contains(e.getKey())) continue;
            while (slots.contains(slot)) slot++;
            slots.add(slot);
            // Pins entry 0 of the chosen slot, for example 0x7f040000.
            b.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), slot));
        }
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/public-types.xml"), b.append("</resources>\n").toString());
        // Returns out even when nothing needed pinning; the file then holds an empty resources
        // element.
        return out;
    }

    static String esc(Path p) { return p.toString().replace("\\", "\\\\"); }

    /**
     * A missing folder yields an empty list, so for example a project without test AARs still
     * works.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }
    static <T> List<T> concat(List<T> x, List<T> y) { List<T> l = new ArrayList<>(x); l.addAll(y); return l; }

    /** classes.jar and libs/*.jar of one AAR, unpacked into dest (META-INF/MANIFEST.MF and signatures skipped). */
    static int extractClasses(Path aar, Path dest) throws IOException {
        // Counts every file written, including files that replace an earlier AAR's copy.
        int n = 0;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The nested jar is read as a stream straight out of the AAR, with no
                    // temporary file.
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Skipping each jar's MANIFEST.MF and signature files keeps one jar's
                            // copies from overwriting another's in the shared classes folder.
                            if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                            // safe rejects any entry name such as ../x that would resolve outside
                            // dest.
                            Path out = safe(dest, cn);
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            n++;
                        }
                    }
                }
            }
        }
        return n;
    }

    interface NameFilter { boolean ok(String name); }
    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                if (e.isDirectory() || !f.ok(e.getName())) continue;
                Path out = safe(dest, e.getName());
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }
    /**
     * Normalizing first resolves '..'; with dest /t and name ../etc/x the result is /etc/x, which
     * fails the check, and Path.startsWith compares whole name elements, so /t2 does not count as
     * inside /t.
     */
    static Path safe(Path dest, String name) {
        Path p = dest.resolve(name).normalize();
        if (!p.startsWith(dest.normalize())) throw new IllegalStateException("zip entry outside dest: " + name);
        return p;
    }

    /** Names of the android:attr resources that the -I framework defines. */
    static Set<String> frameworkAttrs(String aapt, Path framework, Path work) throws Exception {
        // Error output is merged into the stream the loop reads, so reading one stream drains
        // both.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) { Matcher m = pat.matcher(line); if (m.find()) s.add(m.group(1)); }
        }
        // An empty set counts as a failure, because with it drop would remove every android:
        // attribute.
        if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources failed on " + framework);
        return s;
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches the leading whitespace and a whole android: item, either self-closing or up to the
     * first closing tag, so removing it also removes its indentation.
     */
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ATTR_ANDROID = Pattern.compile("\\s*<attr\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/(\\w+)");
    /**
     * Removes the format from an android: attr declaration; it only matches when format comes
     * before name.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:(\\w+)\"");
    /**
     * Matches an android:x="..." attribute, with its leading whitespace, inside non-values files
     * such as layouts.
     */
    static final Pattern XML_ATTR_ANDROID = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /** Make AAR res (compiled for aapt2 and the newest platform) acceptable to aapt v1 + an older framework. */
    static void rewriteRes(Path res, Set<String> fw, String aar, List<String> log) throws IOException {
        // folders for platform versions newer than the -I framework (API 29) need what it lacks: drop them
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                // For example values-v31 and drawable-anydpi-v33 are dropped, while values-v21 is
                // kept; the digits must be followed by '-' or the end of the name.
                Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > 29) { deleteTree(d); log.add(aar + "/" + d.getFileName() + " dropped (API " + v.group(1) + ")"); }
            }
        }
        List<Path> files;
        // Files are listed after the folder drop, so deleted folders are not rewritten.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // aapt2-only <macro> values: inline them where @macro/x is used, then drop them
        Map<String, String> macros = new HashMap<>();
        // Macros from all files are gathered first, because a reference may sit in a different
        // file from its definition.
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String in = Files.readString(f), out = in;
            if (!macros.isEmpty()) {
                out = MACRO.matcher(out).replaceAll("");
                // Up to three passes resolve macros that refer to other macros, and unknown names
                // are left as written; quoteReplacement keeps '$' and '\' in macro bodies literal.
                for (int i = 0; i < 3 && out.contains("@macro/"); i++) {
                    Matcher m = MACRO_REF.matcher(out);
                    StringBuilder b = new StringBuilder();
                    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(b);
                    out = b.toString();
                }
            }
            List<String> dropped = new ArrayList<>();
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // For example <id name="x"/> becomes <item type="id" name="x"/>.
                out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // For example <dimen name="w">50%</dimen> becomes an item of type dimen with
                // format fraction.
                out = out.replaceAll("<dimen name=\"(\\w+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                out = drop(ITEM_ANDROID, out, fw, dropped);
                out = drop(ATTR_ANDROID, out, fw, dropped);
                out = ANDROID_ATTR_FORMAT.matcher(out).replaceAll("<attr name=\"android:$1\"");
            } else {
                out = drop(XML_ATTR_ANDROID, out, fw, dropped);
                out = out.replace("\"@id/", "\"@+id/"); // aapt2 takes ids that are declared later in the file
            }
            if (!out.equals(in)) {
                Files.writeString(f, out);
                log.add(aar + "/" + res.relativize(f) + (dropped.isEmpty() ? " (<id/> tags)" : " dropped android:" + String.join(", android:", new TreeSet<>(dropped))));
            }
        }
    }
    /**
     * Re-inserts each match whose name is a framework attr unchanged, and removes every other
     * match and records its name; quoting is needed because the original text is put back as the
     * replacement.
     */
    static String drop(Pattern p, String s, Set<String> fw, List<String> dropped) {
        Matcher m = p.matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            if (fw.contains(m.group(1))) m.appendReplacement(b, Matcher.quoteReplacement(m.group()));
            else { dropped.add(m.group(1)); m.appendReplacement(b, ""); }
        }
        m.appendTail(b);
        return b.toString();
    }

    static String manifestPackage(Path m) throws IOException {
        // Only the first package= in the manifest is used.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
        if (!x.find()) throw new IllegalStateException("no package in " + m);
        return x.group(1);
    }

    static void copyR(Path rOut, String pkg, Path dest) throws IOException {
        Path rel = Paths.get(pkg.replace('.', '/'), "R.java");
        Files.createDirectories(dest.resolve(rel).getParent());
        // Reads the R.java aapt wrote for pkg, so the package must have been passed to aapt or be
        // the app package.
        String src = Files.readString(rOut.resolve(rel));
        // library code reads styleable indexes of android: attrs that the -I framework lacks and that were dropped
        // above (core's ColorStateListItem_android_lStar): such an index points at the library's own attr of that name
        Matcher m = Pattern.compile("public static final int (\\w+)_(lStar) = (\\d+);").matcher(src);
        StringBuilder extra = new StringBuilder();
        while (m.find())
            if (!src.contains(" " + m.group(1) + "_android_" + m.group(2) + " "))
                extra.append("    public static final int ").append(m.group(1)).append("_android_").append(m.group(2))
                        .append(" = ").append(m.group(3)).append(";\n");
        if (extra.length() > 0) {
            int at = src.indexOf("public static final class styleable {");
            // The extra fields are inserted right after the opening brace of the styleable class.
            int brace = src.indexOf('{', at) + 1;
            src = src.substring(0, brace) + "\n" + extra + src.substring(brace);
        }
        Files.writeString(dest.resolve(rel), src);
    }

    /**
     * Matches both decimal and hex values, with or without final.
     */
    static final Pattern FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");
    /** Every int id of the hand-written app R must equal what aapt assigned (public.xml). */
    static void checkIds(Path hand, Path generated) throws IOException {
        if (!Files.exists(hand)) { log("no hand-written R at " + hand + ": nothing to check"); return; }
        Map<String, String> gen = ids(Files.readString(generated)), mine = ids(Files.readString(hand));
        List<String> bad = new ArrayList<>();
        // Only ids in the hand-written file are checked, so extra ids from aapt are ignored; an id
        // missing from aapt's table compares against "(missing)" and is reported.
        mine.forEach((k, v) -> { if (!v.equalsIgnoreCase(gen.getOrDefault(k, "(missing)"))) bad.add(k + " hand=" + v + " aapt=" + gen.get(k)); });
        if (!bad.isEmpty()) throw new IllegalStateException("hand-written R ids differ from aapt's (fix res/values/public.xml):\n  " + String.join("\n  ", bad));
        log(hand.getFileName() + " of " + hand.getParent().getFileName() + ": all " + mine.size() + " ids match aapt's table");
    }
    /**
     * Keys take the name of the most recent class line, for example id.foo.
     */
    static Map<String, String> ids(String src) {
        Map<String, String> m = new TreeMap<>();
        String cls = "";
        for (String line : src.split("\n")) {
            Matcher c = CLASS.matcher(line); if (c.find()) cls = c.group(1);
            Matcher f = FIELD.matcher(line);
            // Normalizes values to lower-case hex, so 0x7F010001 and 2130771969 both become
            // 0x7f010001.
            if (f.find()) m.put(cls + "." + f.group(1), "0x" + Long.toHexString(Long.decode(f.group(2))));
        }
        return m;
    }

    /**
     * The whole output is buffered and printed after the process ends, with errors merged into it.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (!out.isBlank()) System.out.println(out);
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    /**
     * Reverse order deletes children before their parents, and a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
