/*
 * Prepares a folder of AAR libraries for a build that links resources with the older aapt tool.
 * main lists the .aar files in sorted order and unzips their jars into the class directory. It
 * then unpacks and rewrites each AAR's res tree, regenerates the app's public.xml from the ids in
 * AppResources.java, and builds a small shim APK for framework names that framework-res.apk lacks.
 * One aapt package run then links everything. The run's text symbol table is what writeLibraryR
 * turns into each library's R.java, so the steps must run in this order.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by maven-antrun in generate-sources): puts the AARs' classes on the class path and
 * links the app's resources with theirs through Debian's aapt (v1).
 *
 * Args: aarDir resDir classesDir androidAllJar
 * 1. Unzips classes.jar and libs/*.jar of each AAR into classesDir (once, stamped).
 * 2. Copies each AAR's res/ into resDir/lib/NAME/res with the rewrites aapt v1 needs (see README).
 * 3. Builds a link-time "android" shim for framework names newer than framework-res.apk (API 29),
 *    pinned to their API-35 ids read from android-all.
 * 4. Writes src/main/res/values/public.xml from com/torvira/baarnet/AppResources.java, for the
 *    resources that exist, so that R and AppResources agree.
 * 5. Runs aapt: resDir/res.apk (loaded by Robolectric), R.java of the app and of the in-tree
 *    packages that use the app's R; then R.java of each library from its R.txt.
 */
public class AarRes {
    /**
     * Used twice: as the base include for the link and as the table whose dump decides which
     * android names the shim must add.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * A library whose manifest package equals this one gets no R of its own, since aapt already
     * writes the app's R.java for it.
     */
    static final String APP_PACKAGE = "com.torvira.baarnet";
    /** In-tree packages whose code imports their own R for the app's resources. */
    static final String EXTRA_PACKAGES = "loader";

