#!/usr/bin/env python3
"""Prepares the Android side of the Maven build (see ../shared/BUILD-NOTES.md).

usage: android_prep.py <project dir> <android-all jar> [own.pkg.a:own.pkg.b]

1. unpacks classes.jar and libs/*.jar of every AAR (target/aar/main -> target/classes,
   target/aar/test -> target/test-classes);
2. compiles and links the resources of the AARs and of src/main/res with Debian's aapt2
   against framework-res.apk plus a stub "android" package holding the newer framework
   names at their real ids;
3. writes and compiles the R classes: the app's and the own packages' from aapt2, one per
   AAR package from its R.txt with the final ids; packages with a committed R.java get none;
4. points Robolectric at the linked resources (test_config.properties).
"""
import glob
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base, android_all = sys.argv[1], sys.argv[2]
own_packages = [p for p in (sys.argv[3] if len(sys.argv) > 3 else "").split(":") if p]
target = os.path.join(base, "target")
work = os.path.join(target, "android")
main_res = os.path.join(base, "src/main/res")
assets = os.path.join(base, "src/main/assets")
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
classes = os.path.join(target, "classes")


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), result.stdout, result.stderr))
    return result.stdout


def tree_stamp(*roots):
    digest = hashlib.sha1()
    for root in roots:
        for path in [root] + sorted(glob.glob(os.path.join(root, "**"), recursive=True)):
            if os.path.isfile(path):
                digest.update(("%s %d %d\n" % (path, os.path.getmtime(path), os.path.getsize(path))).encode())
    return digest


def aars(scope):
    return sorted(glob.glob(os.path.join(target, "aar", scope, "*.aar")))


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(outer.read(name))) as jar:
                    for entry in jar.infolist():
                        if entry.is_dir() or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry.filename):
                            continue
                        jar.extract(entry, out)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        return re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)


def aar_r_txt(aar):
    with zipfile.ZipFile(aar) as z:
        return z.read("R.txt").decode() if "R.txt" in z.namelist() else ""


def extract_res(aar, out):
    """Unpacks res/ of an AAR; returns True when it has any."""
    found = False
    with zipfile.ZipFile(aar) as z:
        for entry in z.infolist():
            if entry.filename.startswith("res/") and not entry.is_dir():
                z.extract(entry, out)
                found = True
    return found


def inline_macros(res_dirs):
    """aapt2 2.19 predates <macro>: replace each @macro/X by its value and drop the definitions."""
    macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
    files = [f for d in res_dirs for f in glob.glob(os.path.join(d, "**/*.xml"), recursive=True)]
    macros = {}
    for f in files:
        for name, value in macro.findall(open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for _ in range(5):
        for name, value in macros.items():
            macros[name] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), value)
    for f in files:
        text = open(f, encoding="utf-8").read()
        if "macro" not in text:
            continue
        new = macro.sub("", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def framework_extras(res_dirs):
    """A stub "android" package with the public names newer than framework-res.apk, at their real ids."""
    used = {"attr": set(), "color": set()}
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "**/*.xml"), recursive=True):
            text = open(f, encoding="utf-8").read()
            used["attr"].update(re.findall(r'name="android:(\w+)"', text))
            used["attr"].update(re.findall(r"\sandroid:(\w+)=", text))
            used["attr"].update(re.findall(r"\?android:attr/(\w+)", text))
            used["color"].update(re.findall(r"@android:color/(\w+)", text))
    dump = run("aapt", "dump", "resources", FRAMEWORK)
    known = {t: set(re.findall(r"android:%s/(\w+):" % t, dump)) for t in used}
    stub = os.path.join(work, "app", "framework-extras")
    shutil.rmtree(stub, ignore_errors=True)
    os.makedirs(os.path.join(stub, "res/values"))
    values, public = [], []
    for kind in ("attr", "color"):
        constants = run("javap", "-constants", "-cp", android_all, "android.R$" + kind)
        ids = dict(re.findall(r"int (\w+) = (-?\d+);", constants))
        for name in sorted(used[kind] - known[kind]):
            if name not in ids:
                continue
            values.append('<attr name="%s"/>' % name if kind == "attr" else '<color name="%s">#ff808080</color>' % name)
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(ids[name]) & 0xffffffff))
    with open(os.path.join(stub, "res/values/values.xml"), "w") as out:
        out.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(values), "\n".join(public)))
    with open(os.path.join(stub, "AndroidManifest.xml"), "w") as out:
        out.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(work, "app", "framework-extras.apk")
    run("aapt", "package", "-f", "-x", "-M", os.path.join(stub, "AndroidManifest.xml"),
        "-S", os.path.join(stub, "res"), "-F", apk)
    return apk


