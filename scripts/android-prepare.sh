#!/usr/bin/env bash
# Android build steps Maven cannot do itself; run by exec-maven-plugin in generate-sources.
#  1. unpack the AARs that maven-dependency-plugin copied (plexus-archiver has no 'aar' unarchiver)
#  2. put each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#  3. aapt: R.java for the app package, com.evlaza.pangle and every AAR package,
#     and target/android/resources.ap_ (binary resources) for Robolectric
# Usage: android-prepare.sh <basedir> <build-dir>
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "[android-prepare] installing aapt, android-framework-res, unzip with apt-get" >&2
  SUDO=; [ "$(id -u)" -ne 0 ] && SUDO=sudo
  export DEBIAN_FRONTEND=noninteractive
  $SUDO apt-get update -q
  $SUDO apt-get install -y -q aapt android-framework-res unzip
fi

# --- 1 + 2: AARs --------------------------------------------------------------
unpack_aars() { # <dir with *.aar> <unpack root> <classes dir>
  local src=$1 root=$2 classes=$3 aar d jar
  rm -rf "$root"; mkdir -p "$root" "$classes"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    d=$root/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    # aapt2 shorthand <id name="x"/> (lifecycle >= 2.3, savedstate >= 1.1) is unknown to aapt 1
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}
unpack_aars "$BUILD/aar/main" "$BUILD/aars"      "$BUILD/classes"
unpack_aars "$BUILD/aar/test" "$BUILD/test-aars" "$BUILD/test-classes"

# --- 3: aapt -----------------------------------------------------------------
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"

# App resources first: with several -S the left-most wins, the others are overlays.
RES=(-S "$BASEDIR/src/main/res")
PKGS=(com.evlaza.pangle)
for d in "$BUILD"/aars/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES[@]}" \
  "${ASSETS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
