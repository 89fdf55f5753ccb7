/*
 * Prepares Android resources and classes for a build through a chain of static steps, where each
 * step fills shared state that later steps read. The arg map holds every path. frameworkAttrs and
 * frameworkRes come from dumping the framework package with aapt, and macros come from all AARs;
 * all three must be filled before any resource file is rewritten. The rewritten resource folders
 * become the -S inputs of one aapt package run. The app R.java that run generates is then parsed
 * to give each library's R its values. Every output folder is deleted and rebuilt on each run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build's Android step, run by Maven as a single-file program (no compile step):
 * - links the first commit's sources that are in the build (all but build/excluded-sources.txt) into appSources;
 * - unpacks the AARs, puts their classes.jar (and libs/*.jar) into the class output folders;
 * - copies the app's and the AARs' res/ into work/res, rewriting what Debian's aapt (v1) can't read;
 * - runs aapt once: jp.lantelix.R and the resources .apk that Robolectric loads;
 * - writes each library's R from its R.txt with the app R's values;
 * - writes Robolectric's test_config.properties.
 */
public class AndroidResources {
    /**
     * Command-line settings, keyed by the text before the first '='. Every later step reads its
     * paths from here, and a key that was not passed gives null, which Paths.get rejects.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * Names of the attributes the framework defines, without the android: prefix, filled by
     * readFramework.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    static Set<String> frameworkRes = new HashSet<>();
    /**
     * Macro name mapped to its trimmed text, gathered from all AARs; a later AAR's macro replaces
     * an earlier one with the same name.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Only the first '=' splits, so values may themselves contain '='; an argument with no
            // '=' makes substring throw.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        // Runs before the work folder is cleared and uses only the sources, appSources and
        // excluded settings.
        linkSources();
        Path work = Paths.get(arg.get("work"));
        // The work folder is rebuilt from nothing, so unpacked AARs and rewritten resources from a
        // previous run never mix in.
        deleteTree(work);
        Files.createDirectories(work);
        // Must come before sanitize, which drops whatever the framework sets do not list.
        readFramework();

        List<Path> aars = unpack(Paths.get(arg.get("aars")), work.resolve("aars"), Paths.get(arg.get("classes")));
        // Test AARs only add classes: the returned list is ignored, so their res folders never
        // reach aapt.
        unpack(Paths.get(arg.get("testAars")), work.resolve("test-aars"), Paths.get(arg.get("testClasses")));

        // macros first: they are expanded in every library's files
        for (Path aar : aars) collectMacros(aar.resolve("res"));

        // -m writes R.java under package folders inside gen, and --auto-add-overlay lets resources
        // that exist only in the later -S folders be added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", arg.get("gen"), "-F", arg.get("apk")));
        Path res = work.resolve("res");
        Path appRes = Paths.get(arg.get("res"));
        if (Files.isDirectory(appRes)) {
            // The app's folder is added first, so on a name clash aapt keeps the app's resource
            // over a library's.
            sanitize(appRes, res.resolve("_app0"));
            cmd.addAll(List.of("-S", res.resolve("_app0").toString()));
        }
        for (Path aar : aars) {
            Path r = aar.resolve("res");
            // An AAR with no res folder, or with only empty folders, gets no -S entry.
            if (!Files.isDirectory(r) || isEmpty(r)) continue;
            // Each output folder is named after its AAR's unpacked folder, so no two AARs share
            // one.
            Path out = res.resolve(aar.getFileName().toString());
            sanitize(r, out);
            cmd.addAll(List.of("-S", out.toString()));
        }
        Path assets = Paths.get(arg.get("assets"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path gen = Paths.get(arg.get("gen"));
        // gen is cleared so that an R.java of a library that has left the build does not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(Paths.get(arg.get("apk")).getParent());
        // The command is saved before running so that a failed run can be repeated by hand; the
        // arguments are joined with spaces and no quoting.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's messages to the build log, and a nonzero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: see " + work.resolve("aapt-command.txt"));

        // The manifest must name a package; with none, appPackage is null and the next line
        // throws.
        String appPackage = manifestPackage(Paths.get(arg.get("manifest")));
        // aapt -m places the app's R.java at gen followed by the package as folders, e.g.
        // gen/a/b/R.java for package a.b.
        Map<String, Map<String, String>> appR = parseR(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
        // Seeded with the app package so that no library R overwrites the app's; among AARs that
        // share a package, the first in sorted order wins.
        Set<String> written = new HashSet<>(Set.of(appPackage));
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt");
            // An AAR whose R.txt is missing or empty gets no R.
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg == null || !written.add(pkg)) continue;
            writeLibraryR(pkg, rtxt, appR, appPackage, gen);
        }

        Path cfg = Paths.get(arg.get("testConfig"));
        Files.createDirectories(cfg.getParent());
        // Paths are made absolute so the properties hold whatever directory the tests start in.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + Paths.get(arg.get("apk")).toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** Mirrors the source tree as symbolic links, leaving out the files that the list names. */
    static void linkSources() throws IOException {
        // Absolute, so every link gets an absolute target and stays valid wherever appSources
        // lives.
        Path src = Paths.get(arg.get("sources")).toAbsolutePath();
        Path out = Paths.get(arg.get("appSources"));
        Set<String> excluded = new HashSet<>();
        Path list = Paths.get(arg.get("excluded"));
        // A missing list excludes nothing, and blank lines and lines starting with # are skipped.
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        // deleteTree does not follow links, so clearing removes the old links, not the source
        // files they point to.
        deleteTree(out);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        Set<String> seen = new HashSet<>();
        for (Path f : files) {
            String rel = src.relativize(f).toString();
            // The list names files from the project root, e.g. src/main/java/a/B.kt, while rel is
            // relative to sources.
            String listed = "src/main/java/" + rel;
            if (excluded.contains(listed)) { seen.add(listed); continue; }
            Path link = out.resolve(rel);
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, f);
        }
        // Entries that never matched a file are only reported; they do not stop the build.
        for (String e : excluded)
            if (!seen.contains(e)) System.out.println("excluded-sources.txt names a file that does not exist: " + e);
    }

    /**
     * True when no regular file exists anywhere below dir, so a tree of empty folders counts as
     * empty.
     */
    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    /**
     * Deletes the deepest paths first: sorting in reverse puts each child before its parent, e.g.
     * a/b/c, then a/b, then a. A path that does not exist is ignored.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void readFramework() throws Exception {
        // Error output is merged into the same stream, so the single reader drains both.
        Process p = new ProcessBuilder("aapt", "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find()) {
                    frameworkRes.add(m.group(1) + "/" + m.group(2));
                    if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
                }
            }
        }
        p.waitFor();
        // An empty attribute set means the dump gave nothing usable; sanitizing would then strip
        // every android: attribute.
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no framework attributes read from " + arg.get("framework"));
    }

    /** Unzips each AAR; its classes go to classesOut, so that they are on the compile and test class paths. */
    static List<Path> unpack(Path aarDir, Path into, Path classesOut) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing folder gives no AARs rather than an error.
        if (!Files.isDirectory(aarDir)) return out;
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted, so the unpacking order is the same on every run; when two jars hold the same
            // entry, the later jar's copy wins.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, core-1.2.aar unpacks to a folder named core-1.2 under into.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = into.resolve(name);
            // The whole AAR is kept, because its res folder, R.txt and manifest are read later.
            unzip(aar, dir, null);
            Files.createDirectories(classesOut);
            Path cj = dir.resolve("classes.jar");
            if (Files.exists(cj)) unzip(cj, classesOut, AndroidResources::keepClassEntry);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs))
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList()))
                        unzip(j, classesOut, AndroidResources::keepClassEntry);
                }
            out.add(dir);
        }
        return out;
    }

    /**
     * Keeps every entry except module descriptors, multi-release copies under META-INF/versions
     * and the jar manifest, which every jar carries.
     */
    static boolean keepClassEntry(String n) {
        return !n.equals("module-info.class") && !n.startsWith("META-INF/versions/") && !n.equals("META-INF/MANIFEST.MF");
    }

    interface Filter { boolean keep(String name); }

    /**
     * Extracts the entries that filter keeps, or every entry when filter is null, overwriting
     * files that already exist.
     */
    static void unzip(Path zip, Path to, Filter filter) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                if (filter != null && !filter.keep(e.getName())) continue;
                Path f = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder, such as ../x, are
                // skipped.
                if (!f.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parent folders are created here because a zip need not list its directory
                // entries.
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Takes the first package="…" found anywhere in the file's text, and returns null when the
     * file is missing or has none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- resources aapt v1 can read

    static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace handling is off, so names stay as written, like android:text, which is how the
        // sanitizer compares them.
        f.setNamespaceAware(false);
        return f.newDocumentBuilder();
    }

    /**
     * Only files whose text contains <macro are parsed, from every folder whose name starts with
     * values, whatever its qualifiers.
     */
    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.filter(f -> f.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                try (Stream<Path> vs = Files.list(d)) {
                    for (Path v : vs.collect(Collectors.toList())) {
                        String text = Files.readString(v);
                        if (!text.contains("<macro")) continue;
                        Document doc = builder().parse(v.toFile());
                        NodeList l = doc.getElementsByTagName("macro");
                        for (int i = 0; i < l.getLength(); i++) {
                            Element m = (Element) l.item(i);
                            macros.put(m.getAttribute("name"), m.getTextContent().trim());
                        }
                    }
                }
        }
    }

    static String expandMacros(String s) {
        if (!s.contains("@macro/")) return s;
        for (int n = 0; n < 5 && s.contains("@macro/"); n++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    /**
     * Matches the -vN API qualifier at the end of a folder name or before another qualifier;
     * values-v31 gives 31 and drawable-night-v29 gives 29.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");

    static void sanitize(Path res, Path out) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher vm = VERSION.matcher(dn);
            // Folders for API 30 and above are left out, so values-v31 is skipped while values-v29
            // is kept.
            if (vm.find() && Integer.parseInt(vm.group(1)) >= 30) continue;
            Path od = out.resolve(dn);
            Files.createDirectories(od);
            List<Path> files;
            // Sorted for repeatable output; only regular files directly inside each type folder
            // are taken.
            try (Stream<Path> s = Files.list(d)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path of = od.resolve(f.getFileName().toString());
                // Non-XML files, such as images, are copied unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
                if (dn.startsWith("values")) sanitizeValues(f, of);
                else sanitizeFile(f, of);
            }
        }
    }

    static void sanitizeFile(Path f, Path of) throws Exception {
        String text = expandMacros(Files.readString(f));
        // Turns each quoted id reference into a declaration, so an id that a layout first names
        // through @id/ is created instead of being unknown.
        text = text.replace("\"@id/", "\"@+id/");
        Document doc = builder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        dropNewFrameworkAttributes(doc.getDocumentElement());
        write(doc, of);
    }

    static void dropNewFrameworkAttributes(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the later ones down in the map.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String n = a.getName();
            // android:foo is removed when foo is not a framework attribute, and any attribute is
            // removed when its value names a missing framework resource.
            if (n.startsWith("android:") && !frameworkAttrs.contains(n.substring(8))) e.removeAttributeNode(a);
            else if (isNewFrameworkRef(a.getValue())) e.removeAttributeNode(a);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) dropNewFrameworkAttributes((Element) c);
    }

    static final Pattern FRAMEWORK_REF = Pattern.compile("^[@?]\\+?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)$");

    static boolean isNewFrameworkRef(String v) {
        Matcher m = FRAMEWORK_REF.matcher(v.trim());
        if (!m.find()) return false;
        // A missing type means an attribute reference, so ?android:colorAccent is looked up as
        // attr/colorAccent.
        String type = m.group(1) == null ? "attr" : m.group(1);
        // References to android ids are always kept.
        if (type.equals("id")) return false;
        return !frameworkRes.contains(type + "/" + m.group(2));
    }

    static void sanitizeValues(Path f, Path of) throws Exception {
        String text = expandMacros(Files.readString(f));
        Document doc = builder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        Element root = doc.getDocumentElement();
        List<Element> top = new ArrayList<>();
        // Top-level elements are copied into a list first, because removing or replacing a node
        // while following its sibling links would end the walk early.
        for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) top.add((Element) c);
        for (Element e : top) {
            String tag = e.getTagName();
            // These elements are dropped; macros have already been expanded into the text.
            if (tag.equals("macro") || tag.equals("overlayable") || tag.equals("public") || tag.equals("staging-public-group")
                    || tag.equals("staging-public-group-final")) {
                root.removeChild(e);
            } else if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e, "attr")) {
                    String n = a.getAttribute("name");
                    if (n.startsWith("android:")) {
                        // A framework attribute inside a styleable is reused as it is, so its
                        // format and its enum or flag children are cleared.
                        if (!frameworkAttrs.contains(n.substring(8))) e.removeChild(a);
                        else { a.removeAttribute("format"); removeAllChildren(a); }
                    }
                }
            } else if (tag.equals("style") || tag.equals("item") || tag.equals("color") || tag.equals("drawable")
                    || tag.equals("dimen") || tag.equals("string") || tag.equals("integer") || tag.equals("bool")) {
                // A style loses the items that name unknown framework attributes or point at
                // missing framework resources, and it loses its parent when that parent is
                // missing.
                if (tag.equals("style")) {
                    for (Element it : children(e, "item")) {
                        String n = it.getAttribute("name");
                        if ((n.startsWith("android:") && !frameworkAttrs.contains(n.substring(8)))
                                || isNewFrameworkRef(it.getTextContent())) e.removeChild(it);
                    }
                    if (isNewFrameworkRef(e.getAttribute("parent"))) e.removeAttribute("parent");
                } else if (isNewFrameworkRef(e.getTextContent())) root.removeChild(e);
            }
        }
        write(doc, of);
    }

    /**
     * Returns a copy of the matching direct children, so callers can remove them while iterating.
     */
    static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && ((Element) c).getTagName().equals(tag)) l.add((Element) c);
        return l;
    }

    static void removeAllChildren(Element e) {
        while (e.getFirstChild() != null) e.removeChild(e.getFirstChild());
    }

    /**
     * Serializes the document unchanged through an identity transform, encoded as UTF-8.
     */
    static void write(Document doc, Path of) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(of)) { t.transform(new DOMSource(doc), new StreamResult(o)); }
    }

    // ---------------------------------------------------------------- library R classes

    static final Pattern FIELD = Pattern.compile("public static final (int(?:\\[\\])?) ([A-Za-z0-9_]+)\\s*=\\s*([^;]+);", Pattern.DOTALL);

    /**
     * Splits R.java at each "public static final class type {" header; the fields found between
     * one header and the next belong to that type. The result maps type to field name to the value
     * text exactly as aapt wrote it.
     */
    static Map<String, Map<String, String>> parseR(Path r) throws IOException {
        Map<String, Map<String, String>> types = new HashMap<>();
        String text = Files.readString(r);
        Matcher cls = Pattern.compile("public static final class ([a-z]+) \\{").matcher(text);
        List<int[]> bounds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { bounds.add(new int[]{cls.end()}); names.add(cls.group(1)); }
        for (int i = 0; i < names.size(); i++) {
            int start = bounds.get(i)[0];
            // The last type runs to the end of the file.
            int end = i + 1 < names.size() ? bounds.get(i + 1)[0] : text.length();
            Map<String, String> fields = new HashMap<>();
            Matcher m = FIELD.matcher(text.substring(start, end));
            while (m.find()) fields.put(m.group(2), m.group(3).trim());
            types.put(names.get(i), fields);
        }
        return types;
    }

    /**
     * The value in each R.txt line is ignored and replaced by a reference to the app R, so library
     * code sees the ids used by the apk aapt built.
     */
    static void writeLibraryR(String pkg, Path rtxt, Map<String, Map<String, String>> appR, String appPackage, Path gen) throws IOException {
        // A TreeMap, so the nested classes come out in type-name order, while the fields keep
        // their R.txt order.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // Split into at most four parts, so an int[] value list stays together in the fourth;
            // lines with fewer than three parts are skipped.
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 3) continue;
            String jtype = p[0], type = p[1], name = p[2];
            Map<String, String> app = appR.getOrDefault(type, Map.of());
            String ref = appPackage + ".R." + type + ".";
            String value;
            // Fallbacks, in order: the same name in the app R; for a styleable, the name without
            // _android_ (Foo_android_text becomes Foo_text); android.R.color.black for a color; an
            // empty array; zero.
            if (app.containsKey(name)) value = ref + name;
            else if (type.equals("styleable") && name.contains("_android_") && app.containsKey(name.replace("_android_", "_")))
                value = ref + name.replace("_android_", "_");
            else if (type.equals("color")) value = "android.R.color.black";
            else if (jtype.equals("int[]")) value = "new int[0]";
            else value = "0";
            byType.computeIfAbsent(type, k -> new ArrayList<>())
                    .add("    public static final " + jtype + " " + name + " = " + value + ";");
        }
        // The generated R has a private constructor and one nested class per type, each nested
        // class also with a private constructor.
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            b.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
            for (String f : e.getValue()) b.append("  ").append(f).append('\n');
            b.append("  }\n");
        }
        b.append("}\n");
        // Written into gen beside the app R, e.g. gen/a/b/R.java for package a.b.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.toString());
    }
}
