#!/bin/bash
# Resource step of the build (exec-maven-plugin, phase generate-sources).
# Builds two resource tables with Debian's aapt (v1), since the hand-kept R classes come from two apps whose
# type ids clash (com.norlezo.komo.R: string 0x7f14; landaZo.core.R: string 0x7f13, style 0x7f14):
#   app      src/main/AndroidManifest.xml + src/main/res       (com.norlezo.komo.R, com.evdeno.tradecore.core.R)
#   landazo  src/landazo/AndroidManifest.xml + src/landazo/res (landaZo.core.R, landaZo.common.R)
# each with the res/ of the AARs that tools/aars.groovy unpacked (target/aars/aars.txt). Hand-kept ids are pinned
# by the public.xml of each res folder. Per table it writes target/<table>/resources.ap_, the R classes of the
# AAR packages (non-final, from the AAR's R.txt with that table's ids) compiled into target/aar-r/<table>.jar,
# and Robolectric's com/android/tools/test_config.properties under target/test-config/<table>/.
# The app's R jar is on the compile class path (tools/aars.groovy); each surefire run takes its table's jar.
# usage: aapt.sh BASEDIR BUILD_DIR
set -euo pipefail
BASE=$1; BUILD=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# AARs whose res/ no job uses and that aapt v1 can't compile against API 29 (lStar, newer attributes); Play services'
# basement and base keep theirs (FirebaseAnalytics.getInstance reads their R)
SKIP_RES=${SKIP_RES:-'^(com\.facebook\.react|com\.google\.android\.gms:play-services-[^b]|com\.google\.firebase|com\.google\.android\.ump|androidx\.privacysandbox|com\.google\.ads)'}
if ! command -v "$AAPT" >/dev/null || [ ! -e "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "aapt.sh: installing Debian's aapt and android-framework-res" >&2
    (apt-get install -y -q aapt android-framework-res || { apt-get update -q && apt-get install -y -q aapt android-framework-res; }) >&2
  else
    echo "aapt.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2; exit 1
  fi
fi

STAMP=$( { cat "$BUILD/aars/aars.txt"; echo "$FRAMEWORK $SKIP_RES"; find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/assets" "$BASE/src/landazo" "$BASE/tools" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort || true; } | md5sum | cut -d' ' -f1)
if [ -f "$BUILD/aar-r/.stamp" ] && [ "$(cat "$BUILD/aar-r/.stamp")" = "$STAMP" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi
rm -rf "$BUILD/aar-r"; mkdir -p "$BUILD/aar-r"

# AAR res/ is written for aapt2: aapt (v1) gets a rewritten copy (tools/aapt1-compat.pl)
AAR_RES=(); PKGS=()
while IFS=$'\t' read -r coord dir; do
  [ -n "$coord" ] || continue
  if [ -d "$dir/res" ] && ! [[ $coord =~ $SKIP_RES ]]; then
    dst=$BUILD/aapt-res/$(basename "$dir")
    if [ ! -f "$dst/.from" ] || [ "$(cat "$dst/.from")" != "$(cat "$dir/.unpacked-from")" ]; then
      rm -rf "$dst"; mkdir -p "$dst"; cp -r "$dir/res" "$dst/res"
      perl "$BASE/tools/aapt1-compat.pl" "$dst/res"
      cat "$dir/.unpacked-from" > "$dst/.from"
    fi
    AAR_RES+=(-S "$dst/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg"$'\t'"$dir/R.txt")
  fi
done < "$BUILD/aars/aars.txt"

# table NAME MANIFEST RES_DIR [ASSETS_DIR] [LIBPKG=PREFIX]...: one resource apk, its AAR R jar, its test config
table() {
  local name=$1 manifest=$2 res=$3 assets=$4; shift 4
  local out=$BUILD/$name gen=$BUILD/aar-r/$name-src cls=$BUILD/aar-r/$name-classes
  rm -rf "$out" "$gen" "$cls"; mkdir -p "$out/aapt-r" "$gen" "$cls" "$BUILD/test-config/$name/com/android/tools"
  local a=(); [ -d "$assets" ] && a=(-A "$assets")
  # the first -S wins on duplicates: own res first, AARs in graph order; aapt's own R.java is thrown away
  "$AAPT" package -f -m --auto-add-overlay --no-crunch -M "$manifest" -I "$FRAMEWORK" -S "$res" "${AAR_RES[@]}" "${a[@]}" \
    -J "$out/aapt-r" --custom-package aapt.discarded --output-text-symbols "$out" -F "$out/resources.ap_"
  rm -rf "$out/aapt-r"
  local lines=("${PKGS[@]}") lib
  for lib in "$@"; do   # a library package of the project with generated ids: its symbols are those named PREFIX*
    grep -E "^int(\[\])? \w+ ${lib#*=}" "$out/R.txt" > "$out/${lib%%=*}.R.txt" || true
    lines+=("${lib%%=*}"$'\t'"$out/${lib%%=*}.R.txt")
  done
  printf '%s\n' "${lines[@]}" | perl "$BASE/tools/aar-r.pl" "$out/R.txt" "$gen"
  find "$gen" -name R.java > "$out/r-sources.txt"
  javac -nowarn -d "$cls" @"$out/r-sources.txt"
  jar cf "$BUILD/aar-r/$name.jar" -C "$cls" .
  cp "$manifest" "$out/AndroidManifest.xml"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$out/AndroidManifest.xml" "$out/resources.ap_" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)" \
    > "$BUILD/test-config/$name/com/android/tools/test_config.properties"
  echo "aapt.sh: table $name: $(( ${#AAR_RES[@]} / 2 + 1 )) res dirs into $out/resources.ap_"
}
table app "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$BASE/src/main/assets" com.evdeno.tradecore.core=tradecore_
table landazo "$BASE/src/landazo/AndroidManifest.xml" "$BASE/src/landazo/res" "$BASE/src/landazo/assets"
echo "$STAMP" > "$BUILD/aar-r/.stamp"
