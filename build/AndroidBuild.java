import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as {@code java build/AndroidBuild.java BASEDIR TARGET FRAMEWORK_RES}.
 * <ul>
 * <li>unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes);</li>
 * <li>copies the source files named in build/sources/*.txt, and stubs/, into target/selected-src;</li>
 * <li>runs aapt on src/main/res over the AARs' res folders, writes R for the app, its other R packages and each AAR;</li>
 * <li>writes Robolectric's test_config.properties.</li>
 * </ul>
 */
public class AndroidBuild {
    static Path base, target;
    static String frameworkRes;

    /** Packages other than the app's whose R the project's code uses. */
    static final List<String> EXTRA_R_PACKAGES = List.of(
            "com.velnedex.compose", "com.velnedex.compose.theme", "com.velnedex.ballybet.casino",
            "com.velnedex.ballybet.core", "com.velnedex.ballybet.libraries.session_reminder", "com.ballybet.core.share");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        frameworkRes = args[2];
        List<Path> mainAars = readPaths(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readPaths(target.resolve("aars-all.txt")));
        testAars.removeAll(mainAars);
        Path androidAll = readPaths(target.resolve("android-all.txt")).get(0);

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path src = target.resolve("selected-src");
        deleteTree(src);
        Files.createDirectories(src);
        copySources(src);

        Map<String, String> services = new TreeMap<>();
        List<Lib> libs = new ArrayList<>();
        for (Path aar : mainAars) libs.add(unpackAar(aar, classes, services, true));
        writeServices(classes, services);
        Map<String, String> testServices = new TreeMap<>();
        for (Path aar : testAars) unpackAar(aar, testClasses, testServices, false);
        writeServices(testClasses, testServices);

