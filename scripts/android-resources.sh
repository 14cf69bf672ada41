#!/usr/bin/env bash
# Puts the AAR dependencies that Maven copied into target/aars on the class path (their jars are
# unpacked into target/classes) and compiles the app's and the AARs' resources with Debian's aapt:
# R sources into target/generated-sources/r and the resources APK that Robolectric reads.
# Usage, from the project root: scripts/android-resources.sh <framework-res.apk>
set -euo pipefail
framework=$1
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res=() packages=com.rm.mlbb.utils
for aar in "$target"/aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -d "$dir/res" ] || continue
  # aapt 1 reads neither <id name=".."/> in values, nor a format on a re-declared android: attr,
  # nor a library layout's "@id/x" for an id that it declares nowhere else.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