    /**
     * Arguments are positional; fewer than four makes the args lookups throw before any work is
     * done.
     */
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]), resDir = Paths.get(args[1]), classes = Paths.get(args[2]);
        Path androidAll = Paths.get(args[3]);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting keeps the AAR order the same from run to run, which the stamp comparison in
            // extractClasses and the order of -S arguments depend on.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        extractClasses(aars, classes);
        // The resource output is rebuilt from scratch on every run, so an AAR that was removed
        // leaves no res, shim, gen or symbols behind. Classes, by contrast, survive when the stamp
        // matches.
        deleteTree(resDir);
        Path libs = resDir.resolve("lib");
        Map<String, Path> libRTxt = new TreeMap<>();
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aars) {
            // The AAR's file name, minus .aar, names its folder under lib, e.g. core-1.2.aar
            // unpacks into lib/core-1.2.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = libs.resolve(name);
            String pkg = unpackRes(aar, out);
            // An AAR with no regular file under res/ is neither rewritten nor passed to aapt with
            // -S.
            if (Files.isDirectory(out.resolve("res")) && hasFiles(out.resolve("res"))) {
                rewrite(out.resolve("res"));
                libRes.add(out.resolve("res"));
            }
            Path rtxt = out.resolve("R.txt");
            // Only a library with a manifest package and a non-empty R.txt gets an R. Because the
            // map is keyed by package, two AARs with the same package keep the R.txt of the later
            // one in sorted order.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0 && !pkg.equals(APP_PACKAGE)) {
                libRTxt.put(pkg, rtxt);
            }
        }
        Path appRes = Paths.get("src/main/res");
        // public.xml has to exist before the link, because aapt reads it from the app's values
        // folder to pin the ids.
        writePublicXml(appRes);
        Path shim = buildShim(resDir, appRes, libRes, androidAll);
        Path gen = resDir.resolve("gen"), sym = resDir.resolve("symbols");
        Files.createDirectories(gen);
        Files.createDirectories(sym);
        Files.createDirectories(resDir.resolve("assets"));
        // -m writes R.java into package folders under -J. The shim is included next to the
        // framework so that names missing from the framework still resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", shim.toString(), "-I", FRAMEWORK,
                "-S", appRes.toString()));
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        // Assets are optional; without the folder, no -A is passed.
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.addAll(List.of("-A", "src/main/assets"));
        }
        // --extra-packages writes the same R.java again under each listed package.
        // --output-text-symbols leaves R.txt in sym, and writeLibraryR reads that file next.
        cmd.addAll(List.of("--extra-packages", EXTRA_PACKAGES, "--output-text-symbols", sym.toString(),
                "-J", gen.toString(), "-F", resDir.resolve("res.apk").toString()));
        // run throws on a non-zero exit, so no library R is written after a failed link.
        run(cmd);
        writeLibraryR(sym.resolve("R.txt"), libRTxt, gen);
    }

    // ---- 1. classes -------------------------------------------------------------------------

    static void extractClasses(List<Path> aars, Path classes) throws IOException {
        // The stamp holds the AAR file names joined by newlines. If it equals the current list,
        // extraction is skipped entirely. Only names are compared, so a changed AAR kept under the
        // same file name is not extracted again.
        Files.createDirectories(classes);
        Path stamp = classes.resolve(".aar-classes");
        String list = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) {
            return;
        }
        // Wiping first removes classes left by AARs that are no longer in the list.
        deleteTree(classes);
        Files.createDirectories(classes);
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Matches classes.jar and any jar under libs/, including nested paths such as
                    // libs/a/b.jar.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    }
                }
            }
        }
        // The stamp is written last, so an interrupted extraction leaves no stamp and the next run
        // extracts everything again.
        Files.writeString(stamp, list);
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        // Each Files.copy below reads the current entry up to its end, so entries are handled
        // strictly in stream order.
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every jar carries its own manifest and signature files at these paths. They are
            // dropped rather than merged into the shared folder.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) {
                continue;
            }
            Path p = dest.resolve(n).normalize();
            // Entries that normalize to a path outside dest are skipped. For a path that already
            // exists, the first jar to write it wins, so AAR order and jar order decide which copy
            // of a duplicated class is kept.
            if (!p.startsWith(dest) || Files.exists(p)) {
                continue;
            }
            Files.createDirectories(p.getParent());
            Files.copy(zin, p);
        }
    }

    // ---- 2. AAR resources -------------------------------------------------------------------

    static String unpackRes(Path aar, Path out) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Only res/, R.txt and the manifest are unpacked; anything else in the AAR is
                // ignored here.
                if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    continue;
                }
                Path p = out.resolve(n).normalize();
                Files.createDirectories(p.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path manifest = out.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The package is taken from the first package="..." in the manifest text, e.g.
            // package="androidx.core" gives androidx.core. The result is null when there is no
            // manifest or no match.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            pkg = m.find() ? m.group(1) : null;
        }
        return pkg;
    }

    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * Matches both <id name="a"/> and <id name="a"></id>. Either form becomes <item type="id"
     * name="a"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches any attr tag that names a framework attribute, e.g. <attr name="android:textSize"
     * format="dimension"/>. Only its format is removed by FORMAT.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr([^>]*)name=\"android:[^\"]+\"[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * A percent value, e.g. <dimen name="w">50%</dimen>, is rewritten to <item name="w"
     * type="dimen">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");

    /** The rewrites aapt v1 needs on AAR resources written for aapt2 (listed in the README). */
    static void rewrite(Path res) throws IOException {
        // Works in two passes. The first reads every XML file, records macros from all values
        // folders and rewrites the text in memory. The second expands @macro/ references and
        // writes each file. A macro defined in one file can therefore be used in any other, and
        // nothing is written before every macro is known.
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xml) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            // Qualified folders such as values-v21 count as values too, because only the prefix is
            // checked.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) {
                    // When two files define the same macro, whichever the walk reaches last is
                    // kept.
                    macros.put(m.group(1), m.group(2).trim());
                }
                t = MACRO.matcher(t).replaceAll("");
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = replaceEach(ANDROID_ATTR, t, tag -> FORMAT.matcher(tag).replaceAll(""));
                t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            } else {
                // Outside values, every quoted reference "@id/x" becomes "@+id/x", so the id is
                // declared by the file that uses it.
                t = t.replace("\"@id/", "\"@+id/");
            }
            text.put(p, t);
        }
        for (Map.Entry<Path, String> e : text.entrySet()) {
            String t = e.getValue();
            if (!macros.isEmpty() && t.contains("@macro/")) {
                // substring(7) drops the seven characters of "@macro/", e.g. @macro/m_text looks
                // up m_text.
                t = replaceEach(Pattern.compile("@macro/([A-Za-z0-9_.]+)"), t, ref -> macros.get(ref.substring(7)));
            }
            Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
        }
    }

    /**
     * Applies f to each whole match. The result is quoted, so $ or \ in the replacement text stay
     * literal.
     */
    static String replaceEach(Pattern p, String t, java.util.function.Function<String, String> f) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- 3. shim ----------------------------------------------------------------------------

    static final Pattern ANDROID_REF = Pattern.compile(
            "(?:android:([A-Za-z_][A-Za-z0-9_]*)=|name=\"android:([A-Za-z_][A-Za-z0-9_]*)\"|@android:([a-z]+)/([A-Za-z0-9_.]+)|\\?android:(?:attr/)?([A-Za-z_][A-Za-z0-9_]*))");

    /**
     * Collects every framework name the app's and the libraries' XML refers to. Names the
     * framework table already has, or that android-all's android.R does not have, are dropped.
     * Each remaining name gets a placeholder resource with its android-all id, packaged as
     * fw-shim.apk.
     */
    static Path buildShim(Path resDir, Path appRes, List<Path> libRes, Path androidAll) throws Exception {
        Set<String> used = new TreeSet<>();
        List<Path> dirs = new ArrayList<>(libRes);
        dirs.add(appRes);
        for (Path d : dirs) {
            if (!Files.isDirectory(d)) {
                continue;
            }
            try (Stream<Path> s = Files.walk(d)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = ANDROID_REF.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) {
                        // The groups map to keys: android:foo= and name="android:foo" give
                        // attr/foo, @android:color/white gives color/white, and ?android:foo or
                        // ?android:attr/foo give attr/foo.
                        if (m.group(1) != null) used.add("attr/" + m.group(1));
                        else if (m.group(2) != null) used.add("attr/" + m.group(2));
                        else if (m.group(3) != null) used.add(m.group(3) + "/" + m.group(4));
                        else used.add("attr/" + m.group(5));
                    }
                }
            }
        }
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
        for (String line : output(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            // A framework name counts as known only when the 0x40000000 bit of its spec flags is
            // set.
            if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) {
                known.add(m.group(1));
            }
        }
        StringBuilder pub = new StringBuilder(), values = new StringBuilder();
        // The null parent makes android.R resolve from the android-all jar alone, not from this
        // process's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String u : used) {
                if (known.contains(u)) {
                    continue;
                }
                String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
                int id;
                try {
                    // R field names use '_' where resource names use '.', e.g.
                    // style/Theme.Material is read from the field Theme_Material. A name with no
                    // such field is left out of the shim.
                    id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                // The id is printed as eight hex digits, so references link to the same ids that
                // android-all's classes use.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                values.append("  ").append(placeholder(type, name)).append('\n');
            }
        }
        Path shim = resDir.resolve("shim");
        Files.createDirectories(shim.resolve("res/values"));
        Files.writeString(shim.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(shim.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(shim.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        Path apk = shim.resolve("fw-shim.apk");
        // -x lets a package named android take ids in the framework's range, and the shim's
        // public.xml then pins each one.
        run(List.of("aapt", "package", "-f", "-x", "-M", shim.resolve("AndroidManifest.xml").toString(),
                "-S", shim.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * The shim is only an -I include, so these values are not packaged into res.apk. Only the
     * names, types and pinned ids matter for linking.
     */
    static String placeholder(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"" + (name.equals("lStar") ? " format=\"float\"" : "") + "/>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "style": return "<style name=\"" + name + "\"/>";
            case "string": return "<string name=\"" + name + "\"></string>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            default: return "<item type=\"" + type + "\" name=\"" + name + "\"/>";
        }
    }

    // ---- 4. public.xml ----------------------------------------------------------------------

    static final Pattern RES_CLASS = Pattern.compile("class (\\w+)Res\\s*\\{");
    static final Pattern RES_FIELD = Pattern.compile("public static int (\\w+) = (-?\\d+);");
    static final Pattern VALUE_DEF = Pattern.compile(
            "<(string|color|dimen|style|integer|bool|array|string-array|integer-array|plurals|item|attr|drawable|fraction)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([a-z]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    /**
     * Builds a map from type/name, with '.' turned into '_', to the real resource name. Example:
     * style Theme.App gives style/Theme_App mapped to Theme.App. An AppResources field is emitted
     * only when its type/name is in this map.
     */
    static void writePublicXml(Path appRes) throws IOException {
        Map<String, String> existing = new HashMap<>(); // type/normalized-name -> real name
        if (Files.isDirectory(appRes)) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(appRes)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path p : files) {
                // The type is the folder name before the first '-', e.g. drawable-hdpi gives
                // drawable.
                String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
                String file = p.getFileName().toString();
                // public.xml is skipped so that its own entries never count as proof that a
                // resource exists.
                if (file.equals("public.xml")) {
                    continue;
                }
                if (type.equals("values")) {
                    Matcher m = VALUE_DEF.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) {
                        String t = m.group(1);
                        // string-array and integer-array are both recorded under the array type.
                        if (t.endsWith("array")) t = "array";
                        if (t.equals("item")) {
                            Matcher ta = TYPE_ATTR.matcher(m.group(2) + m.group(4));
                            // An item with no type attribute is not recorded.
                            if (!ta.find()) continue;
                            t = ta.group(1);
                        }
                        existing.put(t + "/" + m.group(3).replace('.', '_'), m.group(3));
                    }
                } else {
                    // A file resource is named by everything before the first dot, e.g. ic_x.9.png
                    // gives ic_x.
                    String name = file.replaceAll("\\..*$", "");
                    existing.put(type + "/" + name, name);
                }
                if (file.endsWith(".xml")) {
                    Matcher m = NEW_ID.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) {
                        existing.put("id/" + m.group(1), m.group(1));
                    }
                }
            }
        }
        String src = Files.readString(Paths.get("src/main/java/com/torvira/baarnet/AppResources.java"));
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- Written by build/AarRes.java from com/torvira/baarnet/AppResources.java: pins each resource that\n"
                + "     exists to the id AppResources gives it. -->\n<resources>\n");
        String type = null;
        for (String line : src.split("\n")) {
            Matcher c = RES_CLASS.matcher(line);
            if (c.find()) {
                // A line such as "class StringRes {" sets the type, here string, for the fields
                // that follow it.
                type = c.group(1).toLowerCase(Locale.ROOT);
                continue;
            }
            Matcher f = RES_FIELD.matcher(line);
            if (f.find() && type != null && existing.containsKey(type + "/" + f.group(1))) {
                // The id is parsed as a decimal int and printed as hex, e.g. 2131034112 becomes
                // 0x7f050000. A negative value prints as its two's-complement form, so -1 becomes
                // 0xffffffff.
                out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                        type, existing.get(type + "/" + f.group(1)), Integer.parseInt(f.group(2))));
            }
        }
        out.append("</resources>\n");
        Path pub = appRes.resolve("values/public.xml");
        // The file is left untouched when its content would not change.
        if (!Files.exists(pub) || !Files.readString(pub).equals(out.toString())) {
            Files.createDirectories(pub.getParent());
            // written aside, then moved, so that a build running beside this one never reads half a file
            Path tmp = Files.createTempFile(pub.getParent(), "public", ".tmp");
            Files.writeString(tmp, out.toString());
            Files.move(tmp, pub, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    }

    // ---- 5. library R -----------------------------------------------------------------------

    /** Writes each library's R from the names in its own R.txt, with the ids of the linked table. */
    static void writeLibraryR(Path appRTxt, Map<String, Path> libs, Path gen) throws IOException {
        // An R.txt line reads like "int string abc 0x7f0f0001", or "int[] styleable X { ... }" for
        // arrays. Splitting into at most four parts keeps the whole value, spaces and all, in the
        // last part. Entries are keyed by type/name.
        Map<String, String[]> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + "/" + p[2], p);
        }
        for (Map.Entry<String, Path> lib : libs.entrySet()) {
            Map<String, StringBuilder> byClass = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                // Each library R.txt line is looked up by its type and name. Names absent from the
                // linked table are dropped, and the fields use the linked table's ids rather than
                // the library's own values.
                if (p.length < 3) continue;
                String[] v = ids.get(p[1] + "/" + p[2]);
                if (v == null) continue;
                String decl = v[0].equals("int[]")
                        ? "public static final int[] " + v[2] + " = " + v[3] + ";"
                        : "public static final int " + v[2] + " = " + v[3] + ";";
                // Fields are grouped by their type, and the TreeMap writes the nested classes in
                // sorted order.
                byClass.computeIfAbsent(v[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            byClass.forEach((cls, body) -> java.append("  public static final class ").append(cls).append(" {\n")
                    .append(body).append("  }\n"));
            java.append("}\n");
            // The package decides the path, e.g. androidx.core goes to gen/androidx/core/R.java,
            // next to the R files aapt wrote.
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.toString());
        }
    }

    // ---- helpers ----------------------------------------------------------------------------

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their folders, so each folder is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, and all of it is read before waitFor, so the process never
        // blocks on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            // aapt's known harmless notes (README): overlay flavours and the shim's entry counts
            if (!line.isBlank() && !line.contains("nothing matches overlay file") && !line.contains("is beyond type entryCount")) {
                System.out.println(line);
            }
        }
        // The message names only the first two arguments, e.g. "aapt package".
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
    }

    static String output(List<String> cmd) throws Exception {
        // Returns stdout and stderr together. The exit status is waited for but not checked.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }
}
