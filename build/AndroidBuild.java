// Build helper for a Maven + Robolectric Android app (JDK single-file program). maven-antrun-plugin
// runs it with its plugin class path, which holds Jetifier (and ASM through it).
//
//   sources                                  (generate-sources, first)
//     copies src/main/java and stubs/libs (the stand-ins of unserved libraries) into
//     target/generated-sources/app, which kotlinc and javac compile, leaving out each path that
//     build/excluded-sources.txt lists: the one list of what is not in the build yet.
//   res APP_PKG PROJECT_PKGS FRAMEWORK_APK   (generate-sources)
//     1. runs the real Jetifier (as AGP does with android.enableJetifier=true) on every AAR that
//        maven-dependency-plugin copied to target/aar/{compile,runtime,test}/;
//     2. unzips each jetified AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs:
//        target/test-classes), which are on the compile and test class paths (Maven never puts
//        an AAR there), and its res/, R.txt, AndroidManifest.xml into target/aar/exploded/NAME/;
//     3. runs Debian's aapt on src/main/res + every AAR's res/: writes target/resources.ap_
//        (the binary resource package Robolectric loads), target/R.txt and the full R.java for
//        APP_PKG and every package in PROJECT_PKGS (colon-separated, aapt --extra-packages);
//        then an R.java for every AAR package with an R.txt, holding that library's symbols
//        with their final values (as AGP does);
//     4. writes R2.java (a copy of R named R2) for APP_PKG and PROJECT_PKGS, for ButterKnife.
//   classes                                   (process-classes)
//     does what the Gradle arouter-register plugin does: adds register("<table class>") calls
//     for every ARouter$$Root/Providers/Interceptors$$* class in target/classes (ours and
//     arouter-api's own) to com.alibaba.android.arouter.core.LogisticsCenter.loadRouterMap().
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
  static final Path BASE = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
  static final Path TARGET = Paths.get(System.getProperty("build.dir", BASE.resolve("target").toString()));

  public static void main(String[] args) throws Exception {
    if (args.length > 0 && args[0].equals("sources")) sources(Paths.get(args[1]));
    else if (args.length > 0 && args[0].equals("res")) res(args[1], args[2], args[3]);
    else if (args.length > 0 && args[0].equals("classes")) Classes.run(TARGET.resolve("classes"));
    else throw new IllegalArgumentException("usage: sources LIST | res APP_PKG PKG:PKG FRAMEWORK_APK | classes");
  }

  /** Mirrors the compiled sources into target/generated-sources/app, less the excluded paths;
   *  an unchanged file keeps its time stamp. */
  static void sources(Path list) throws IOException {
    List<String> excluded = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      String l = line.strip();
      if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
    }
    Path out = TARGET.resolve("generated-sources/app");
    Set<Path> kept = new HashSet<>();
    int count = 0;
    for (Path root : List.of(BASE.resolve("src/main/java"), BASE.resolve("stubs/libs"))) {
      if (!Files.isDirectory(root)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : files) {
        String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
        if (!(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
        if (excluded.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)))
            && !excluded.contains("!" + rel)) continue;
        Path to = out.resolve(rel);
        if (!kept.add(to)) throw new IllegalStateException(rel + " stands twice (src/main/java and stubs/libs)");
        count++;
        if (Files.exists(to) && Arrays.equals(Files.readAllBytes(to), Files.readAllBytes(f))) continue;
        Files.createDirectories(to.getParent());
        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    if (Files.isDirectory(out))
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!kept.contains(f)) Files.delete(f);
      }
    System.out.println("[android-build] " + count + " source files in the build");
  }

  static List<Path> aars(String... scopes) throws IOException {
    List<Path> out = new ArrayList<>();
    for (String scope : scopes) {
      Path dir = TARGET.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      try (Stream<Path> s = Files.list(dir)) { s.filter(f -> f.toString().endsWith(".aar")).sorted().forEach(out::add); }
    }
    return out;
  }

  static void res(String appPkg, String projectPkgs, String frameworkApk) throws Exception {
    if (!Files.exists(Paths.get(frameworkApk)))
      throw new IllegalStateException(frameworkApk + " missing: apt-get install aapt android-framework-res");
    Path exploded = TARGET.resolve("aar/exploded");
    deleteTree(exploded);
    List<Path> mainAars = jetify(aars("compile", "runtime"));
    List<Path> libDirs = new ArrayList<>();
    for (Path aar : mainAars) libDirs.add(explode(aar, exploded, TARGET.resolve("classes")));
    for (Path aar : jetify(aars("test"))) explode(aar, exploded, TARGET.resolve("test-classes"));

    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", BASE.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkApk,
        "-J", TARGET.resolve("generated-sources/r").toString(),
        "-F", TARGET.resolve("resources.ap_").toString(),
        "--output-text-symbols", TARGET.toString()));
    // app res first: with aapt the first -S wins and later ones are overlays
    if (Files.isDirectory(BASE.resolve("src/main/res"))) cmd.addAll(List.of("-S", BASE.resolve("src/main/res").toString()));
    if (Files.isDirectory(BASE.resolve("src/main/assets"))) cmd.addAll(List.of("-A", BASE.resolve("src/main/assets").toString()));
    Set<String> extra = new LinkedHashSet<>(Arrays.asList(projectPkgs.split(":")));
    extra.remove(appPkg);
    extra.remove("");
    Map<String, Set<String>> libSymbols = new TreeMap<>(); // AAR package -> "type name" keys of its R.txt
    Pattern pkgAttr = Pattern.compile("package=\"([^\"]+)\"");
    for (Path d : libDirs) {
      if (Files.isDirectory(d.resolve("res"))) cmd.addAll(List.of("-S", d.resolve("res").toString()));
      Path rtxt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
        Matcher m = pkgAttr.matcher(Files.readString(manifest));
        if (m.find() && !extra.contains(m.group(1)) && !m.group(1).equals(appPkg))
          for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) libSymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>()).add(f[1] + " " + f[2]);
          }
      }
    }
    // aapt writes the full R for the app and the project's packages (they see every resource)
    if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));
    Path gen = TARGET.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("aapt not found: apt-get install aapt android-framework-res", e);
    }
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(String.join(" ", cmd) + "\n" + out);
      throw new IllegalStateException("aapt failed");
    }
    // each library gets an R with just the symbols of its own R.txt, valued from the final
    // table (target/R.txt), as AGP does; its code reads e.g. androidx.appcompat.R.styleable.*
    Map<String, String> values = new HashMap<>(); // "type name" -> "int name = 0x..;" etc.
    for (String line : Files.readAllLines(TARGET.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[2] + " = " + f[3] + ";");
    }
    int dropped = 0;
    for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String key : lib.getValue()) {
        String v = values.get(key);
        if (v == null) { dropped++; continue; } // symbol of an older dependency version, not linked
        byType.computeIfAbsent(key.split(" ")[0], k -> new StringBuilder())
            .append("    public static final ").append(v).append('\n');
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      byType.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
      Path dir = Files.createDirectories(gen.resolve(lib.getKey().replace('.', '/')));
      Files.writeString(dir.resolve("R.java"), java.append("}\n"));
    }
    List<String> r2 = new ArrayList<>(List.of(appPkg));
    r2.addAll(Arrays.asList(projectPkgs.split(":")));
    for (String pkg : r2) {
      if (pkg.isEmpty()) continue;
      Path dir = gen.resolve(pkg.replace('.', '/'));
      String r = Files.readString(dir.resolve("R.java"));
      Files.writeString(dir.resolve("R2.java"), r.replaceFirst("public final class R \\{", "public final class R2 {"));
    }
    System.out.println("[android-build] " + mainAars.size() + " AARs; full R (+R2) for " + (extra.size() + 1)
        + " project packages, R from R.txt for " + libSymbols.size() + " library packages ("
        + dropped + " R.txt symbols not linked, left out)");
  }

  /** Jetifier on each AAR (copied unchanged when it already uses androidx), into target/aar/jetified/. */
  static List<Path> jetify(List<Path> aars) throws IOException {
    Path outDir = Files.createDirectories(TARGET.resolve("aar/jetified"));
    Set<com.android.tools.build.jetifier.processor.FileMapping> todo = new LinkedHashSet<>();
    List<Path> out = new ArrayList<>();
    for (Path aar : aars) {
      if (aar.getFileName().toString().startsWith("androidx.")) { out.add(aar); continue; } // already AndroidX
      Path to = outDir.resolve(aar.getFileName());
      out.add(to);
      if (!Files.exists(to) || Files.getLastModifiedTime(to).compareTo(Files.getLastModifiedTime(aar)) < 0)
        todo.add(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), to.toFile()));
    }
    if (!todo.isEmpty()) {
      com.android.tools.build.jetifier.processor.Processor.Companion
          .createProcessor3(com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
              false, false, true, false, true, null)
          .transform2(todo, true, true);
    }
    return out;
  }

  /** Puts the AAR's classes.jar and libs/*.jar content into classesDir, and its res/, R.txt and
   *  AndroidManifest.xml into exploded/NAME/; returns that folder. */
  static Path explode(Path aar, Path exploded, Path classesDir) throws IOException {
    String name = aar.getFileName().toString();
    Path dir = exploded.resolve(name.substring(0, name.length() - 4));
    Files.createDirectories(dir);
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zip.getInputStream(e)) { unzip(in, classesDir); }
        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
          Path out = dir.resolve(n).normalize();
          if (!out.startsWith(dir)) continue;
          Files.createDirectories(out.getParent());
          try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          if (n.endsWith(".xml")) aapt1Syntax(out, n.startsWith("res/values"));
        }
      }
    }
    return dir;
  }

  /** Rewrites AAR resources that aapt2 (which built them) accepts but Debian's aapt (aapt1)
   *  rejects, into the equivalent aapt1 form: values: <id name="x"/> becomes <item type="id"
   *  name="x"/>, and <attr name="android:x" format=".."/> in a styleable loses the format (which
   *  aapt2 ignores there); other XML: @id/x becomes @+id/x (aapt1 cannot refer forward). */
  static void aapt1Syntax(Path xml, boolean values) throws IOException {
    String s = Files.readString(xml), t;
    if (values) {
      t = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
          .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
          .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    } else {
      t = s.replace("\"@id/", "\"@+id/");
    }
    if (!t.equals(s)) Files.writeString(xml, t);
  }

  static void unzip(InputStream jar, Path into) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path out = into.resolve(n).normalize();
      if (!out.startsWith(into)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }

  static class Classes {
    static final String LC = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    static void run(Path classes) throws IOException {
      Path lc = classes.resolve(LC + ".class"), routes = classes.resolve(ROUTES);
      if (!Files.exists(lc)) return;
      List<String> tables = new ArrayList<>();
      if (Files.isDirectory(routes))
        try (Stream<Path> s = Files.list(routes)) {
          s.map(f -> f.getFileName().toString())
              .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
              .sorted().forEach(n -> tables.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6)));
        }
      org.objectweb.asm.tree.ClassNode cn = new org.objectweb.asm.tree.ClassNode();
      new org.objectweb.asm.ClassReader(Files.readAllBytes(lc)).accept(cn, 0);
      for (org.objectweb.asm.tree.MethodNode m : cn.methods) {
        if (!m.name.equals("loadRouterMap") || !m.desc.equals("()V")) continue;
        Set<Object> done = new HashSet<>();
        for (org.objectweb.asm.tree.AbstractInsnNode i : m.instructions)
          if (i instanceof org.objectweb.asm.tree.LdcInsnNode) done.add(((org.objectweb.asm.tree.LdcInsnNode) i).cst);
        for (org.objectweb.asm.tree.AbstractInsnNode i : m.instructions.toArray()) {
          if (i.getOpcode() != org.objectweb.asm.Opcodes.RETURN) continue;
          for (String t : tables) {
            if (done.contains(t)) continue;
            m.instructions.insertBefore(i, new org.objectweb.asm.tree.LdcInsnNode(t));
            m.instructions.insertBefore(i, new org.objectweb.asm.tree.MethodInsnNode(
                org.objectweb.asm.Opcodes.INVOKESTATIC, LC, "register", "(Ljava/lang/String;)V", false));
          }
        }
        m.maxStack = Math.max(m.maxStack, 1);
      }
      org.objectweb.asm.ClassWriter w = new org.objectweb.asm.ClassWriter(0);
      cn.accept(w);
      Files.write(lc, w.toByteArray());
      System.out.println("[android-build] LogisticsCenter.loadRouterMap registers " + tables);
    }
  }
}
