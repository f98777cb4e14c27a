/*
 * Prepares an Android app build for plain JDK tools by turning AAR archives into compiled classes,
 * resource inputs and R sources. main drives every step in order: it unpacks the AARs and patches
 * their resources, then runs aapt once over the app and library resources, then derives each
 * library's R class from the app's symbol table, and finally writes the Robolectric config. The
 * list of unpacked AAR directories links these steps. Each AAR's .done marker is the only state
 * that carries over between runs, so finished AARs are not unpacked again.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin (phase generate-sources), JDK-only but for Jetifier:
 * 1. unpacks every AAR of target/aar (the one built on the old support library is jetified first),
 *    puts classes.jar and libs/*.jar into target/classes, and fixes three things in its res/ that
 *    Debian's aapt rejects;
 * 2. runs aapt over src/main/res (first) and every AAR's res: R.java for the app, the resource apk
 *    and R.txt;
 * 3. writes one small R class per library package from its R.txt, with the app's values;
 * 4. writes com/android/tools/test_config.properties, which Robolectric reads.
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "uz.fido_biznes.mobile.client.savdogar";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String JETIFY = "library-0.4.3.aar";

    public static void main(String[] args) throws Exception {
        Path root = Path.of(args[0]).toAbsolutePath();
        Path target = root.resolve("target");
        Path unpacked = target.resolve("aar-unpacked");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);

        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorting fixes the AAR order, so aapt sees the library -S directories and R.txt lines
            // in the same order on every run.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            libDirs.add(dir);
            // The marker is written only after every step for this AAR succeeds, so an AAR that
            // failed halfway is unpacked again on the next run.
            if (Files.exists(dir.resolve(".done"))) continue;
            Path source = aar;
            // Only the AAR whose file name equals JETIFY is rewritten; unzip then reads the
            // rewritten copy instead of the original.
            if (aar.getFileName().toString().equals(JETIFY)) source = jetify(aar, target);
            // Removes anything left by an unfinished earlier run before unpacking again.
            deleteTree(dir);
            unzip(Files.newInputStream(source), dir, null);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes, "META-INF/");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // The cast lets a for-each loop run over the stream, so IOException from unzip
                    // propagates instead of needing a lambda wrapper.
                    for (Path l : (Iterable<Path>) s::iterator)
                        if (l.toString().endsWith(".jar")) unzip(Files.newInputStream(l), classes, "META-INF/");
                }
            }
            fixResources(dir.resolve("res"));
            Files.writeString(dir.resolve(".done"), "");
        }

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aapt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m writes R.java under package folders in gen, and --auto-add-overlay lets later -S
        // directories add resources that the app's own res does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", symbols.toString(), "-S", root.resolve("src/main/res").toString()));
        if (Files.isDirectory(root.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(root.resolve("src/main/assets").toString());
        }
        for (Path dir : libDirs) {
            Path res = dir.resolve("res");
            // A res folder with no regular files anywhere under it is not passed to aapt.
            if (Files.isDirectory(res) && !isEmpty(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R.txt holds the final id of every merged resource, including library ones;
        // library R classes reuse these values.
        Map<String, String> appValues = readSymbols(symbols.resolve("R.txt"));
        Map<String, List<String>> byPackage = new TreeMap<>();
        for (Path dir : libDirs) {
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An AAR without R.txt or a manifest gets no R class of its own.
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            // aapt already wrote the R class for the app package, so a library declaring that
            // package is skipped.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            // AARs sharing a package are merged into one R class; the TreeMap writes the packages
            // in sorted order.
            List<String> lines = byPackage.computeIfAbsent(m.group(1), k -> new ArrayList<>());
            lines.addAll(Files.readAllLines(rtxt));
        }
        for (Map.Entry<String, List<String>> e : byPackage.entrySet())
            writeLibraryR(gen, e.getKey(), e.getValue(), appValues);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Paths are absolute because root was made absolute, so Robolectric finds them from any
        // working directory.
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Rewrites the old support-library references of one AAR with Jetifier. */
    static Path jetify(Path aar, Path target) {
        // The output keeps the AAR's file name under target/jetified.
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true);
        return out;
    }

    /** type/name → value line ("int id foo 0x7f0a0001" gives key "int id foo"). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps spaces inside the value, so "int[] styleable Foo { 0x7f010000,
            // 0x7f010001 }" keeps its whole array text. Lines with fewer parts are ignored, and a
            // repeated key keeps the last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
        }
        return values;
    }

    static void writeLibraryR(Path gen, String pkg, List<String> lines, Map<String, String> appValues)
            throws IOException {
        Map<String, Map<String, String>> types = new TreeMap<>();
        for (String line : lines) {
            String[] parts = line.split(" ", 4);
            // Three parts are enough to build the key, because the value comes from appValues and
            // not from the library line.
            if (parts.length < 3) continue;
            String key = parts[0] + " " + parts[1] + " " + parts[2];
            String value = appValues.get(key);
            // Symbols the app's R.txt does not contain are left out of the library R.
            if (value == null) continue;
            // Fields are grouped by resource type, and names are sorted within a type. For
            // example, library line "int id foo 0x0" with app value 0x7f0a0001 becomes "public
            // static int foo = 0x7f0a0001;" in class id. An int[] value "{ 0x7f010000 }" becomes
            // "new int[]{ 0x7f010000 }".
            types.computeIfAbsent(parts[1], k -> new TreeMap<>())
                    .put(parts[2], "public static " + parts[0] + " " + parts[2] + " = "
                            + (parts[0].equals("int[]") ? "new int[]" + value : value) + ";");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String field : t.getValue().values()) sb.append("    ").append(field).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    /** The three things in library resources that Debian's aapt rejects. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        Pattern androidFormat = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                if (!f.toString().endsWith(".xml")) continue;
                // The parent folder name decides the fix, so qualified folders such as values-v21
                // or layout-land are included.
                String dir = f.getParent().getFileName().toString();
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String fixed = text;
                if (dir.startsWith("values")) {
                    // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
                    fixed = idTag.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // A format is removed whether it comes before or after an android: name. For
                    // example, <attr format="string" name="android:text" becomes <attr
                    // name="android:text".
                    fixed = androidFormat.matcher(fixed).replaceAll("<attr $1");
                } else if (dir.startsWith("layout")) {
                    // References such as "@id/title" become "@+id/title", so each id is declared
                    // where it is used.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Files are rewritten only when a fix changed them.
                if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static void unzip(InputStream in, Path dest, String skipPrefix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Kotlin finds top-level functions through META-INF/*.kotlin_module: those stay.
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)
                        && !e.getName().endsWith(".kotlin_module")) continue;
                // Normalizing resolves ".." segments; an entry that would land outside dest, such
                // as "../x", is skipped.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes. Later jars overwrite files of the
                    // same name, so the last jar in the order wins.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True also when the tree holds only empty folders.
            return s.noneMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so files are deleted before their
            // directories. Failed deletes are not reported.
            s.sorted(Collections.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
