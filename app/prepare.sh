#!/bin/bash
# generate-sources step of the app module, run by Maven from app/:
#  1. target/src/java: the app's sources (../src/main/java) less the files listed in not-in-build.txt;
#  2. aapt (Debian's, v1): ../src/main/res and assets with every AAR's res/ into R.java for the app, R
#     classes for the AAR packages (from their R.txt) and target/resources.ap_, the apk Robolectric loads;
#  3. target/test-classes/com/android/tools/test_config.properties, which points Robolectric at them.
set -e
cd "$(dirname "$0")"
ROOT=$(cd .. && pwd)
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAX_API=29

# 1. sources
rm -rf "$T/src/java"; mkdir -p "$T/src"
cp -al "$ROOT/src/main/java" "$T/src/java"
grep -v '^\s*#' not-in-build.txt | sed 's/\s.*$//' | while read -r p || [ -n "$p" ]; do
  [ -n "$p" ] && rm -rf "$T/src/java/$p"
done

# 2. resources
mkdir -p "$T/aar" "$T/generated-sources/r"
inputs=$( (cat "$T/aars.classpath"; echo; cat "$0"; find "$ROOT/src/main/res" "$ROOT/src/main/assets" "$ROOT/src/main/AndroidManifest.xml" -type f 2>/dev/null | sort | xargs md5sum) | md5sum)
if [ "$inputs" != "$(cat "$T/aapt.stamp" 2>/dev/null)" ]; then
  resdirs=(-S "$ROOT/src/main/res")
  libs=()
  for aar in $(tr ':' ' ' < "$T/aars.classpath"); do
    d="$T/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
      # aapt v1 reads neither newer qualifiers nor a few aapt2-era forms
      for v in "$d"/res/*-v*; do
        [ -d "$v" ] || continue
        n=$(echo "$v" | grep -o -- '-v[0-9]*$' | tr -dc 0-9)
        [ -n "$n" ] && [ "$n" -gt "$MAX_API" ] && rm -rf "$v"
      done
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g; s/<dimen name="([^"]*)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} + 2>/dev/null || true
    fi
    [ -d "$d/res" ] && resdirs+=(-S "$d/res")
    [ -f "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] && libs+=("$d")
  done
  # every @+id of every res dir, declared once, so that forward references resolve
  mkdir -p "$T/res-ids/values"
  { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    for ((i=1; i<${#resdirs[@]}; i+=2)); do
      grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[$i]}" 2>/dev/null || true
    done | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
    echo '</resources>'; } > "$T/res-ids/values/ids.xml"
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" "${resdirs[@]}" -S "$T/res-ids" "${assets[@]}" \
    -I "$FRAMEWORK" --extra-packages com.bigkoo.pickerview:com.kf5.sdk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
  python3 lib-r.py "$T/generated-sources/r" "${libs[@]}"
  echo "$inputs" > "$T/aapt.stamp"
fi

# 3. Robolectric's view of the app
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.cyvobex.sparkhub
PROPS
