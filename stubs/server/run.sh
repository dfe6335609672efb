#!/bin/bash
# Compiles the API server stand-in into target/server and runs it on 127.0.0.1 (default port 8080; its IM socket on the next port).
# Usage: bash stubs/server/run.sh [port] [IM port]
set -e
here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
gson="$(ls ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar 2>/dev/null || ls ~/.m2/repository/com/google/code/gson/gson/*/gson-*.jar | grep -v sources | head -1)"
xxtea="$(ls ~/.m2/repository/org/xxtea/xxtea-java/1.0.5/xxtea-java-1.0.5.jar)"
protobuf="$(ls ~/.m2/repository/com/google/protobuf/protobuf-javalite/3.25.5/protobuf-javalite-3.25.5.jar)"
out="$root/target/server"
mkdir -p "$out"
javac -d "$out" -cp "$gson:$xxtea:$protobuf" $(find "$here/src" -name '*.java')
cd "$root" # the area file that it serves is the app's (src/main/assets/hhz_area.json)
exec java -Djava.awt.headless=true -cp "$out:$gson:$xxtea:$protobuf" server.StandInServer "$@"
