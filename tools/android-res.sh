#!/usr/bin/env bash
# Android resource + AAR processing for a plain Maven build (no Gradle/AGP).
#   $1 = project basedir, $2 = build directory (target), $3 = framework-res.apk for aapt -I
# Inputs : $2/aar/main/*.aar  and  $2/aar/test/*.aar  (copied by maven-dependency-plugin:copy-dependencies)
# Outputs: $2/classes/...                      AAR classes.jar (+ libs/*.jar) of runtime AARs
#          $2/test-classes/...                 AAR classes of test-only AARs (androidx.test:monitor, ...)
#          $2/generated-sources/aapt/**/R.java app R + one R per library package (same ids)
#          $2/android/resources.ap_            binary resource apk loaded by Robolectric
#          $2/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2; FRAMEWORK=$3
AAR_MAIN=$T/aar/main; AAR_TEST=$T/aar/test
OUT=$T/android; GEN=$T/generated-sources/aapt; CFG=$T/generated-test-resources/aapt/com/android/tools
# target/classes gets the AAR classes: start empty so no class of a previous dependency version survives (the app's
# own classes are recompiled anyway, because the R.java files are regenerated on every build)
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/classes" "$T/test-classes" "$OUT" "$GEN" "$CFG"

unpack_classes() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$2"
  done
  # never leave a module descriptor in target/classes (surefire would switch to the module path)
  rm -f "$2/module-info.class"; rm -rf "$2"/META-INF/versions/*/module-info.class
}

shopt -s nullglob
explode() { # $1 = x.aar -> prints the directory it is unzipped to (reused while the AAR's checksum is unchanged)
  local dir=${1%.aar} sum
  sum=$(cksum < "$1")
  if [ ! -f "$dir/.aar-cksum" ] || [ "$(cat "$dir/.aar-cksum")" != "$sum" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    fix_values "$dir/res"
    echo "$sum" > "$dir/.aar-cksum"
  fi
  echo "$dir"
}
fix_values() { # rewrite aapt2-only syntax in library values into what aapt v1 accepts
  [ -d "$1" ] || return 0
  # resource dirs for API levels above the framework-res aapt links against (-vNN > MAX_RES_API) may reference
  # framework resources aapt cannot see (e.g. @android:color/system_neutral1_1000 in material's values-v31): drop them
  local q v
  for q in "$1"/*-v[0-9]*; do
    v=${q##*-v}; v=${v%%[!0-9]*}
    if [ -n "$v" ] && [ "$v" -gt "${MAX_RES_API:-29}" ]; then echo "dropping $q" >&2; rm -rf "$q"; fi
  done
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;          # <id name=x/> -> <item type="id" .../>
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;  # no format on android: attrs
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g; # 30% dimen
  '
  # aapt v1 cannot resolve a forward "@id/x" whose "@+id/x" comes later in the file: make every reference declare it
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}
RES_ARGS=(); PKGS=(); ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
for a in "$AAR_MAIN"/*.aar; do
  d=$(explode "$a")
  unpack_classes "$d" "$T/classes"
  # aapt v1: for -S (and -A) the first match wins, so the app's dirs come first
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSETS+=(-A "$d/assets"); fi
  # every library that has resources gets an R class in its own package (aapt --extra-packages)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
for a in "$AAR_TEST"/*.aar; do unpack_classes "$(explode "$a")" "$T/test-classes"; done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

INCLUDES=(-I "$FRAMEWORK")

rm -rf "$GEN"/*
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${INCLUDES[@]}" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null
# the manifest declares the C2D_MESSAGE <permission>: the project keeps its own Manifest.java for it
rm -f "$GEN/com/lanlatro/smart_tasbeeh/Manifest.java"

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.lanlatro.smart_tasbeeh
PROPS
