/*
 * Prepares an Android build's resources and class path from a list of AAR archives before
 * compilation. main extracts each AAR into its own folder under target/aar, copies its jars' class
 * files into target/classes or target/test-classes, and rewrites the extracted res so aapt can
 * accept it. It then runs aapt once over the app's res plus every library res to generate R.java,
 * and writes the test config that points at the packaged resources. Extraction is skipped when a
 * stamp of the AAR list and two marker files show the previous run already did it, but the aapt
 * step always runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only): puts the AARs on the class path and builds the resources.
 * Unzips each AAR of the build into target/aar/groupId.artifactId, its classes.jar and libs/*.jar into target/classes
 * (test-only AARs into target/test-classes), runs Debian's aapt over the app's res and each AAR's res, writes the R
 * classes and Robolectric's test_config.properties.
 * Arguments: basedir localRepository mainAarList allAarList
 */
public class AarPrep {
    /**
     * Set once at the start of main and read by every later step; nothing else may run before main
     * assigns them.
     */
    static Path base, target;
    /**
     * Maps each META-INF .kotlin_module entry name to the first group:artifact that supplied it,
     * shared across all unzipClasses calls in one run.
     */
    static final Map<String, String> moduleOwner = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path repo = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        List<String> mainAars = readList(Paths.get(args[2]));
        List<String> allAars = readList(Paths.get(args[3]));
        Path aarDir = target.resolve("aar");
        Files.createDirectories(aarDir);
        String stamp = String.join("\n", allAars);
        Path stampFile = aarDir.resolve(".stamp");
        // The stamp is the AAR list joined by newlines, so any change in order or content forces
        // full re-extraction; a missing marker in classes or test-classes (for example after those
        // folders are cleaned) also does.
        boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/.aars")) && Files.exists(target.resolve("test-classes/.aars"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> packages = new TreeMap<>();
        for (String aar : allAars) {
            Path aarPath = Paths.get(aar).toAbsolutePath();
            // Relies on the AAR sitting in a Maven repository layout, e.g.
            // repo/com/example/foo/1.0/foo-1.0.aar gives n=5, artifact foo, group com.example,
            // folder com.example.foo.
            Path rel = repo.relativize(aarPath);
            int n = rel.getNameCount();
            String artifact = rel.getName(n - 3).toString();
            String group = rel.subpath(0, n - 3).toString().replace(File.separatorChar, '.');
            Path out = aarDir.resolve(group + "." + artifact);
            // Any AAR in the full list but absent from the main list is treated as test-only and
            // its classes go to test-classes.
            boolean test = !mainAars.contains(aar);
            Path classes = target.resolve(test ? "test-classes" : "classes");
            if (!fresh) {
                // Clears the previous extraction first so files dropped from a newer AAR do not
                // linger.
                deleteTree(out);
                unzip(aarPath, out);
                Path jar = out.resolve("classes.jar");
                if (Files.exists(jar)) unzipClasses(jar, classes, group + ":" + artifact);
                Path libs = out.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        // Sorted so that when two library jars hold the same entry, the later name
                        // wins consistently between runs.
                        for (Path l : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) {
                            unzipClasses(l, classes, group + ":" + artifact);
                        }
                    }
                }
                Path res = out.resolve("res");
                if (Files.isDirectory(res)) rewriteRes(res);
            }
            // Collected even on a fresh run, because runAapt always needs the full list of library
            // res folders.
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            // An empty or missing R.txt means the library declares no resources, so no R class is
            // generated for its package.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // The TreeMap keys on manifest package, so two AARs with the same package keep
                // only the later R.txt and generated R classes come out in sorted order.
                if (m.find()) packages.put(m.group(1), rtxt);
            }
        }
        // Markers are written only after every AAR has been extracted, so a run that fails partway
        // is redone in full next time.
        if (!fresh) {
            Files.writeString(stampFile, stamp);
            Files.writeString(target.resolve("classes/.aars"), "");
            Files.createDirectories(target.resolve("test-classes"));
            Files.writeString(target.resolve("test-classes/.aars"), "");
        }
        runAapt(resDirs, packages);
        writeTestConfig();
    }

    static List<String> readList(Path p) throws IOException {
        if (!Files.exists(p)) return new ArrayList<>();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return new ArrayList<>();
        // Entries are separated by the platform path separator; an absent or blank file yields an
        // empty mutable list.
        return new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // Entries whose normalized path would fall outside the output folder are skipped
                // rather than written.
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out, String owner) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Drops directories, module descriptors, multi-release variants, the jar manifest
                // and signature files, so merging many jars into one class folder does not mix
                // their metadata.
                if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module")) {
                    // The same kotlin_module name from two different AARs throws; repeats from one
                    // AAR's classes.jar and its libs jars share an owner and pass.
                    String prev = moduleOwner.putIfAbsent(name, owner);
                    if (prev != null && !prev.equals(owner)) throw new IllegalStateException(name + " in " + prev + " and " + owner);
                }
                Path p = out.resolve(name).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 rejects some newer library res as shipped: rewrite the library's copy (never the app's res). */
    static void rewriteRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // The file list is taken before version folders are deleted below, which is why each loop
        // checks that the file still exists.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.collect(Collectors.toList())) {
                Matcher m = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                // Removes qualifier folders at version 30 or above, e.g. values-v31 goes while
                // values-v29 stays.
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(dir);
            }
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            if (!Files.exists(f) || !f.toString().endsWith(".xml")) continue;
            String s = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = macro.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        // Strips format from attr tags that redefine an android: attribute, whichever side of the
        // name it appears; e.g. <attr name="android:x" format="float"/> keeps only group 3,
        // dropping the format.
        Pattern fmt = Pattern.compile("<attr ([^>]*?)\\s*format=\"[^\"]*\"([^>]*name=\"android:)|(<attr [^>]*name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        for (Path f : files) {
            if (!Files.exists(f) || !f.toString().endsWith(".xml")) continue;
            String s = Files.readString(f, StandardCharsets.UTF_8);
            String o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // Values files get element forms rewritten into equivalent item elements; id, font
                // and percentage dimen tags become item with an explicit type.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = macro.matcher(s).replaceAll("");
                s = fmt.matcher(s).replaceAll(r -> r.group(3) != null ? Matcher.quoteReplacement(r.group(3)) : Matcher.quoteReplacement("<attr " + r.group(1) + r.group(2)));
                s = s.replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item type=\"font\" name=\"$1\">$2</item>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders, plain id references become declarations so ids used but
                // never declared still get created.
                s = s.replace("\"@id/", "\"@+id/");
            }
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
            // Only writes files whose text changed, leaving untouched files with their original
            // timestamps.
            if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
        }
    }

    static void runAapt(List<Path> resDirs, Map<String, Path> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // The generated folder is wiped each run so R classes for packages no longer present are
        // removed.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path stub = buildFrameworkStub();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-I", stub.toString()));
        Path appRes = base.resolve("src/main/res");
        // App res is listed before library res; with auto-add-overlay, later -S folders overlay
        // earlier ones.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        run(cmd, true);
        // aapt names its output after the package in the app manifest, which must match this path.
        Path r = gen.resolve("com/torleria/R.java");
        String src = Files.readString(r);
        // Comments are stripped so the class-header regex below cannot match text inside them, and
        // final is removed so library R classes can extend the app's nested classes.
        src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*//.*\\n", "")
                .replace("public static final class", "public static class");
        Files.writeString(r, src);
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(src);
        List<String> kinds = new ArrayList<>();
        while (m.find()) kinds.add(m.group(1));
        for (String pkg : packages.keySet()) {
            if (pkg.equals("com.torleria")) continue;
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Each library R gets one empty nested class per resource kind extending the app's, so
            // library code reading its own R fields sees the merged ids.
            for (String k : kinds) b.append("  public static final class ").append(k).append(" extends com.torleria.R.").append(k).append(" {}\n");
            b.append("}\n");
            Path p = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(p.getParent());
            Files.writeString(p, b.toString());
        }
    }

    /** attrs newer than API 29's framework-res, at their real ids. */
    static Path buildFrameworkStub() throws Exception {
        Path dir = target.resolve("framework-stub");
        Path apk = dir.resolve("android-stub.apk");
        // The stub is built once and reused on later runs until target is cleaned.
        if (Files.exists(apk)) return apk;
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n"
                + "  <public type=\"attr\" name=\"windowOptOutEdgeToEdgeEnforcement\" id=\"0x0101069a\"/>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <attr name=\"windowOptOutEdgeToEdgeEnforcement\" format=\"boolean\"/>\n</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        return apk;
    }

    static void writeTestConfig() throws IOException {
        Path p = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(p.getParent());
        Files.writeString(p, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.torleria\n");
    }

    static void run(List<String> cmd, boolean quietNoise) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waiting, so a full pipe cannot stall the child process.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            // When quietNoise is set, lines containing that aapt warning are dropped even on
            // failure.
            if (line.isBlank() || (quietNoise && line.contains("beyond type entryCount"))) continue;
            // On success only lines containing rror (Error or error) are shown; on failure every
            // non-blank line is printed before the exception.
            if (rc != 0 || line.contains("rror")) System.out.println(line);
        }
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
