#!/usr/bin/env python3
"""Lists javac's errors in the probe's Java files before Kotlin compiles clean (errors.sh shows them only after).
First `mvn -o -q compile` (the normal build's classes in target/classes), then `PROBE=1 mvn -o -q generate-sources`
(the probe's files in target/build-src); errors.sh leaves both too, once a normal compile has run.
javac compiles the Java files of target/build-src against target/classes; errors about the probe's Kotlin classes
(not compiled yet) are left out, as are errors whose cause lies in one (e.g. a Kotlin superclass's members).
    python3 build/probe/java_errors.py [folder...]     (folders under src/main/java)"""
import glob, os, re, subprocess, sys

os.makedirs("target/probe-javac", exist_ok=True)
if not os.path.exists("target/probe-cp.txt") or os.path.getmtime("target/probe-cp.txt") < os.path.getmtime("pom.xml"):
    subprocess.run(["mvn", "-o", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=target/probe-cp.txt"], check=True)
files = glob.glob("target/build-src/**/*.java", recursive=True) + glob.glob("target/generated-sources/r/**/*.java", recursive=True)
open("target/probe-javac/files.txt", "w").write("\n".join(files))
classpath = "target/classes:" + open("target/probe-cp.txt").read().strip()
log = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-d", "target/probe-javac",
                      "-cp", classpath, "@target/probe-javac/files.txt"], capture_output=True, text=True).stderr.split("\n")
kotlin = set()  # names that the probe's Kotlin files declare
kotlin_props = set()  # property names they declare (fields that Java subclasses read)
for f in glob.glob("target/build-src/**/*.kt", recursive=True):
    text = open(f, encoding="utf-8", errors="replace").read()
    base = os.path.basename(f)[:-3]
    kotlin |= {base, base + "Kt"} | set(re.findall(r"^(?:\w+ )*(?:class|interface|object|typealias)\s+(\w+)", text, re.M))
    kotlin |= set(re.findall(r'@file:JvmName\("(\w+)"\)', text))
    kotlin_props |= set(re.findall(r"^\s*(?:@JvmField\s+)?(?:(?:protected|public|internal|open|override|lateinit)\s+)*va[rl]\s+(\w+)", text, re.M))
# Java classes whose superclass chain reaches a probe Kotlin class: the members they inherit from it
# (getViewBinding(), getActivity(), bindToLifecycle(), super.onCreate ...) are unknown to javac until Kotlin compiles
parents = {}
for f in glob.glob("target/build-src/**/*.java", recursive=True):
    text = open(f, encoding="utf-8", errors="replace").read()
    for name, parent in re.findall(r"\bclass\s+(\w+)\s*(?:<[^{]*?>)?\s+extends\s+([\w.]+)", text):
        parents.setdefault(name, parent.split(".")[-1])
def on_kotlin(name, seen=()):
    return name in kotlin or (name in parents and name not in seen and on_kotlin(parents[name], seen + (name,)))
folders = tuple(sys.argv[1:])
i = 0
while i < len(log):
    m = re.match(r"target/build-src/(\S+\.java):\d+: error: (.*)", log[i])
    if not m:
        i += 1
        continue
    block, i = [log[i]], i + 1
    while i < len(log) and not re.match(r"\S+\.java:\d+: |\d+ errors?", log[i]):
        block.append(log[i])
        i += 1
    text = "\n".join(block)
    symbol = re.search(r"symbol:\s+(?:class|variable|method|static)\s+(\w+)", text)
    location = re.search(r"location:\s+(?:class|interface|variable \w+ of type)\s+([\w.]+)", text)
    if (symbol and symbol.group(1) in kotlin) or "does not exist" in m.group(2) \
            or (location and location.group(1).split(".")[-1] in kotlin):
        continue
    top = os.path.basename(m.group(1))[:-5]
    converted = re.search(r"(?:incompatible types: ([\w.]+) cannot be converted|no suitable constructor found for \w+\(([\w.]+)\))", m.group(2))
    if on_kotlin(location.group(1).split(".")[-1] if location else top) and (
            re.search(r"symbol:\s+(?:method \w+|variable super)\b", text) or "does not override" in m.group(2)
            or (symbol and re.search(r"symbol:\s+variable", text) and symbol.group(1) in kotlin_props)) \
            or converted and on_kotlin((converted.group(1) or converted.group(2)).split(".")[-1]):
        continue
    if not folders or m.group(1).startswith(folders):
        print(text.replace("target/build-src/", ""))
