#!/bin/sh
# Compiles the build with the probe files in (see build/prepare.py) and lists the Kotlin or Java errors,
# for the files under the folders given (all when none): bash build/probe/errors.sh [folder...]
log=target/probe.log
PROBE=1 mvn -o -B -q compile -Djavac.stop=-XDshould-stop.ifError=FLOW > "$log" 2>&1
grep -E '^\[ERROR\] (file:)?/' "$log" | sed 's#file://##; s#.*/target/build-src/##' | grep -E "^($(printf "%s\n" "${@:-.}" | paste -sd"|"))" | sort -u
