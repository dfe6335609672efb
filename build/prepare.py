#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin at generate-sources, from the project root).

1. Copies the first commit's files that the lists in build/list/ name from src/main/java to target/build-src.
   A list line is a path under src/main/java: a folder (all files below it), a file, or a glob such as
   com/lorroro/m/*.java; a line that starts with '!' takes files out again; '#' starts a comment.
2. Unpacks each AAR's classes.jar and libs/*.jar into target/classes, so that kotlinc, javac and
   surefire see them, and copies its res/ into target/aar-res, rewritten where Debian's aapt v1 can't read it.
3. Runs aapt over src/main/res and the AARs' res: R.java for com.lorroro.m with non-final nested classes,
   an R for every other package whose nested classes extend the app's, and target/resources.ap_,
   which Robolectric loads through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
SRC = os.path.join(ROOT, "src/main/java")
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.lorroro.m"
# packages whose R the code imports besides the app's (they were library modules of the app)
PROJECT_R_PACKAGES = ["com.alvolia.commonui", "com.lorroro.dialog", "com.lorroro.piclooker",
                      "com.lorroro.networkrequestreport"]
PROJECT_R_PACKAGES += ["com.lorroro.adapter", "com.lorroro.emoji", "com.lorroro.alibc", "com.hyphenate.easeui",
                       "com.aliyun.apsaravideo"]  # smaller modules and SDK modules kept in the tree (part lib-ui)
PROJECT_R_PACKAGES += ["com.lorroro.base", "com.lorroro.lib.utils"]  # part lib-base
PROJECT_R_PACKAGES += ["com.appsflyer"]  # R that binding classes name for shared ids (part bindings)
PROJECT_R_PACKAGES += ["com.lorroro.analysis"]  # part lib-mobile
PROJECT_R_PACKAGES += ["com.noober.background"]  # R that view holders name for a shared id (part stubs)


def build_list():
    wanted, dropped = set(), set()
    for list_file in sorted(glob.glob(os.path.join(ROOT, "build/list/*.txt"))):
        for line in open(list_file, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            into = wanted
            if line.startswith("!"):
                into, line = dropped, line[1:].strip()
            path = os.path.join(SRC, line)
            if os.path.isdir(path):
                for folder, _, files in os.walk(path):
                    into.update(os.path.join(folder, f) for f in files)
            else:
                into.update(glob.glob(path))
    return sorted(f for f in wanted - dropped if f.endswith((".java", ".kt")) and ".2." not in os.path.basename(f))


def copy_sources():
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    files = build_list()
    for f in files:
        dest = os.path.join(out, os.path.relpath(f, SRC))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(f, dest)
    os.makedirs(out, exist_ok=True)
    print(f"prepare: {len(files)} files of src/main/java in the build")


LOCAL_ATTRS = set()  # framework attributes newer than aapt's framework, declared by the app's resources instead


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def rewrite_values(text, known, macros):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = inline_macros(re.sub(r"<macro [^>]*>.*?</macro>", "", text, flags=re.S), macros)
    for fraction in re.findall(r'<dimen name="([^"]*)">[^<]*%</dimen>', text):
        text = re.sub(r'<(dimen name="%s"|item name="[^"]*">@dimen/%s<)[^\n]*' % (fraction, fraction), "", text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            local = name[len("android:"):] if name.startswith("android:") else None
            if local and local not in known:
                name = local
                LOCAL_ATTRS.add(local)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:") or local:
                # android: attributes redeclared with a format become plain references
                return f'<attr name="{name}"/>'
            return a.group(0)
        return re.sub(r"<attr\s([^>]*?)(/>|>.*?</attr>)", attr, m.group(0), flags=re.S)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    return text


def inline_macros(text, macros):
    return re.sub(r"@macro/(\w+)", lambda m: inline_macros(macros[m.group(1)], macros), text)


def rewrite_xml(text, known, macros):
    text = inline_macros(text, macros)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)
    return re.sub(r'(="@)id/', r"\1+id/", text)


def newer_than_framework(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in folder.split("-")[1:])


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars/*.aar")))
    stamp = os.path.join(TARGET, "aar-res/.stamp")
    names = "kotlin_module\n" + "\n".join(os.path.basename(a) for a in aars)  # the first line: what the unpacking keeps
    res_dirs, packages = [], {}
    known = framework_attrs()
    fresh = not (os.path.exists(stamp) and open(stamp).read() == names)
    if fresh:
        shutil.rmtree(os.path.join(TARGET, "aar-res"), ignore_errors=True)
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        res_out = os.path.join(TARGET, "aar-res", name)
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            r_txt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
            if r_txt.strip():
                packages[package] = sorted(set(re.findall(r"^\w+ (\w+) ", r_txt, re.M)))
            if not fresh:
                if os.path.isdir(os.path.join(res_out, "res")):
                    res_dirs.append(os.path.join(res_out, "res"))
                continue
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for member in jar.namelist():
                            # kotlinc finds the AARs' top-level functions (core-ktx, datastore) through *.kotlin_module
                            if not member.endswith("/") and not member.startswith("META-INF/") or member.startswith("META-INF/services/") \
                                    or member.endswith(".kotlin_module"):
                                jar.extract(member, classes)
            res_entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            macros = {}
            for e in res_entries:
                if e.startswith("res/values") and e.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(e).decode("utf-8")):
                        macros[m.group(1)] = m.group(2).strip()
            for e in res_entries:
                folder = e.split("/")[1]
                if newer_than_framework(folder):
                    continue
                dest = os.path.join(res_out, e)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(e)
                if e.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = rewrite_values(text, known, macros) if folder.startswith("values") else rewrite_xml(text, known, macros)
                    data = text.encode("utf-8")
                open(dest, "wb").write(data)
            if res_entries:
                res_dirs.append(os.path.join(res_out, "res"))
    compat = os.path.join(TARGET, "aar-res/_compat/res/values/attrs.xml")
    if fresh:
        declared = set()
        for values in glob.glob(os.path.join(TARGET, "aar-res/*/res/values*/*.xml")):
            for tag in re.findall(r"<attr\s[^>]*>", open(values, encoding="utf-8").read()):
                if "format=" in tag:
                    declared.add(re.search(r'name="([^"]+)"', tag).group(1))
        os.makedirs(os.path.dirname(compat), exist_ok=True)
        open(compat, "w").write("<resources>\n" + "".join(
            f'    <attr name="{a}" format="reference|string|integer|float|boolean|color|dimension"/>\n'
            for a in sorted(LOCAL_ATTRS - declared)) + "</resources>\n")
        open(stamp, "w").write(names)
        open(stamp + "-local-attrs", "w").write("\n".join(sorted(LOCAL_ATTRS)))
    else:
        LOCAL_ATTRS.update(open(stamp + "-local-attrs").read().split())
    res_dirs.append(os.path.dirname(os.path.dirname(compat)))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    for d in [os.path.join(ROOT, "src/main/res")] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit("prepare: aapt failed")
    # com.lorroro.m.Manifest is the first commit's (src/main/java); aapt writes another for the manifest's <permission>
    manifest_java = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "Manifest.java")
    if os.path.exists(manifest_java):
        os.remove(manifest_java)
    app_r = os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")
    text = open(app_r, encoding="utf-8").read()
    # a styleable index of an attribute declared locally (LOCAL_ATTRS) keeps the name that library code reads too
    text = re.sub(r"( +public static final int (\w+)_(%s) = (\d+);\n)" % "|".join(sorted(LOCAL_ATTRS)) if LOCAL_ATTRS else r"(?!)",
                  lambda m: m.group(1) + m.group(1).replace(f"{m.group(2)}_{m.group(3)} ", f"{m.group(2)}_android_{m.group(3)} "), text)
    open(app_r, "w", encoding="utf-8").write(text.replace("public static final class", "public static class"))
    app_types = set(re.findall(r"public static class (\w+)", text.replace("public static final class", "public static class")))
    for package in PROJECT_R_PACKAGES:
        packages[package] = sorted(app_types)
    for package, types in packages.items():
        if package == APP_PACKAGE:
            continue
        nested = "".join(f"    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n"
                         for t in types if t in app_types)
        path = os.path.join(gen, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w", encoding="utf-8").write(f"package {package};\n\npublic final class R {{\n{nested}}}\n")
    config = os.path.join(TARGET, "classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(
        f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
        f"android_resource_apk={TARGET}/resources.ap_\n"
        f"android_custom_package={APP_PACKAGE}\n")
    print(f"prepare: R for {APP_PACKAGE} and {len(packages)} other packages")


if __name__ == "__main__":
    copy_sources()
    run_aapt(*unpack_aars())