def committed_r_packages():
    packages = set()
    for r in glob.glob(os.path.join(base, "src/main/java/**/R.java"), recursive=True):
        packages.add(re.search(r"^package ([\w.]+);", open(r).read(), re.M).group(1))
    return packages


def library_r(package, r_txt, final_ids, out_dir):
    """An AAR's R with exactly the names of its R.txt and the final ids, as AGP writes it."""
    groups = {}
    for line in r_txt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            groups.setdefault(parts[1], []).append((parts[0], parts[2]))
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(groups):
        lines.append("  public static final class %s {" % kind)
        for java_type, name in groups[kind]:
            if (kind, name) in final_ids:
                lines.append("    public static final %s %s = %s;" % (java_type, name, final_ids[(kind, name)]))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def prepare_libraries(main_aars, test_aars):
    """The AAR side, redone only when the AARs change: classes, and resources compiled by aapt2."""
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "libs", "flat"))
    for aar in main_aars:
        unpack_classes(aar, classes)
    for aar in test_aars:
        unpack_classes(aar, os.path.join(target, "test-classes"))
    res_dirs = {}
    for aar in main_aars:
        out = os.path.join(work, "libs", "res", os.path.basename(aar)[:-4])
        if extract_res(aar, out):
            res_dirs[aar] = os.path.join(out, "res")
    inline_macros(list(res_dirs.values()))
    for aar, res in sorted(res_dirs.items()):
        run("aapt2", "compile", "--dir", res, "-o", os.path.join(work, "libs", "flat", os.path.basename(aar)[:-4] + ".zip"))


def main():
    main_aars, test_aars = aars("main"), aars("test")
    libs = hashlib.sha1(open(__file__, "rb").read())
    libs.update("\n".join(main_aars + test_aars).encode())
    for aar in main_aars + test_aars:
        libs.update(str(os.path.getmtime(aar)).encode())
    lib_stamp = libs.hexdigest()
    digest = tree_stamp(main_res, assets, manifest)
    digest.update((lib_stamp + "|".join(sys.argv[1:])).encode())
    stamp_file = os.path.join(work, "stamp")
    stamp = digest.hexdigest()
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(classes):
        print("android_prep: up to date")
        return
    lib_stamp_file = os.path.join(work, "libs", "stamp")
    if not (os.path.exists(lib_stamp_file) and open(lib_stamp_file).read() == lib_stamp and os.path.isdir(classes)):
        prepare_libraries(main_aars, test_aars)
        open(lib_stamp_file, "w").write(lib_stamp)
    for stale in ("app", "r-src"):
        shutil.rmtree(os.path.join(work, stale), ignore_errors=True)
    os.makedirs(os.path.join(work, "app"))
    res_dirs = sorted(glob.glob(os.path.join(work, "libs", "res", "*", "res")))
    extras = framework_extras(res_dirs + [main_res])

    overlays = []
    for zip_path in sorted(glob.glob(os.path.join(work, "libs", "flat", "*.zip"))):
        overlays += ["-R", zip_path]
    run("aapt2", "compile", "--dir", main_res, "-o", os.path.join(work, "app", "app.zip"))
    overlays += ["-R", os.path.join(work, "app", "app.zip")]

    r_src = os.path.join(work, "r-src")
    link = ["aapt2", "link", "-o", os.path.join(work, "resources.ap_"), "-I", FRAMEWORK, "-I", extras,
            "--manifest", manifest, "--auto-add-overlay", "--java", r_src,
            "--output-text-symbols", os.path.join(work, "R.txt")]
    if own_packages:
        link += ["--extra-packages", ":".join(own_packages)]
    if os.path.isdir(assets):
        link += ["-A", assets]
    run(*(link + overlays))

    final_ids = {}
    for line in open(os.path.join(work, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            final_ids[(parts[1], parts[2])] = parts[3]
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    skip = committed_r_packages() | set(own_packages) | {app_package}
    for aar in main_aars:
        package, r_txt = aar_package(aar), aar_r_txt(aar)
        if r_txt.strip() and package not in skip:
            skip.add(package)
            library_r(package, r_txt, final_ids, r_src)

    sources = glob.glob(os.path.join(r_src, "**/*.java"), recursive=True)
    run("javac", "--release", "17", "-nowarn", "-d", classes, *sources)

    config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as out:
        out.write("android_resource_apk=%s\n" % os.path.join(work, "resources.ap_"))
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_custom_package=%s\n" % app_package)
    open(stamp_file, "w").write(stamp)
    print("android_prep: linked %d AAR resource sets, %d R classes" % (len(res_dirs), len(sources)))


main()
