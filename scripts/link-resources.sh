#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that copy-dependencies put in target/aar:
# its classes (classes.jar and libs/*.jar) go into target/classes, and one aapt call links its res/ with
# the app's, writing target/resources.ap_ (read by Robolectric) and R for the app and every library.
set -euo pipefail
cd "$(dirname "$0")/.."
out="${1:-target}"
mkdir -p "$out/classes" "$out/generated-sources/r"
res=()
pkgs=()
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-unpacked/$(basename "$aar" .aar)"
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/generated-sources/r"
