#!/bin/bash
# Unzips the classes.jar (and libs/*.jar) of each AAR listed in $1 (a class path) into the folder $2,
# so that the reactor hands that folder to the app's compile and test class paths.
set -e
list="$1"; out="$2"; marks="$(dirname "$out")/aar-marks"
# a changed AAR list starts the folder afresh, so that classes of a dropped AAR don't stay behind
if [ "$(cat "$list")" != "$(cat "$marks/list" 2>/dev/null)" ]; then
  rm -rf "$out" "$marks"
fi
mkdir -p "$out" "$marks"
cp "$list" "$marks/list"
tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  mark="$marks/$(basename "$aar").done"
  [ -f "$mark" ] && continue
  tmp=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$out" >/dev/null 2>&1 || true
  done
  rm -rf "$tmp"
  touch "$mark"
done