        Path aapt = target.resolve("aapt");
        Path extraApk = buildExtraFrameworkApk(aapt, androidAll);
        runAapt(aapt, libs, extraApk, src);
        writeLibraryRs(aapt.resolve("R.txt"), libs, src);
        writeTestConfig(testClasses, aapt);
    }

    record Lib(String pkg, Path res, Path rTxt) {}

    static List<Path> readPaths(Path file) throws IOException {
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void copySources(Path src) throws IOException {
        Path lists = base.resolve("build/sources");
        Set<String> named = new TreeSet<>();
        try (Stream<Path> s = Files.list(lists)) {
            for (Path list : s.filter(p -> p.toString().endsWith(".txt")).sorted().collect(Collectors.toList())) {
                for (String line : Files.readAllLines(list)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (!named.add(line)) throw new IllegalStateException("named twice: " + line);
                    Path from = base.resolve(line);
                    String rel = line.replaceFirst("^src/main/java/", "");
                    Path to = src.resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path stubs = base.resolve("stubs/src");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> s = Files.walk(stubs)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path to = src.resolve("stubs").resolve(stubs.relativize(p));
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static Lib unpackAar(Path aar, Path classesDir, Map<String, String> services, boolean withRes) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path resDir = target.resolve("aar-res").resolve(name);
        deleteTree(resDir);
        String pkg = null;
        Path rTxt = null;
        Map<String, byte[]> res = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zip.getInputStream(e), classesDir, services);
                } else if (withRes && n.startsWith("res/") && !newerThanFramework(n)) {
                    res.put(n, zip.getInputStream(e).readAllBytes());
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (withRes && n.equals("R.txt")) {
                    rTxt = resDir.resolve("R.txt");
                    Files.createDirectories(resDir);
                    Files.write(rTxt, zip.getInputStream(e).readAllBytes());
                }
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(e.getValue(), StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String n = e.getKey();
            byte[] data = e.getValue();
            if (n.endsWith(".xml")) {
                String xml = new String(data, StandardCharsets.UTF_8);
                if (n.startsWith("res/values")) xml = fixValues(xml);
                else xml = xml.replace("\"@id/", "\"@+id/");
                Matcher m = Pattern.compile("@macro/(\\w+)").matcher(xml);
                StringBuilder out = new StringBuilder();
                while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(macros.get(m.group(1))));
                m.appendTail(out);
                data = out.toString().getBytes(StandardCharsets.UTF_8);
            }
            Path to = resDir.resolve(n);
            Files.createDirectories(to.getParent());
            Files.write(to, data);
        }
        Path resPath = resDir.resolve("res");
        return new Lib(pkg, Files.isDirectory(resPath) ? resPath : null, rTxt);
    }

    static boolean newerThanFramework(String resPath) {
        Matcher m = Pattern.compile("-v(\\d+)/").matcher(resPath);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void unpackJar(InputStream in, Path dir, Map<String, String> services) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            byte[] data = jar.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                services.merge(n, new String(data, StandardCharsets.UTF_8) + "\n", String::concat);
                continue;
            }
            Path to = dir.resolve(n);
            Files.createDirectories(to.getParent());
            Files.write(to, data);
        }
    }

    static void writeServices(Path dir, Map<String, String> services) throws IOException {
        for (Map.Entry<String, String> e : services.entrySet()) {
            Path to = dir.resolve(e.getKey());
            Files.createDirectories(to.getParent());
            Files.writeString(to, e.getValue());
        }
    }

    /** What aapt1 can't read in newer AARs: macros, the id shorthand, an attr named twice in one styleable. */
    static String fixValues(String xml) {
        xml = xml.replaceAll("(?s)<macro\\b.*?</macro>", "");
        xml = xml.replaceAll("<dimen name=\"(\\w+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
        Matcher m = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*").matcher(m.group());
            StringBuilder s = new StringBuilder();
            while (a.find()) a.appendReplacement(s, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(s);
            m.appendReplacement(out, Matcher.quoteReplacement(s.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Declares, under their real ids, the framework attributes newer than framework-res.apk (API 29). */
    static Path buildExtraFrameworkApk(Path aapt, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("android:(\\w+/\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (line.contains("spec resource") && m.find()) known.add(m.group(1));
            }
        }
        dump.waitFor();
        // Attributes only: aapt reads a type's entries up to the count of the first apk that declares it, and only
        // for attributes is this apk's count the larger one. Resource folders newer than API 29 are left out instead.
        Map<String, String> values = Map.of("attr", "<attr name=\"%s\" format=\"reference|color|dimension|float|integer|string|boolean|fraction\"/>");
        StringBuilder decl = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        try (java.net.URLClassLoader loader = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (Map.Entry<String, String> type : new TreeMap<>(values).entrySet()) {
                java.lang.reflect.Field[] fields = loader.loadClass("android.R$" + type.getKey()).getFields();
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (java.lang.reflect.Field f : fields) typeBytes.merge(f.getInt(null) >> 16 & 0xff, 1, Integer::sum);
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (java.lang.reflect.Field f : fields) {
                    int id = f.getInt(null);
                    if (known.contains(type.getKey() + "/" + f.getName()) || (id >> 16 & 0xff) != typeByte) continue;
                    decl.append("  ").append(String.format(type.getValue(), f.getName())).append("\n");
                    pub.append("  <public type=\"").append(type.getKey()).append("\" name=\"").append(f.getName())
                            .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
                }
            }
        }
        Path dir = aapt.resolve("extra-framework");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), decl + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = aapt.resolve("extra-framework.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void runAapt(Path aapt, List<Lib> libs, Path extraApk, Path src) throws Exception {
        Path gen = aapt.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", extraApk.toString(), "-I", frameworkRes,
                "-J", gen.toString(), "--output-text-symbols", aapt.toString(),
                "-F", target.resolve("app.ap_").toString(),
                "--extra-packages", String.join(":", EXTRA_R_PACKAGES)));
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Lib lib : libs) if (lib.res() != null) cmd.addAll(List.of("-S", lib.res().toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        run(cmd);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = src.resolve(gen.relativize(p));
                Files.createDirectories(to.getParent());
                Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Each library's R, from its R.txt, with the ids that aapt gave the merged resources. */
    static void writeLibraryRs(Path appRTxt, List<Lib> libs, Path src) throws IOException {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) merged.put(p[1] + " " + p[2], line);
        }
        Set<String> done = new HashSet<>(EXTRA_R_PACKAGES);
        done.add("com.velnedex.ballybet");
        for (Lib lib : libs) {
            if (lib.pkg() == null || lib.rTxt() == null || !done.add(lib.pkg())) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.rTxt())) {
                String[] p = line.split(" ", 4);
                if (p.length != 4) continue;
                String m = merged.get(p[1] + " " + p[2]);
                String[] q = (m != null ? m : line).split(" ", 4);
                String value = q[3];
                if (q[0].equals("int[]")) value = "new int[]" + value;
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(q[0]).append(" ").append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.pkg() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            java.append("}\n");
            Path to = src.resolve(lib.pkg().replace('.', '/')).resolve("R.java");
            Files.createDirectories(to.getParent());
            Files.writeString(to, java);
        }
    }

    static void writeTestConfig(Path testClasses, Path aapt) throws IOException {
        Path dir = testClasses.resolve("com/android/tools");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("test_config.properties"),
                "android_resource_apk=" + target.resolve("app.ap_").toAbsolutePath() + "\n"
                        + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_custom_package=com.velnedex.ballybet\n");
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
