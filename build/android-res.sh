#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency (all scopes, transitive) to target/aars/*.aar.
#  1. unzips each AAR to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes, which is on the compile and the test classpath;
#  2. aapt2 compile/link of app res + all AAR res -> R.java for the app and every library
#     package (target/generated-sources/aapt) and target/aapt/resources.ap_ (for Robolectric).
# usage: android-res.sh <basedir> <build-dir> [framework-res.apk]
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AARS=$OUT/aars; GEN=$OUT/generated-sources/aapt; APK_DIR=$OUT/aapt; FLAT=$OUT/aapt/flat
for t in aapt2 unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$FLAT"; mkdir -p "$OUT/classes" "$GEN" "$FLAT" "$APK_DIR/assets"

libs=(); pkgs=()
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}; name=$(basename "$d")
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
    done
    rm -f "$OUT/classes/META-INF/MANIFEST.MF"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    libs+=(-R "$FLAT/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$APK_DIR/assets/"
done
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
# R under the other packages the code names; swiperefreshlayout's R is in the tree
pkgs+=(com.mc.mrhtq.tq app.newsfeed sdk.app.shared.lib.core)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx androidx.swiperefreshlayout | sort -u | paste -sd: -)
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$APK_DIR/assets/"

# later -R files override earlier ones: app resources go last
aapt2 link --auto-add-overlay -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${libs[@]}" -R "$FLAT/app.zip" ${extra:+--extra-packages "$extra"} \
  -A "$APK_DIR/assets" --java "$GEN" -o "$APK_DIR/resources.ap_"
echo "aapt2: app + ${#pkgs[@]} AAR res folders -> $APK_DIR/resources.ap_"
