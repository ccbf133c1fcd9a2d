// Prepares Android libraries (AARs) and resources for a plain Maven build. No Android SDK, no Gradle.
// Maven runs it in generate-sources (maven-antrun-plugin, <java sourcefile=...>: "java AndroidPrep.java ...",
// JDK 11+ source mode), after maven-dependency-plugin has copied the resolved AARs into target/aar/{main,test}.
//
//  1. unpacks every AAR: classes.jar (and libs/*.jar) into target/classes (test-only AARs into
//     target/test-classes), so javac, kotlinc, surefire and exec:java all see the library classes;
//     res/ and AndroidManifest.xml into target/aar/unpacked/<group path>/<artifact>/<version>/<artifact>-<version>/;
//  2. makes the AARs' res/ readable for Debian's aapt 1 (see fixValues);
//  3. runs aapt package once: app res first, then one -S per AAR, linked against framework-res.apk,
//     --extra-packages for every AAR package, writing R.java files (-J) and the binary resource
//     package (-F) that Robolectric loads (binary resource mode);
//  4. compiles the R.java files straight into target/classes.
//
// Arguments are key=value pairs, see the pom.
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class AndroidPrep {
    private static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    private static final Pattern SHORT_ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    private static final Pattern ANDROID_LSTAR = Pattern.compile("<attr\\s+name=\"android:lStar\"\\s*/>");
    private static final Pattern R_LSTAR = Pattern.compile("(?m)^(\\s*)public static (final )?int ColorStateListItem_lStar\\s*=\\s*(\\w+);\\s*$");
    private static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?\\bname=\"android:)|(<attr\\b[^>]*?\\bname=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"");

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            o.put(a.substring(0, i), a.substring(i + 1));
        }
        Path aars = Paths.get(o.get("aars"));
        Path testAars = Paths.get(o.get("testAars"));
        Path work = Paths.get(o.get("work"));
        Path classes = Paths.get(o.get("classes"));
        Path testClasses = Paths.get(o.get("testClasses"));
        Path gen = Paths.get(o.get("gen"));
        Path apk = Paths.get(o.get("apk"));
        Path manifest = Paths.get(o.get("manifest"));
        Path res = Paths.get(o.get("res"));
        Path assets = Paths.get(o.get("assets"));

        long t0 = System.currentTimeMillis();
        List<Path> mainAars = list(aars);
        List<Path> testOnlyAars = list(testAars);

        // 1. unpack
        deleteTree(work);
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            String rel = aars.relativize(aar).toString();
            Path dir = work.resolve(rel.substring(0, rel.length() - ".aar".length()));
            unpackAar(aar, dir, classes);
            libDirs.add(dir);
        }
        for (Path aar : testOnlyAars) {
            unpackAar(aar, null, testClasses);
        }

        // 2. resources aapt 1 can read
        Set<String> definedAttrs = new java.util.HashSet<>();
        collectAttrs(res, definedAttrs); // the app's own attrs come first, as its res does in -S
        for (Path dir : libDirs) {
            Path r = dir.resolve("res");
            if (Files.isDirectory(r)) fixValues(r, definedAttrs);
        }

        // 3. aapt
        Set<String> packages = new LinkedHashSet<>();
        // the app's other own R packages (its modules) share the app's resources
        if (o.containsKey("ownPackages")) packages.addAll(List.of(o.get("ownPackages").split(":")));
        List<String> cmd = new ArrayList<>();
        cmd.add(o.getOrDefault("aapt", "aapt"));
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(manifest.toString());
        cmd.add("-S");
        cmd.add(res.toString());
        for (Path dir : libDirs) {
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(m)) {
                Matcher mm = PACKAGE.matcher(Files.readString(m, StandardCharsets.UTF_8));
                if (mm.find()) packages.add(mm.group(1));
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.add("-I");
        cmd.add(o.get("frameworkRes"));
        deleteTree(gen);
        Files.createDirectories(gen);
        cmd.add("-J");
        cmd.add(gen.toString());
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Files.createDirectories(apk.toAbsolutePath().getParent());
        cmd.add("-F");
        cmd.add(apk.toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }

        // 4. compile R.java files into target/classes
        List<String> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        for (String src : sources) aliasLStar(Paths.get(src));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        List<String> jargs = new ArrayList<>(List.of("--release", o.getOrDefault("release", "17"), "-nowarn", "-encoding", "UTF-8", "-d", classes.toString()));
        jargs.addAll(sources);
        if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) {
            System.err.println("javac of R classes failed");
            System.exit(1);
        }
        System.out.printf("AndroidPrep: %d AARs (%d test-only), %d library packages, %d R classes, %d ms%n",
                mainAars.size(), testOnlyAars.size(), packages.size(), sources.size(), System.currentTimeMillis() - t0);
    }

    /** res/, AndroidManifest.xml and R.txt into dir (if not null); the classes of classes.jar and libs/*.jar into classesDir. */
    static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : zip.stream().collect(Collectors.toList())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) {
                        unpackJar(in, classesDir);
                    }
                } else if (dir != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static void unpackJar(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.contains("..")) continue;
            Path out = classesDir.resolve(n);
            Files.createDirectories(out.getParent());
            try (OutputStream os = Files.newOutputStream(out)) {
                zin.transferTo(os);
            }
        }
    }

    /**
     * aapt 1 predates forms that newer AARs use (aapt2 accepts them):
     *  - values: the short <id name="x"/>;
     *  - values: a format on a reference to a framework attr (<attr format="float" name="android:alpha"/>,
     *    ConstraintLayout 2), which aapt 1 reads as a second definition of android:alpha;
     *  - layouts etc.: "@id/x" naming an id that only a later "@+id/x" creates (Material 1.4):
     *    "@+id/x" is valid anywhere and creates the id if needed;
     *  - values: android:lStar (API 31) in styleable ColorStateListItem (androidx.core 1.7+), which
     *    framework-res.apk of Android 10 lacks. It is dropped here, and aliasLStar() gives the R
     *    classes the field ColorStateListItem_android_lStar that androidx.core's code reads;
     *  - values: the same attr defined in two libraries (support-compat 28 and androidx.core both
     *    define fontStyle, appcompat-v7 28 and androidx.appcompat both define actionBarSize, ...):
     *    aapt 1 rejects the second definition ("already defined with incompatible format"), aapt2
     *    merges them. The first library (in -S order) keeps its definition; later ones keep only a
     *    reference (<attr name="x"/>) inside styleables and drop top-level copies.
     */
    static void fixValues(Path resDir, Set<String> definedAttrs) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(resDir)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Set<String> mine = new java.util.HashSet<>(); // attrs this library defines
        for (Path f : files) {
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed;
            if (values) {
                fixed = SHORT_ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll(m -> Matcher.quoteReplacement(
                        m.group(1) != null ? m.group(1) + m.group(2) : m.group(3)));
                fixed = ANDROID_LSTAR.matcher(fixed).replaceAll("");
                fixed = dedupeAttrs(fixed, definedAttrs, mine);
            } else {
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
        definedAttrs.addAll(mine);
    }

    /** An attr definition: a format or enum/flag children. References (<attr name="x"/>) have neither. */
    private static final Pattern ATTR_DEF = Pattern.compile(
            "<attr\\b([^>]*?)\\bname=\"([^\":]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    private static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);

    static String dedupeAttrs(String text, Set<String> earlier, Set<String> mine) {
        // inside styleables: a definition already made by an earlier library becomes a reference
        StringBuilder out = new StringBuilder();
        Matcher s = STYLEABLE.matcher(text);
        int last = 0;
        while (s.find()) {
            out.append(dropTopLevel(text.substring(last, s.start()), earlier, mine));
            Matcher a = ATTR_DEF.matcher(s.group());
            StringBuilder st = new StringBuilder();
            while (a.find()) {
                String name = a.group(2);
                boolean def = (a.group(1) + a.group(3)).contains("format=") || (a.group(5) != null && !a.group(5).isBlank());
                if (def && earlier.contains(name)) {
                    a.appendReplacement(st, Matcher.quoteReplacement("<attr name=\"" + name + "\"/>"));
                } else {
                    if (def) mine.add(name);
                    a.appendReplacement(st, Matcher.quoteReplacement(a.group()));
                }
            }
            a.appendTail(st);
            out.append(st);
            last = s.end();
        }
        out.append(dropTopLevel(text.substring(last), earlier, mine));
        return out.toString();
    }

    static String dropTopLevel(String text, Set<String> earlier, Set<String> mine) {
        Matcher a = ATTR_DEF.matcher(text);
        StringBuilder out = new StringBuilder();
        while (a.find()) {
            String name = a.group(2);
            if (earlier.contains(name)) {
                a.appendReplacement(out, "");
            } else {
                mine.add(name);
                a.appendReplacement(out, Matcher.quoteReplacement(a.group()));
            }
        }
        a.appendTail(out);
        return out.toString();
    }

    static void collectAttrs(Path resDir, Set<String> into) throws IOException {
        if (!Files.isDirectory(resDir)) return;
        try (Stream<Path> s = Files.walk(resDir)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")
                    && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                dedupeAttrs(Files.readString(f, StandardCharsets.UTF_8), Set.of(), into);
            }
        }
    }

    /**
     * androidx.core 1.7+ reads R.styleable.ColorStateListItem_android_lStar (only on API 31+, else it
     * reads the app attr lStar). With android:lStar dropped from the styleable, point the field at
     * the index of lStar: the same as a colour state list that sets no android:lStar.
     */
    static void aliasLStar(Path rJava) throws IOException {
        String text = Files.readString(rJava, StandardCharsets.UTF_8);
        if (text.contains("ColorStateListItem_android_lStar")) return;
        Matcher m = R_LSTAR.matcher(text);
        if (!m.find()) return;
        String line = m.group(0) + "\n" + m.group(1) + "public static " + (m.group(2) == null ? "" : m.group(2))
                + "int ColorStateListItem_android_lStar = " + m.group(3) + ";";
        Files.writeString(rJava, text.substring(0, m.start()) + line + text.substring(m.end()), StandardCharsets.UTF_8);
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
